/*
 * Holds a SKU group, such as colour or size, as a name plus its SkuProperty list, which is
 * returned without copying.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * SKU 分类（如颜色、尺码）及其属性
 */
public class SkuType implements Serializable {

	private String TypeName;
	private List<SkuProperty> SkuProperties;

	public String getTypeName() {
		return TypeName;
	}

	public List<SkuProperty> getSkuProperties() {
		return SkuProperties;
	}

}
