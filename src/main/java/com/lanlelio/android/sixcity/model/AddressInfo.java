/*
 * Address record that adds to BaseModel's id and time fields. It holds recipient name, phone,
 * postal code, country, province, city, area, three street lines, a default flag, a user id and
 * identity-card fields. Every property is a plain field with a getter and setter, and getCitys is
 * the only derived value.
 */
package com.lanlelio.android.sixcity.model;

import android.text.TextUtils;

public class AddressInfo extends BaseModel {
    private String Area;
    /**
     * UserId is an int kept separately from the inherited Id.
     */
    private int UserId;
    private String IdCard;
    private String IdCardPositive;
    private String IdCardOpposite;

    private String City;
    private String Country;
    /**
     * Read with isDefault and written with setIsDefault; false until set.
     */
    private boolean IsDefault;
    private String PhoneNumber;
    private String Postalcode;
    private String Province;
    private String RecipientName;
    private String StreetAddress1;
    private String StreetAddress2;
    private String StreetAddress3;

    public String getIdCardOpposite() {
        return IdCardOpposite;
    }

    public void setIdCardOpposite(String idCardOpposite) {
        IdCardOpposite = idCardOpposite;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public String getIdCardPositive() {
        return IdCardPositive;
    }

    public void setIdCardPositive(String idCardPositive) {
        IdCardPositive = idCardPositive;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }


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

    public boolean isDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean idDefault) {
        IsDefault = idDefault;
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
     * Joins Province, City and Area in that order and skips any that are null or empty; Province
     * and City are each followed by a space. Province "P", City "C" and Area "A" give "P C A".
     * With Area empty the result is "P C " with a trailing space, and with all three empty it is
     * "".
     */
    public String getCitys() {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(Province)) result.append(Province).append(" ");
        if (!TextUtils.isEmpty(City)) result.append(City).append(" ");
        if (!TextUtils.isEmpty(Area)) result.append(Area);
        return result.toString();
    }
}
