/*
 * Holds the details of one order: payment as text, address id, ptype and invoice id as ints, and a
 * free-text remark.
 */
package com.example.model;

public class OrderDemo {
	private String payment;
	/**
	 * The int fields default to 0 when unset, so 0 is what an unset address or invoice id looks
	 * like.
	 */
	private int address_id;
	private int ptype;
	private int invoice_id;
	private String remark;

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public int getAddress_id() {
		return address_id;
	}

	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}

	public int getPtype() {
		return ptype;
	}

	public void setPtype(int ptype) {
		this.ptype = ptype;
	}

	public int getInvoice_id() {
		return invoice_id;
	}

	public void setInvoice_id(int invoice_id) {
		this.invoice_id = invoice_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
