/*
 * Holds one currency entry with a display name, code, sign, numeric rate, id and two time strings,
 * each read and written through plain accessors. The CreateTime and UpdateTime getters return the
 * stored text without any formatting.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class Rate implements Serializable {

	private String Name;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
	
	private String CurrencyCode;


	public String getCurrencyCode() {
		return CurrencyCode;
	}


	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}
	
	private String CurrencySign;

	public String getCurrencySign(){
		return CurrencySign;
	}
	public void setCurrencySign(String currencySign){
		CurrencySign = currencySign;
	}
	
	/**
	 * The field shares the class name, so inside this class an unqualified Rate used as a value
	 * refers to this double.
	 */
	private double Rate;
	public double getRate(){
		return Rate;
	}
	public void setRate(double rate){
		Rate = rate;
	}
	
	private int Id;
	public int getId(){
		return Id;
	}
	public void setId(int id){
		Id = id;
	}
	
	private String CreateTime;
	public String getCreateTime(){
		return CreateTime;
	}
	public void setCreateTime(String createTime){
		CreateTime = createTime;
	}
	
	private String UpdateTime;
	public String getUpdateTime(){
		return UpdateTime;
	}
	public void setUpdateTime(String updateTime){
		UpdateTime = updateTime;
	}
}
