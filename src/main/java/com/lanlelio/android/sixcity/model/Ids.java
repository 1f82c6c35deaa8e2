/*
 * Wraps an Integer array; getIds returns and setIds stores the same array reference, uncopied.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 订单创建需要的实体
 */
public class Ids implements Serializable {

	/**
	 * 需求Id
	 */
	private Integer Ids[] ;

	public Integer[] getIds() {
		return Ids;
	}

	public void setIds(Integer[] ids) {
		Ids = ids;
	}
	
}
