/*
 * Holds the payment number returned after a top-up or payment slip is saved.
 */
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

	public String getPaymentNo() {
		return PaymentNo;
	}

}
