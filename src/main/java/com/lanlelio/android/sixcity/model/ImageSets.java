/*
 * Holds the large and thumbnail image addresses of one product picture.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 商品图片：大图与缩略图
 */
public class ImageSets implements Serializable {

	private String LargeImage;
	private String ThumbnailImage;

	public String getLargeImage() {
		return LargeImage;
	}

	public String getThumbnailImage() {
		return ThumbnailImage;
	}

}
