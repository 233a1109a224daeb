/*
 * Describes one product: ids and counts, several prices held as Strings, a Float yhl, a cash flag,
 * an sday pair, supplier and brand details and three image or page URLs. It has no logic; every
 * getter returns its field as last set, and fields are declared between accessors rather than
 * grouped at the top.
 */
package com.example.model;

public class Product {
	private int id;
	private String name;
	private String sell;// 销售价格
	private String market_price;// 市场价格
	/**
	 * price sits beside sell and market_price; each is an independent String, so nothing here
	 * keeps them consistent or numeric.
	 */
	private String price;
	/**
	 * Boxed Float, so an unset yhl reads as null, unlike Product_list where the same name is a
	 * primitive double defaulting to 0.0.
	 */
	private Float yhl;
	private String sales_total;

	private int category_id;
	/**
	 * Primitive ints: category_id and num read 0 when never set.
	 */
	private int num;
	private String sdayinfo_str;
	public String getSdayinfo_str() {
		return sdayinfo_str;
	}

	public void setSdayinfo_str(String sdayinfo_str) {
		this.sdayinfo_str = sdayinfo_str;
	}
	/**
	 * Boxed Boolean: getCash may return null, so unboxing it in a condition throws
	 * NullPointerException when unset.
	 */
	private Boolean cash;

	public Boolean getCash() {
		return cash;
	}

	public void setCash(Boolean cash) {
		this.cash = cash;
	}

	public String getSday() {
		return sday;
	}

	public void setSday(String sday) {
		this.sday = sday;
	}

	/**
	 * Declared after its accessors; field order does not affect how Java resolves them.
	 */
	private String sday;
	private String supplier_code;// 商品编号
	private String brand_name;
	private String cover_url;
	private String product_url;
	private String pic_url;

	private int review_num;
	private String supplier_name;// 供应商名字
	private String sku;

	public int getReview_num() {
		return review_num;
	}

	public void setReview_num(int review_num) {
		this.review_num = review_num;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public Float getYhl() {
		return yhl;
	}

	public void setYhl(Float yhl) {
		this.yhl = yhl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setSell(String sell) {
		this.sell = sell;
	}

	public String getSell() {
		return sell;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSales_total() {
		return sales_total;
	}

	public void setSales_total(String sales_total) {
		this.sales_total = sales_total;
	}

	public String getPrice() {
		return price;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public void setSupplier_code(String supplier_code) {
		this.supplier_code = supplier_code;
	}

	public String getSupplier_code() {
		return supplier_code;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setProduct_url(String product_url) {
		this.product_url = product_url;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getProduct_url() {
		return product_url;
	}
}
