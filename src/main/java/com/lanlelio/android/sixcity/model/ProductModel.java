/*
 * Holds a product parsed from a link: its title, picture, address, prices, freight, weight, stock,
 * shop and site. It also holds the pictures, the SKU groups and the SKUs. Every member is
 * read-only; SkuClasses lists the SkuType groups, each with its SkuProperty entries, and Skus
 * lists the purchasable combinations with their own price, freight and stock.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 链接解析（api/Crawl）得到的商品
 */
public class ProductModel implements Serializable {

	private String Title;
	private String Picture;
	private String Url;
	/**
	 * Price, list price and the lowest and highest prices are separate values; none is derived
	 * from the others or from the Skus here.
	 */
	private double Price;
	private double ListPrice;
	private double LowestPrice;
	private double HighestPrice;
	private double Freight;
	private double Weight;
	private int Quantity;
	private MyShop Shop;
	private MyWebSite Site;
	/**
	 * The field has the same name as its element type; Java keeps type and field names apart, so
	 * List<ImageSets> still refers to the class.
	 */
	private List<ImageSets> ImageSets;
	private List<SkuType> SkuClasses;
	/**
	 * Each Sku names its properties through PropIds, while SkuClasses holds the SkuProperty
	 * objects, which carry a PropId and a name.
	 */
	private List<Sku> Skus;

	public String getTitle() {
		return Title;
	}

	public String getPicture() {
		return Picture;
	}

	public String getUrl() {
		return Url;
	}

	public double getPrice() {
		return Price;
	}

	public double getListPrice() {
		return ListPrice;
	}

	public double getLowestPrice() {
		return LowestPrice;
	}

	public double getHighestPrice() {
		return HighestPrice;
	}

	public double getFreight() {
		return Freight;
	}

	public double getWeight() {
		return Weight;
	}

	public int getQuantity() {
		return Quantity;
	}

	public MyShop getShop() {
		return Shop;
	}

	public MyWebSite getSite() {
		return Site;
	}

	public List<ImageSets> getImageSets() {
		return ImageSets;
	}

	public List<SkuType> getSkuClasses() {
		return SkuClasses;
	}

	public List<Sku> getSkus() {
		return Skus;
	}

}
