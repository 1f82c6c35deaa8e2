/*
 * Describes one purchasing firm: its country, name, logo, default and box flags, link, slogan,
 * order, short and long descriptions, country name and default shipping way. It extends BaseModel
 * and adds only fields with plain getters and setters, none of which validates or derives a value.
 */
package com.lanlelio.android.sixcity.model;

/**
 * 官采对象
 */
public class FirmModel extends BaseModel {

	private int CountryId;

	public int getCountryId() {
		return CountryId;
	}

	public void setCountryId(int CountryId) {
		this.CountryId = CountryId;
	}

	private String Name;

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	private String Logo;

	public String getLogo() {
		return Logo;
	}

	public void setLogo(String Logo) {
		this.Logo = Logo;
	}

	/**
	 * Defaults to false until setIsDefault is called; read it through isDefault.
	 */
	private boolean IsDefault;

	public boolean isDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.IsDefault = isDefault;
	}

	private boolean IsBox;

	public boolean isBox() {
		return IsBox;
	}

	public void setIsBox(boolean isBox) {
		this.IsBox = isBox;
	}

	private String Url;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String Url) {
		this.Url = Url;
	}

	private String Slogan;

	public String getSlogan() {
		return Slogan;
	}

	public void setSlogan(String Slogan) {
		this.Slogan = Slogan;
	}

	/**
	 * Only stored and returned; nothing in this class sorts by it.
	 */
	private int DisplayOrder;

	public int getDisplayOrder() {
		return DisplayOrder;
	}

	public void setDisplayOrder(int DisplayOrder) {
		this.DisplayOrder = DisplayOrder;
	}

	private String ShortDescription;

	public String getShortDescription() {
		return ShortDescription;
	}

	public void setShortDescription(String ShortDescription) {
		this.ShortDescription = ShortDescription;
	}

	private String Description;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	/**
	 * countryName sits beside CountryId with no link between them, so setting one does not update
	 * the other.
	 */
	private String countryName;

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * Field and type share a name: in the accessor signatures the name denotes the type, while
	 * this.ShippingWayDefault denotes the field.
	 */
	private ShippingWayDefault ShippingWayDefault;

	public ShippingWayDefault getShippingWayDefault() {
		return ShippingWayDefault;
	}

	public void setShippingWayDefault(
			ShippingWayDefault ShippingWayDefault) {
		this.ShippingWayDefault = ShippingWayDefault;
	}
}
