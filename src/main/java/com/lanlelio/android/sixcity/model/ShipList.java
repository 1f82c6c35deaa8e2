/*
 * Holds one shipment record as plain fields: the recipient's address, the shipping company and way
 * with their status codes and display names, package flags, weight and dimensions, money amounts
 * and fees, identity card data, counts, a Replenishment object and the list of GrabAttrs items.
 * Nearly every method is a direct getter or setter over one field, with no validation or
 * cross-field checks. Only two accessors derive a value: getGrabAttributes substitutes an empty
 * list, and getCitys joins three address parts. Because it extends BaseModel, it inherits whatever
 * that class defines.
 */
package com.lanlelio.android.sixcity.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class ShipList extends BaseModel {

    /**
     * Numeric identifiers; the code gives no meaning to any particular value.
     */
    private int UserId;
    private int ShippingCompanyId;
    private String ShippingCompanyName;
    /**
     * ShippingStatus is a numeric code and ShippingStatuName carries its text separately. Nothing
     * here keeps the two consistent, so setting one does not update the other.
     */
    private int ShippingStatus;
    private String ShippingStatuName;
    /**
     * Address parts. Province, City and Area also feed getCitys.
     */
    private String Country;
    private String Province;
    private String City;
    private String Area;
    private String StreetAddress1;
    private String StreetAddress2;
    private String StreetAddress3;
    private String Postalcode;
    private String PhoneNumber;
    private String RecipientName;
    /**
     * The replenishment status code and name are stored apart from the Replenishment object
     * declared below and are not derived from it.
     */
    private int ReplenishmentStatus;
    private String ReplenishmentName;
    private int ShippingWayId;
    private String ShippingWayName;
    /**
     * Backing fields for isBox and isReinforce. Their setters are named setIsBox and
     * setIsReinforce, which do not mirror the getter names.
     */
    private boolean IsBox;
    private boolean IsReinforce;
    /**
     * Weight, volume weight and the three dimensions are whole numbers, so a fractional value must
     * be rounded before it is set.
     */
    private int VolumeWeight;
    private int Weight;
    private int Length;
    private int Width;
    private int Height;
    /**
     * Money values are kept as double, with no rounding applied on get or set.
     */
    private double TotalAmount;
    private double PayableTotalAmount;
    private double CustomsFee;
    private double LocalFee;
    private String Note;
    /**
     * GrabAttributeCount is a stored number in its own right. It is not computed from
     * GrabAttributes and can differ from that list's size.
     */
    private int PackageCount;
    private int GrabAttributeCount;
    private String AppKey;
    private String AppName;
    /**
     * Identity card data are kept as plain strings.
     */
    private String IdCardOpposite;
    private String IdCardPositive;
    private String IdCard;
    private int Score;
    private String Coupon;
    private Replenishment Replenishment;
    /**
     * Stored exactly as given by setGrabAttributes. Reads go through getGrabAttributes, which
     * swaps in an empty list when CollectionUtils.isListEmpty reports this one empty.
     */
    private List<GrabAttrs> GrabAttributes;
    /**
     * Tracking details for the chosen shipping way, each stored only.
     */
    private String ShippingWayCode;
    private String TrackingNumber;
    private String ShippingWayUrl;

    public String getShippingNo() {
        return ShippingNo;
    }

    public void setShippingNo(String shippingNo) {
        ShippingNo = shippingNo;
    }

    /**
     * ShippingNo is an ordinary private field even though it sits after its accessors.
     */
    private String ShippingNo;

    /**
     * When CollectionUtils.isListEmpty reports the stored list empty, a new ArrayList is built on
     * every call, so items added to that returned list are not kept in this object. Otherwise the
     * stored list itself is returned, and changes made to it are shared.
     */
    public List<GrabAttrs> getGrabAttributes() {
        return CollectionUtils.isListEmpty(GrabAttributes) ? new ArrayList<GrabAttrs>() : GrabAttributes;
    }

    /**
     * Joins Province, City and Area with single spaces, so "P", "C" and "A" become "P C A".
     * Province must not be null, because the StringBuilder constructor throws NullPointerException
     * on null. A null City or Area is appended as the text "null".
     */
    public String getCitys(){
        return new StringBuilder(Province).append(" ").append(City).append(" ").append(Area).toString();
    }

    /**
     * Stores the reference as given, null included; no copy is made.
     */
    public void setGrabAttributes(List<GrabAttrs> grabAttributes) {
        GrabAttributes = grabAttributes;
    }



    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getShippingCompanyId() {
        return ShippingCompanyId;
    }

    public void setShippingCompanyId(int shippingCompanyId) {
        ShippingCompanyId = shippingCompanyId;
    }

    public String getShippingCompanyName() {
        return ShippingCompanyName;
    }

    public void setShippingCompanyName(String shippingCompanyName) {
        ShippingCompanyName = shippingCompanyName;
    }

    public int getShippingStatus() {
        return ShippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        ShippingStatus = shippingStatus;
    }

    public String getShippingStatuName() {
        return ShippingStatuName;
    }

    public void setShippingStatuName(String shippingStatuName) {
        ShippingStatuName = shippingStatuName;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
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

    public String getPostalcode() {
        return Postalcode;
    }

    public void setPostalcode(String postalcode) {
        Postalcode = postalcode;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public int getReplenishmentStatus() {
        return ReplenishmentStatus;
    }

    public void setReplenishmentStatus(int replenishmentStatus) {
        ReplenishmentStatus = replenishmentStatus;
    }

    public String getReplenishmentName() {
        return ReplenishmentName;
    }

    public void setReplenishmentName(String replenishmentName) {
        ReplenishmentName = replenishmentName;
    }

    public int getShippingWayId() {
        return ShippingWayId;
    }

    public void setShippingWayId(int shippingWayId) {
        ShippingWayId = shippingWayId;
    }

    public String getShippingWayName() {
        return ShippingWayName;
    }

    public void setShippingWayName(String shippingWayName) {
        ShippingWayName = shippingWayName;
    }

    public boolean isBox() {
        return IsBox;
    }

    public void setIsBox(boolean isBox) {
        IsBox = isBox;
    }

    public boolean isReinforce() {
        return IsReinforce;
    }

    public void setIsReinforce(boolean isReinforce) {
        IsReinforce = isReinforce;
    }

    public int getVolumeWeight() {
        return VolumeWeight;
    }

    public void setVolumeWeight(int volumeWeight) {
        VolumeWeight = volumeWeight;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getLength() {
        return Length;
    }

    public void setLength(int length) {
        Length = length;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getPayableTotalAmount() {
        return PayableTotalAmount;
    }

    public void setPayableTotalAmount(double payableTotalAmount) {
        PayableTotalAmount = payableTotalAmount;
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

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public int getGrabAttributeCount() {
        return GrabAttributeCount;
    }

    public void setGrabAttributeCount(int grabAttributeCount) {
        GrabAttributeCount = grabAttributeCount;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getIdCardOpposite() {
        return IdCardOpposite;
    }

    public void setIdCardOpposite(String idCardOpposite) {
        IdCardOpposite = idCardOpposite;
    }

    public String getIdCardPositive() {
        return IdCardPositive;
    }

    public void setIdCardPositive(String idCardPositive) {
        IdCardPositive = idCardPositive;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getCoupon() {
        return Coupon;
    }

    public void setCoupon(String coupon) {
        Coupon = coupon;
    }

    public String getShippingWayCode() {
        return ShippingWayCode;
    }

    public void setShippingWayCode(String shippingWayCode) {
        ShippingWayCode = shippingWayCode;
    }

    public String getTrackingNumber() {
        return TrackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        TrackingNumber = trackingNumber;
    }

    public String getShippingWayUrl() {
        return ShippingWayUrl;
    }

    public void setShippingWayUrl(String shippingWayUrl) {
        ShippingWayUrl = shippingWayUrl;
    }

    /**
     * Returns the nested Replenishment exactly as stored, which is null until setReplenishment
     * assigns one.
     */
    public Replenishment getReplenishment() {
        return Replenishment;
    }

    public void setReplenishment(Replenishment replenishment) {
        Replenishment = replenishment;
    }

}
