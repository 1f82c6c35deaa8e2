/*
 * Serializable country entry with a pinyin string, a code, a name, an id, a ship-country id and a
 * common flag.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class CountryInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String pinyin;
    private String Code;
    private String Name;
    private int ID;
    private int ShipCountryId;
    private boolean IsCommon;

    /**
     * Leaves every field at its default: null strings, zero ids and a false flag.
     */
    public CountryInfo() {

    }

    /**
     * Sets only pinyin, code, name and id; ShipCountryId stays 0 and IsCommon stays false until
     * their setters are called.
     */
    public CountryInfo(String pinyin, String code, String name, int id) {
        this.pinyin = pinyin;
        this.Code = code;
        this.Name = name;
        this.ID = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getShipCountryId() {
        return ShipCountryId;
    }

    public void setShipCountryId(int shipCountryId) {
        ShipCountryId = shipCountryId;
    }

    public boolean isCommon() {
        return IsCommon;
    }

    public void setCommon(boolean isCommon) {
        IsCommon = isCommon;
    }
}
