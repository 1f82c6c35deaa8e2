/*
 * Holds a recharge type code with a precondition amount, a base fee and a fee rate. No fee is
 * computed here, and the no-argument constructor leaves all four values at zero.
 */
package com.lanlelio.android.sixcity.model;

public class RechargeFee {

	public RechargeFee(){
		super();
	}
	
	private int RechargeType;

	public int getRechargeType() {
		return RechargeType;
	}

	public void setRechargeType(int rechargeType) {
		RechargeType = rechargeType;
	}

	private double Precondition;

	public double getPrecondition() {
		return Precondition;
	}

	public void setPrecondition(double precondition) {
		Precondition = precondition;
	}
	
	private double BaseFee;

	public double getBaseFee() {
		return BaseFee;
	}

	public void setBaseFee(double baseFee) {
		BaseFee = baseFee;
	}
	private double FeeRate;

	public double getFeeRate() {
		return FeeRate;
	}

	public void setFeeRate(double feeRate) {
		FeeRate = feeRate;
	}
}
