/*
 * Holds a score, a balance and the ratio between them, with numeric and String getters for
 * display.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.TextFormatter;

public class ScoreBalance implements Serializable {
	/**
	 * 积分与余额比值
	 */

	private  double ScorePercentage;

	public  double getScorePercentage() {
		return ScorePercentage;
	}

	public  void setScorePercentage(double scorePercentage) {
		ScorePercentage = scorePercentage;
	}

	private  int Score;

	public  int getScore() {
		return Score;
	}
	public  String getScoreStr() {
		return String.valueOf(Score);
	}
	public  void setScore(int score) {
		Score = score;
	}

	private double Balance;

	/**
	 * Rounds through TextFormatter.round2, while getBalanceStr formats the raw field, so each
	 * reads Balance directly and neither depends on the other.
	 */
	public double getBalance() {
		return TextFormatter.round2(Balance);
	}

	public String getBalanceStr() {
		return TextFormatter.formatMoney(Balance);
	}

	public void setBalance(double balance) {
		Balance = balance;
	}
}
