/*
 * Holds one favourited product as plain serializable state: site, link, name, image, price, shop,
 * site name and the favourite's id. Only the price getters do work, formatting the stored double
 * through TextFormatter and reading it back.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.TextFormatter;

public class FavoriteProduct implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after changes that Java
	 * serialization treats as compatible.
	 */
	private static final long serialVersionUID = 1L;
	private SiteInfo Site;// 当前收藏宝贝的网站
	private String ProductUrl;// 宝贝的URL

	private String ProductName;// 宝贝的名称

	private String Thumbnail;// 宝贝的图片

	private double Price;// 宝贝的价格

	private String ShopName;
	/**
	 * SiteName is stored apart from Site; nothing here keeps the two in agreement.
	 */
	private String SiteName;
	private int FavoriteID;// 收藏的id

	public SiteInfo getSite() {
		return Site;
	}

	public void setSite(SiteInfo Site) {
		this.Site = Site;
	}

	public String getProductUrl() {
		return ProductUrl;
	}

	public void setProductUrl(String ProductUrl) {
		this.ProductUrl = ProductUrl;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String ProductName) {
		this.ProductName = ProductName;
	}

	public String getThumbnail() {
		return Thumbnail;
	}

	public void setThumbnail(String Thumbnail) {
		this.Thumbnail = Thumbnail;
	}

	/**
	 * Formats the raw Price field with TextFormatter.toFixed2String; getPrice depends on this
	 * string.
	 */
	public String getPriceStr() {
		return TextFormatter.toFixed2String(Price);
	}

	/**
	 * Returns the price parsed back from getPriceStr, not the raw field, so it carries whatever
	 * rounding that formatter applies; Double.valueOf throws NumberFormatException if the string
	 * is not a plain number.
	 */
	public double getPrice() {
		return Double.valueOf(getPriceStr());
	}

	public void setPrice(double Price) {
		this.Price = Price;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String ShopName) {
		this.ShopName = ShopName;
	}

	public String getSiteName() {
		return SiteName;
	}

	public void setSiteName(String siteName) {
		SiteName = siteName;
	}

	public int getFavoriteID() {
		return FavoriteID;
	}

	public void setFavoriteID(int favoriteID) {
		FavoriteID = favoriteID;
	}

	public String getFavoriteIDStr() {
		return String.valueOf(this.FavoriteID);
	}

}
