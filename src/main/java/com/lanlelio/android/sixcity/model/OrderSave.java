/*
 * Holds the result of saving an order, a payment number and a total amount, as plain stored values
 * with getters and setters.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 访问订单数据保存后的结果
 */
public class OrderSave implements Serializable {

	/**
	 * 支付单号
	 */
	private String PaymentNo;
	/**
	 * 总价格
	 */
	private double TotalAmount;

	public String getPaymentNo() {
		return PaymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		PaymentNo = paymentNo;
	}

	public double getTotalAmount() {
		return TotalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		TotalAmount = totalAmount;
	}

}
