/*
 * Holds one shopping-cart item: its final price, its shop name and whether it is checked, which is
 * the only field that can be changed.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 购物车中的一件商品
 */
public class CartProduct implements Serializable {

	/**
	 * Starts as true, so a newly created item counts as checked until setChecked(false) is called.
	 */
	private boolean isChecked = true;
	private double FinalPrice;
	private String ShopName;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		this.isChecked = checked;
	}

	public double getFinalPrice() {
		return FinalPrice;
	}

	public String getShopName() {
		return ShopName;
	}

}
