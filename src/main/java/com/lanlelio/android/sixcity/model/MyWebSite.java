/*
 * Describes one shopping website: country, description, display order, logo, name, search link,
 * link, id and create and update times. All are plain stored fields with getters and setters, and
 * none is checked or derived.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class MyWebSite implements Serializable {

	/**
	 * 国家Id
	 */
	private int CountryId;
	/**
	 * 描述
	 */
	private String Description;
	// 排序
	private int DisplayOrder;
	// logo
	private String Logo;
	// 网站名称
	private String Name;
	// 搜索地址
	private String SearchUrl;
	// url
	private String Url;
	/**
	 * 主键Id
	 */
	private int Id;
	/**
	 * 创建时间
	 */
	private String CreateTime;
	/**
	 * 更新时间
	 */
	private String UpdateTime;

	/**
	 * CountryId and Id are ints, so both read as 0 when the data never sets them.
	 */
	public int getCountryId() {
		return CountryId;
	}

	public void setCountryId(int countryId) {
		CountryId = countryId;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	/**
	 * Only stored and returned; nothing in this class orders sites by it.
	 */
	public int getDisplayOrder() {
		return DisplayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		DisplayOrder = displayOrder;
	}

	public String getLogo() {
		return Logo;
	}

	public void setLogo(String logo) {
		Logo = logo;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Returned exactly as stored; no search text is inserted into it here.
	 */
	public String getSearchUrl() {
		return SearchUrl;
	}

	public void setSearchUrl(String searchUrl) {
		SearchUrl = searchUrl;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	/**
	 * CreateTime and UpdateTime are kept as raw strings; nothing parses or compares them in this
	 * class.
	 */
	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

}
