/*
 * Pairs a payment method id with its name; the name getter returns a lower-cased copy, so a stored
 * "Card" is read back as "card".
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class PayMethod implements Serializable
{
	private int Id;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	private String PaymentMethodName;

	public String getPaymentMethodName() {
		return PaymentMethodName.toLowerCase();
	}

	public void setPaymentMethodName(String paymentMethodName) {
		PaymentMethodName = paymentMethodName;
	}
}
