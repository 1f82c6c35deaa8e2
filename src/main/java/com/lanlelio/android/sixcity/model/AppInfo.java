/*
 * Serializable application settings built on BaseModel: a name, a key, a description, a country
 * id, and a currency code and symbol.
 */
package com.lanlelio.android.sixcity.model;

import android.text.TextUtils;

/**
 * Application information
 */
public class AppInfo extends BaseModel {

    private String AppName;//application name
    private String AppKey;// application key
    private String CurrencyCode;//currency code
    private String CurrencySign;//currency symbol
    private String Description;
    /**
     * Zero until set.
     */
    private int CountryId;

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    /**
     * Never returns null: a null or empty code comes back as "", so callers can concatenate or
     * compare it without a null check. getCurrencySign has no such default and may return null.
     */
    public String getCurrencyCode() {
        return TextUtils.isEmpty(CurrencyCode) ? "" : CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getCurrencySign() {
        return CurrencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.CurrencySign = currencySign;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

}
