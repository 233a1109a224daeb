/*
 * Lists, totals and labels have getters only; the ids, contact details, area, times, payment
 * choice and the two flags can also be set. Totals, area ids and times are kept as strings.
 */
package com.example.model;

import java.util.List;
import java.util.Map;

/**
 * The order draft (orders/new_order) and the bid project form (ra_projects/new, project_edit),
 * also sent back as the ra_project body; the fields that a body may leave unset are object types,
 * so Gson leaves their keys out.
 */
public class NewOrder {
	private List<Address> address;
	private List<Invoices> invoices;
	private List<Product_info> emall_items;
	private Personal_office personal_office;
	/**
	 * total is a string, so parse it before any arithmetic.
	 */
	private String total;
	private String user_type;
	/**
	 * getAddress_id unboxes this, so read it only after it is set or filled; a null value throws
	 * NullPointerException.
	 */
	private Integer address_id;
	/**
	 * A primitive, so it reads 0 when never set and, unlike address_id, is never null.
	 */
	private int invocice_id;
	private String user_name;
	private String tel;
	private String mobile;
	private String begin_time;
	private String area_id;
	private String area_name;
	private String receive_time;
	// 付款方式: payment_id 为可选项, payment 为所选的键
	private Map<String, String> payment_id;
	private String payment;
	/**
	 * getIs_show_phone and getIs_fond return null until set or filled, so unboxing them needs a
	 * null check.
	 */
	private Boolean is_show_phone;
	private Boolean is_fond;
	private String pay_time;

	public List<Address> getAddress() {
		return address;
	}

	public List<Invoices> getInvoices() {
		return invoices;
	}

	public List<Product_info> getEmall_items() {
		return emall_items;
	}

	public Personal_office getPersonal_office() {
		return personal_office;
	}

	public String getTotal() {
		return total;
	}

	public String getUser_type() {
		return user_type;
	}

	public int getAddress_id() {
		return address_id;
	}

	public void setAddress_id(Integer address_id) {
		this.address_id = address_id;
	}

	public int getInvocice_id() {
		return invocice_id;
	}

	public void setInvocice_id(int invocice_id) {
		this.invocice_id = invocice_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getArea_name() {
		return area_name;
	}

	public String getReceive_time() {
		return receive_time;
	}

	public void setReceive_time(String receive_time) {
		this.receive_time = receive_time;
	}

	/**
	 * Returns the held map itself, so a caller's changes show in this object.
	 */
	public Map<String, String> getPayment_id() {
		return payment_id;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public Boolean getIs_show_phone() {
		return is_show_phone;
	}

	/**
	 * Takes a primitive and boxes it, so once set the flag is never null again; setIs_fond works
	 * the same way.
	 */
	public void setIs_show_phone(boolean is_show_phone) {
		this.is_show_phone = is_show_phone;
	}

	/**
	 * The fund flag, under the key is_fond.
	 */
	public Boolean getIs_fond() {
		return is_fond;
	}

	public void setIs_fond(boolean is_fond) {
		this.is_fond = is_fond;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
}
