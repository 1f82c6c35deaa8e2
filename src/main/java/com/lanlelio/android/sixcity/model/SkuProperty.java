/*
 * Holds a SKU property; the id and the name are kept by MySkuProperties.
 */
package com.lanlelio.android.sixcity.model;

/**
 * 产品sku规格属性；字段与读写方法见 MySkuProperties
 */
public class SkuProperty extends MySkuProperties {

	public SkuProperty() {
	}

	/**
	 * Fills the two values through the inherited setters, so no fields of its own are needed.
	 */
	public SkuProperty(String propId, String propertieName) {
		setPropId(propId);
		setPropertieName(propertieName);
	}

}
