/*
 * Almost every value is a string, amounts included, so parse before arithmetic; only product_id is
 * an int, and two lists hold Order_Product rows. Only status and fixed_price have setters, so code
 * can change a row's state and price in place. Unfilled fields stay null, or 0 for product_id.
 */
package com.example.model;

import java.util.List;

/**
 * One bean for buyer and supplier orders, their details and the supplier's products; each reply fills its own keys.
 */
public class OrdersDemo {
	private String num;
	private String workflow_state;
	/**
	 * items and order_items are separate lists of the same row type; code must read whichever one
	 * its reply fills, as the other stays null.
	 */
	private List<Order_Product> items;
	private String order_total;
	private String invoice_url;
	private String rejected_reason;
	private String emall_num;
	private String state;
	/**
	 * A list of plain strings; this class imposes no structure on them.
	 */
	private List<String> linkinfo;
	private List<Order_Product> order_items;
	private String payment;
	private String emall_message;
	private String invoice_title;
	private String invoice_type;
	private String deliver_info;
	private String remark;
	private String total;
	private String freight;
	private String created_at;
	private int product_id;
	private String product_name;
	private String status;
	private String catalog_name;
	private String fixed_price;
	private String brand_name;
	private String price;

	public String getNum() {
		return num;
	}

	public String getWorkflow_state() {
		return workflow_state;
	}

	public List<Order_Product> getItems() {
		return items;
	}

	public String getOrder_total() {
		return order_total;
	}

	public String getInvoice_url() {
		return invoice_url;
	}

	public String getRejected_reason() {
		return rejected_reason;
	}

	public String getEmall_num() {
		return emall_num;
	}

	public String getState() {
		return state;
	}

	public List<String> getLinkinfo() {
		return linkinfo;
	}

	public List<Order_Product> getOrder_items() {
		return order_items;
	}

	public String getPayment() {
		return payment;
	}

	public String getEmall_message() {
		return emall_message;
	}

	public String getInvoice_title() {
		return invoice_title;
	}

	public String getInvoice_type() {
		return invoice_type;
	}

	public String getDeliver_info() {
		return deliver_info;
	}

	public String getRemark() {
		return remark;
	}

	public String getTotal() {
		return total;
	}

	public String getFreight() {
		return freight;
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getProduct_id() {
		return product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Replaces the held status string without checking its value.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getCatalog_name() {
		return catalog_name;
	}

	public String getFixed_price() {
		return fixed_price;
	}

	/**
	 * Replaces the string as given; nothing here keeps fixed_price in step with price.
	 */
	public void setFixed_price(String fixed_price) {
		this.fixed_price = fixed_price;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getPrice() {
		return price;
	}
}
