/*
 * Holds one SKU of a product: its id, price, freight, stock and selected flag. It also holds the
 * ids of the properties that make up this combination. Everything is read-only.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的一个 SKU：所含属性 Id、价格、运费与库存
 */
public class Sku implements Serializable {

	private String SkuId;
	private double Price;
	private double Freight;
	private int Quantity;
	private boolean Selected;
	/**
	 * getPropIds returns this list itself, so changes to it show up in the Sku.
	 */
	private List<String> PropIds;

	public String getSkuId() {
		return SkuId;
	}

	public double getPrice() {
		return Price;
	}

	public double getFreight() {
		return Freight;
	}

	public int getQuantity() {
		return Quantity;
	}

	public boolean isSelected() {
		return Selected;
	}

	public List<String> getPropIds() {
		return PropIds;
	}

}
