/*
 * Describes a shipping way and works out its price for a given parcel weight. When WayType is 2,
 * getPrice applies a first-weight plus continued-weight tariff and writes the result back into
 * Price; otherwise it returns the Price set through setPrice. Both paths round through
 * TextFormatter.round2. The remaining members are direct getters and setters, apart from
 * getFirstWeight, which widens its int field to double.
 */
package com.lanlelio.android.sixcity.model;

import unnamed.TextFormatter;

public class Shipwaies extends BaseModel {
    private int WayType;
    /**
     * Price is both input and output. setPrice fills it, and getPrice overwrites it whenever
     * WayType is 2, so the last computed value replaces whatever was set.
     */
    private double Price;
    /**
     * Freight is stored separately and getPrice never touches it.
     */
    private double Freight;
    private int ShippingCompanyId;
    private String Name;
    private String Code;
    private String ShortDescription;
    private boolean IsDefault;
    private double CustomsFee;
    private double LocalFee;
    private int FirstWeight;
    private double FirstWeightPrice;
    private int ContinuedWeight;
    private double ContinuedWeightPrice;
    private boolean IsSensitive;
    private int DisplayOrder;
    /**
     * DeliveryTime is a plain int, and the code gives it no unit.
     */
    private int DeliveryTime;
    /**
     * For WayType 2, the weight beyond FirstWeight is charged in whole ContinuedWeight steps,
     * rounded up. Example: FirstWeight 500, FirstWeightPrice 30, ContinuedWeight 500 and
     * ContinuedWeightPrice 10. A pweight of 1200 leaves 700, and 700/500 is 1 with remainder 200,
     * so there are 2 steps and Price is 50. A pweight of 1000 gives exactly 1 step and 40. A
     * pweight of 500 or less gives 30.
     */
    public double getPrice(int pweight) {
        if (WayType == 2) {

            // ContinuedWeight must be nonzero whenever pweight exceeds FirstWeight, because
            // integer modulo and division throw ArithmeticException on zero.
            if (pweight > FirstWeight) {
                int weight = pweight - FirstWeight;
                if(weight%ContinuedWeight==0){
                    // weight/ContinuedWeight is integer division, which gives the whole step count
                    // before it is multiplied by the double price.
                    Price = FirstWeightPrice + weight/ContinuedWeight*ContinuedWeightPrice;
                }
                else{
                    Price = FirstWeightPrice + (weight/ContinuedWeight+1)*ContinuedWeightPrice;
                }
            }
            else{
                Price = FirstWeightPrice;
            }

        }
        return TextFormatter.round2(Price);
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double freight) {
        Freight = freight;
    }
    public int getWayType() {
        return WayType;
    }

    public void setWayType(int wayType) {
        WayType = wayType;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    public void setContinuedWeightPrice(double continuedWeightPrice) {
        ContinuedWeightPrice = continuedWeightPrice;
    }

    public double getCustomsFee() {
        return CustomsFee;
    }

    public void setCustomsFee(double customsFee) {
        CustomsFee = customsFee;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    /**
     * Returns the int FirstWeight widened to double.
     */
    public double getFirstWeight() {
        return FirstWeight;
    }

    public void setFirstWeight(int firstWeight) {
        FirstWeight = firstWeight;
    }

    public double getFirstWeightPrice() {
        return FirstWeightPrice;
    }

    public void setFirstWeightPrice(double firstWeightPrice) {
        FirstWeightPrice = firstWeightPrice;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public boolean isSensitive() {
        return IsSensitive;
    }

    public void setIsSensitive(boolean isSensitive) {
        IsSensitive = isSensitive;
    }

    public double getLocalFee() {
        return LocalFee;
    }

    public void setLocalFee(double localFee) {
        LocalFee = localFee;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getShippingCompanyId() {
        return ShippingCompanyId;
    }

    public void setShippingCompanyId(int shippingCompanyId) {
        ShippingCompanyId = shippingCompanyId;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }
    public int getDeliveryTime() {
        return DeliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        DeliveryTime = deliveryTime;
    }


}
