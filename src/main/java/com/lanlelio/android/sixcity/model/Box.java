/*
 * Shipping limit rule on top of BaseModel. It holds a shipping company id, flags for whether count
 * and weight are limited, limit values for count, weight and money, and a list of Value entries.
 * It also holds a nested Box of the same type, so one rule can carry another inside it.
 */
package com.lanlelio.android.sixcity.model;

import java.util.List;

public class Box extends BaseModel {
    /**
     * The field has the same name as its type. Where a simple name could mean either, as in Box.x,
     * Java resolves it to this field, while in type positions Box still names the class.
     */
    private Box Box;
    private String AppKey;
    private int ShippingCompanyId;//Shipping company ID
    private boolean IsNumber;//Whether to limit the number
    private boolean IsWeight;//Whether to limit weight
    private int LimitWeight;//Weight limit
    private int LimitNumber;//Number limit
    private double LimitMoney;//Amount of limit
    private List<Value> Values;//Limit value

    public Box getBox() {
        return Box;
    }

    public void setBox(Box box) {
        Box = box;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public int getShippingCompanyId() {
        return ShippingCompanyId;
    }

    public void setShippingCompanyId(int shippingCompanyId) {
        this.ShippingCompanyId = shippingCompanyId;
    }

    public boolean isNumber() {
        return IsNumber;
    }

    public void setIsNumber(boolean isNumber) {
        IsNumber = isNumber;
    }

    public boolean isWeight() {
        return IsWeight;
    }

    public void setIsWeight(boolean isWeight) {
        IsWeight = isWeight;
    }

    public int getLimitWeight() {
        return LimitWeight;
    }

    public void setLimitWeight(int limitWeight) {
        LimitWeight = limitWeight;
    }

    public int getLimitNumber() {
        return LimitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        LimitNumber = limitNumber;
    }

    public double getLimitMoney() {
        return LimitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        LimitMoney = limitMoney;
    }

    public List<Value> getValues() {
        return Values;
    }

    public void setValues(List<Value> values) {
        Values = values;
    }
}
