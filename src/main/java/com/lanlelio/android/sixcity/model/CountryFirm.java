/*
 * Pairs a destination country id with its default shipping company. Both values can only be read.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 目的国家及其默认物流公司
 */
public class CountryFirm implements Serializable {

	private int CountryId;
	private FirmModel ShippingCompany;

	public int getCountryId() {
		return CountryId;
	}

	public FirmModel getShippingCompany() {
		return ShippingCompany;
	}

}
