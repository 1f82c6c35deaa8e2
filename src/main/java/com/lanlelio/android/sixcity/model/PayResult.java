package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 充值或支付单保存后的结果
 */
public class PayResult implements Serializable {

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

	public double getTotalAmount() {
		return TotalAmount;
	}

}
