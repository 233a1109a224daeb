/*
 * Groups two lists of ViewImage, adv and banner; both stay null until set, and the getters return
 * the stored lists themselves.
 */
package com.example.model;

import java.util.List;

public class HomeImageListMode {
	private List<ViewImage> adv;
	private List<ViewImage> banner;
	public List<ViewImage> getAdv() {
		return adv;
	}
	public List<ViewImage> getBanner() {
		return banner;
	}
	public void setAdv(List<ViewImage> adv) {
		this.adv = adv;
	}
	public void setBanner(List<ViewImage> banner) {
		this.banner = banner;
	}
	
}
