/*
 * Holds a user's balance and counts of orders, packages, score, shippings and two kinds of
 * messages. Each value has a raw getter and a String getter for display. The count strings come
 * from String.valueOf, so 12 becomes "12" and 0 becomes "0", while the balance string comes from
 * TextFormatter.formatMoney. Nothing here derives one value from another; each field is filled
 * only through its setter.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.TextFormatter;

public class PersonalCenter implements Serializable{
	private double Balance;

	public double getBalance() {
		return Balance;
	}
	/**
	 * Formats the raw Balance field, so getBalance and getBalanceStr both describe the same stored
	 * number.
	 */
	public String getBalanceStr() {
		return TextFormatter.formatMoney(Balance);
	}
	public void setBalance(double balance) {
		Balance = balance;
	}

	private int OrderCount;

	public int getOrderCount() {
		return OrderCount;
	}
	public String getOrderCountStr() {
		return String.valueOf(OrderCount);
	}
	public void setOrderCount(int orderCount) {
		OrderCount = orderCount;
	}

	private int PackageCount;

	public int getPackageCount() {
		return PackageCount;
	}
	public String getPackageCountStr() {
		return String.valueOf(PackageCount);
	}
	public void setPackageCount(int packageCount) {
		PackageCount = packageCount;
	}


	private int Score;

	public int getScore() {
		return Score;
	}
	public String getScoreStr() {
		return String.valueOf(Score);
	}
	public void setScore(int score) {
		Score = score;
	}

	private int ShippingCount;

	public int getShippingCount() {
		return ShippingCount;
	}
	public String getShippingCountStr() {
		return String.valueOf(ShippingCount);
	}
	public void setShippingCount(int shippingCount) {
		ShippingCount = shippingCount;
	}

	private int SysMsgCount;

	public int getSysMsgCount() {
		return SysMsgCount;
	}
	public String getSysMsgCountStr() {
		return String.valueOf(SysMsgCount);
	}
	public void setSysMsgCount(int sysMsgCount) {
		SysMsgCount = sysMsgCount;
	}

	private int TalkMsgCount;

	public int getTalkMsgCount() {
		return TalkMsgCount;
	}
	public String getTalkMsgCountStr() {
		return String.valueOf(TalkMsgCount);
	}
	public void setTalkMsgCount(int talkMsgCount) {
		TalkMsgCount = talkMsgCount;
	}
}
