/*
 * Holds one SKU property: its picture, property name, property id, thumbnail and list of image
 * sets, each with a plain getter and setter.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 产品sku规格属性
 */
public class MySkuProperties implements Serializable {
	// 图片
	private String Picture;
	// 规格
	private String PropertieName;
	// 属性Id
	private String PropId;
	// 缩略图
	private String Thumbnail;

	/**
	 * The list is stored and returned by reference, so changes made through getImageSets show up
	 * in this object.
	 */
	private List<ImageSets> ImageSets;

	public String getPicture() {
		return Picture;
	}

	public void setPicture(String picture) {
		this.Picture = picture;
	}

	public String getPropertieName() {
		return PropertieName;
	}

	public void setPropertieName(String name) {
		this.PropertieName = name;
	}

	public String getPropId() {
		return PropId;
	}

	public void setPropId(String Propid) {
		this.PropId = Propid;
	}

	public List<ImageSets> getImageSets() {
		return ImageSets;
	}

	public void setImageSets(List<ImageSets> imageSets) {
		this.ImageSets = imageSets;
	}

	/**
	 * Thumbnail and Picture are separate fields; neither is filled from the other.
	 */
	public String getThumbnail() {
		return Thumbnail;
	}

	public void setThumbnail(String thumbNail) {
		this.Thumbnail = thumbNail;
	}

}
