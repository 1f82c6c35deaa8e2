/*
 * Carries a shipping company id and a list of Ids wrappers used when creating an order.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 下单提交保存的Order对象
 */
public class OrderCreate implements Serializable {

	/**
	 * 运输Id
	 */
	private int ShipComapnyId;

	public int getShipComapnyId() {
		return ShipComapnyId;
	}

	public void setShipComapnyId(int shipComapnyId) {
		ShipComapnyId = shipComapnyId;
	}
	/**
	 * 需求片段(包含需求Id)
	 */
	private List<Ids> GrabAttrs;

	/**
	 * Despite the name, this list holds Ids objects, not GrabAttrs items; it is stored and
	 * returned by reference.
	 */
	public List<Ids> getGrabAttrs() {
		return GrabAttrs;
	}

	public void setGrabAttrs(List<Ids> grabAttrs) {
		GrabAttrs = grabAttrs;
	}
	

}
