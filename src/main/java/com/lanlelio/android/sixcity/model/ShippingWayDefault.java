/*
 * Describes one shipping way as plain fields: its type, flat price, weight, company, name and
 * code, description, default and sensitive flags, customs and local fees, a first-weight tariff, a
 * continued-weight tariff and a display order. Nothing is computed from weight, and the stored
 * Price is returned as set. The three methods ending in Str pass Price, FirstWeightPrice and
 * ContinuedWeightPrice through TextFormatter.formatMoney for display, while the matching getters
 * return the raw double.
 */
package com.lanlelio.android.sixcity.model;

import unnamed.TextFormatter;

public class ShippingWayDefault extends BaseModel {
    /**
     * WayType is a bare numeric code, and no branch in this class depends on it.
     */
    private int WayType;
    private double Price;
    private int Weight;
    private int ShippingCompanyId;
    private String Name;
    private String Code;
    private String ShortDescription;
    /**
     * IsDefault marks this way as the default one. Nothing in this class enforces that only a
     * single instance carries it.
     */
    private boolean IsDefault;
    private double CustomsFee;
    private double LocalFee;
    /**
     * FirstWeight and ContinuedWeight are ints paired with double prices. Here they are only
     * stored, unlike in Shipwaies, where getPrice combines them.
     */
    private int FirstWeight;
    private double FirstWeightPrice;
    private int ContinuedWeight;
    private double ContinuedWeightPrice;
    private boolean IsSensitive;
    /**
     * DisplayOrder is only stored, and this class does no sorting by it.
     */
    private int DisplayOrder;

    public double getPrice() {
        return Price;
    }
    /**
     * Formats the current Price on each call, so a later setPrice shows in the next string.
     */
    public String getPriceStr(){
        return TextFormatter.formatMoney(Price);
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getWayType() {
        return WayType;
    }

    public void setWayType(int wayType) {
        WayType = wayType;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getShippingCompanyId() {
        return ShippingCompanyId;
    }

    public void setShippingCompanyId(int shippingCompanyId) {
        ShippingCompanyId = shippingCompanyId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public double getCustomsFee() {
        return CustomsFee;
    }

    public void setCustomsFee(double customsFee) {
        CustomsFee = customsFee;
    }

    public double getLocalFee() {
        return LocalFee;
    }

    public void setLocalFee(double localFee) {
        LocalFee = localFee;
    }

    public int getFirstWeight() {
        return FirstWeight;
    }

    public void setFirstWeight(int firstWeight) {
        FirstWeight = firstWeight;
    }

    public double getFirstWeightPrice() {
        return FirstWeightPrice;
    }
    public String getFirstWeightPriceStr(){
        return TextFormatter.formatMoney(FirstWeightPrice);
    }

    public void setFirstWeightPrice(double firstWeightPrice) {
        FirstWeightPrice = firstWeightPrice;
    }

    public int getContinuedWeight() {
        return ContinuedWeight;
    }

    public void setContinuedWeight(int continuedWeight) {
        ContinuedWeight = continuedWeight;
    }

    public double getContinuedWeightPrice() {
        return ContinuedWeightPrice;
    }
    public String getContinuedWeightPriceStr(){
        return TextFormatter.formatMoney(ContinuedWeightPrice);
    }

    public void setContinuedWeightPrice(double continuedWeightPrice) {
        ContinuedWeightPrice = continuedWeightPrice;
    }

    public boolean isSensitive() {
        return IsSensitive;
    }

    public void setIsSensitive(boolean isSensitive) {
        IsSensitive = isSensitive;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

}
