/*
 * Serializable shipping address record: recipient name, three separate street lines, country,
 * province, city, postal code and phone, plus a default flag and a separate isCheck flag, all set
 * and read through plain accessors with no validation.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * wiwia地址模型
 */
public class WiwiaAddress implements Serializable {

    private int Id;                             //	主键标识ID
    /**
     * Read through isDefault() and written through setIsDefault(); as a primitive boolean it is
     * false until set.
     */
    private boolean IsDefault;	                //是否是默认的
    private String RecipientName;	            //  收件人姓名
    /**
     * The three street lines are kept as separate strings and nothing here joins them, so any line
     * can be null or empty independently of the others.
     */
    private String StreetAddress1;	            //收件地址行1
    private String StreetAddress2;	            //收件地址行2
    private String StreetAddress3;	            //收件地址行3
    private String Country;	                    //收件地址国家
    private String Province;	                  //收件地址省份
    private String City;	                      //收件地址城市
    /**
     * Postalcode is a String, so leading zeros or letters in a code are kept exactly as given.
     */
    private String Postalcode;	                //收件地址邮编
    private String PhoneNumber;	                //电话

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getPostalcode() {
        return Postalcode;
    }

    public void setPostalcode(String postalcode) {
        Postalcode = postalcode;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public String getStreetAddress1() {
        return StreetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        StreetAddress1 = streetAddress1;
    }

    public String getStreetAddress2() {
        return StreetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        StreetAddress2 = streetAddress2;
    }

    public String getStreetAddress3() {
        return StreetAddress3;
    }

    public void setStreetAddress3(String streetAddress3) {
        StreetAddress3 = streetAddress3;
    }

    /**
     * isCheck is declared apart from the address fields but is still an ordinary instance field,
     * so it is serialized along with them and starts false.
     */
    private boolean isCheck;
    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
