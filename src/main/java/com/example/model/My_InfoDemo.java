/*
 * Carries a set of integer counts (marks, purchase demands, invoices and orders by state), each
 * with a plain getter and setter and no logic.
 */
package com.example.model;

public class My_InfoDemo {

	/**
	 * Every count is a primitive int, so an unset count reads as 0 and cannot be told apart from a
	 * real zero.
	 */
	private int mark_num;
	private int purchase_demand_num;
	private int invoice_num;
	// 订单

	private int order_wait_pay_num;
	private int order_paid_num;
	private int order_review_num;
	/**
	 * Spelled orde_ as the JSON key is, and the accessors follow it.
	 */
	private int orde_returning_num;

	public int getMark_num() {
		return mark_num;
	}

	public void setMark_num(int mark_num) {
		this.mark_num = mark_num;
	}

	public int getPurchase_demand_num() {
		return purchase_demand_num;
	}

	public void setPurchase_demand_num(int purchase_demand_num) {
		this.purchase_demand_num = purchase_demand_num;
	}

	public int getInvoice_num() {
		return invoice_num;
	}

	public void setInvoice_num(int invoice_num) {
		this.invoice_num = invoice_num;
	}

	public int getOrder_wait_pay_num() {
		return order_wait_pay_num;
	}

	public void setOrder_wait_pay_num(int order_wait_pay_num) {
		this.order_wait_pay_num = order_wait_pay_num;
	}

	public int getOrder_paid_num() {
		return order_paid_num;
	}

	public void setOrder_paid_num(int order_paid_num) {
		this.order_paid_num = order_paid_num;
	}

	public int getOrder_review_num() {
		return order_review_num;
	}

	public void setOrder_review_num(int order_review_num) {
		this.order_review_num = order_review_num;
	}

	public int getOrde_returning_num() {
		return orde_returning_num;
	}

	public void setOrde_returning_num(int orde_returning_num) {
		this.orde_returning_num = orde_returning_num;
	}

}
