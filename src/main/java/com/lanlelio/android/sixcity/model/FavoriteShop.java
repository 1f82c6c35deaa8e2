/*
 * Holds one favourited shop: its site, shop link and name, logo, keeper, rating figures,
 * instruction text, a boolean flag and the favourite's id. Every member is a plain field with a
 * getter and setter, and none of them checks or derives a value.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class FavoriteShop implements Serializable {

	private static final long serialVersionUID = 1L;
  private String SiteUrl;
	private String SiteName;

	private String ShopUrl;
	private String ShopName;

	private String Logo;

	private String Keeper;

	/**
	 * No range or scale is enforced on this ratio; it is stored and returned as given.
	 */
	private double PositiveRatio;

	/**
	 * Credit is an int, so it defaults to 0 when never set.
	 */
	private int Credit;
	private String instruction;

	private int FavoriteID;

	public String getSiteName() {
		return SiteName;
	}

	public void setSiteName(String siteName) {
		SiteName = siteName;
	}

   public String getSiteUrl() {
      return SiteUrl;
   }

   public void setSiteUrl(String siteUrl) {
      SiteUrl = siteUrl;
   }
   
   public String getInstruction() {
      return instruction;
   }

   public void setInstruction(String instruction) {
      this.instruction = instruction;
   }

   public int getCredit() {
		return Credit;
	}

	public String getLogo() {
		return Logo;
	}

	public double getPositiveRatio() {
		return PositiveRatio;
	}

	public String getShopName() {
		return ShopName;
	}

	public String getShopUrl() {
		return ShopUrl;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setCredit(int credit) {
		Credit = credit;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setLogo(String logo) {
		Logo = logo;
	}

	public void setPositiveRatio(double positiveRatio) {
		PositiveRatio = positiveRatio;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	public void setShopUrl(String shopUrl) {
		ShopUrl = shopUrl;
	}

	/**
	 * Declared after the accessors that use it, which Java allows; it stays false until setFlag is
	 * called.
	 */
	private boolean flag;

	public String getKeeper() {
		return Keeper;
	}

	public void setKeeper(String keeper) {
		Keeper = keeper;
	}

	public int getFavoriteID() {
		return FavoriteID;
	}

	/**
	 * Decimal text of the id: 1024 gives "1024", and an unset id gives "0".
	 */
	public String getFavoriteIDStr() {
		return String.valueOf(this.FavoriteID);
	}

	public void setFavoriteID(int favoriteID) {
		FavoriteID = favoriteID;
	}

}
