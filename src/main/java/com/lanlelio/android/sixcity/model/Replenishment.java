/*
 * Extends BaseModel with a user id, a business id and type, an amount and a reason, all through
 * plain accessors. The constructor only calls the BaseModel constructor and leaves each field at
 * its default.
 */
package com.lanlelio.android.sixcity.model;

public class Replenishment extends BaseModel {
	public Replenishment(){
		super();
	}
	
	private int UserId;
	public int getUserId(){
		return UserId;
	}
	public void setUserId(int userId){
		UserId = userId;
	}
	
	private int BusinessId;
	public int getBusinessId(){
		return BusinessId;
	}
	public void setBusinessId(int businessId){
		BusinessId = businessId;
	}
	
	private int  BusinessType;
	public int getBusinessType(){
		return BusinessType;
	}
	public void setBusinessType(int businessType){
		BusinessType = businessType;
	}
	
	private double Money;
	public double getMoney(){
		return Money;
	}
	public void setMoney(double money){
		Money = money;
	}
	
	private String Reason;
	public String getReason(){
		return Reason;
	}
	public void setReason(String reason){
		Reason = reason;
	}
}
