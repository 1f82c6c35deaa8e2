/*
 * Holds one package record: identifiers, express and shipping company ids and names, a status code
 * and name, dimensions and weights, fees, app identity and a list of GrabAttrs entries, all read
 * and written through plain accessors. The two date strings are stored as given and formatted only
 * on the way out by DateUtils.formatDateTime, so a date setter and its getter do not return the
 * same text. A separate isCheck flag, starting false, holds a selection state that changeCheck
 * flips. The GrabAttrs getter substitutes a new empty list when CollectionUtils.isListEmpty
 * reports the field empty.
 */
package com.lanlelio.android.sixcity.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DateUtils;

public class Packages extends BaseModel {
	/**
	 * Selection flag kept on this object; it starts false and is changed only by setIsCheck and
	 * changeCheck.
	 */
	private boolean	isCheck	= false;

	private String Title;//商品标题
	private String	StoreUrl;//仓库链接
	private double PackageTotalAmount;//商品货值
	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getStoreUrl() {
		return StoreUrl;
	}

	public void setStoreUrl(String storeUrl) {
		StoreUrl = storeUrl;
	}


	public double getPackageTotalAmount() {
		return PackageTotalAmount;
	}

	public void setPackageTotalAmount(double packageTotalAmount) {
		PackageTotalAmount = packageTotalAmount;
	}

	public boolean isCheck() {
		return isCheck;
	}
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	/**
	 * Flips the flag, so two calls in a row restore it: false becomes true, then false again.
	 */
	public void changeCheck() {
		this.isCheck = !isCheck;
	}

	private String StorageTime;

	/**
	 * Formats on every call rather than when the value is set, so no getter ever returns the raw
	 * StorageTime passed to setStorageTime.
	 */
	public String getStorageTime() {
		return DateUtils.formatDateTime(StorageTime);
	}

	public void setStorageTime(String storageTime) {
		StorageTime = storageTime;
	}

	private String PackageNo;

	public String getPackageNo() {
		return PackageNo;
	}

	public void setPackageNo(String packageNo) {
		PackageNo = packageNo;
	}

	private int UserId;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	private String ExpressNumber;

	public String getExpressNumber() {
		return ExpressNumber;
	}

	public void setExpressNumber(String expressNumber) {
		ExpressNumber = expressNumber;
	}

	private int ExpressCompanyId;

	public int getExpressCompanyId() {
		return ExpressCompanyId;
	}

	public void setExpressCompanyId(int expressCompanyId) {
		ExpressCompanyId = expressCompanyId;
	}

	private String ExpressCompanyName;

	public String getExpressCompanyName() {
		return ExpressCompanyName;
	}

	public void setExpressCompanyName(String expressCompanyName) {
		ExpressCompanyName = expressCompanyName;
	}

	private int ShippingCompanyId;

	public int getShippingCompanyId() {
		return ShippingCompanyId;
	}

	public void setShippingCompanyId(int shippingCompanyId) {
		ShippingCompanyId = shippingCompanyId;
	}

	private String ShippingCompanyName;

	public String getShippingCompanyName() {
		return ShippingCompanyName;
	}

	public void setShippingCompanyName(String shippingCompanyName) {
		ShippingCompanyName = shippingCompanyName;
	}

	private int PackageStauts;

	public int getPackageStauts() {
		return PackageStauts;
	}

	public void setPackageStauts(int packageStauts) {
		PackageStauts = packageStauts;
	}

	private String PackageStautsName;

	public String getPackageStautsName() {
		return PackageStautsName;
	}

	public void setPackageStautsName(String packageStautsName) {
		PackageStautsName = packageStautsName;
	}

	/**
	 * Whole-number values set one by one; VolumeWeight is not computed here from Length, Width and
	 * Height.
	 */
	private int VolumeWeight;

	public int getVolumeWeight() {
		return VolumeWeight;
	}

	public void setVolumeWeight(int volumeWeight) {
		VolumeWeight = volumeWeight;
	}

	private int Weight;

	public int getWeight() {
		return Weight;
	}

	public void setWeight(int weight) {
		Weight = weight;
	}

	private int Length;

	public int getLength() {
		return Length;
	}

	public void setLength(int length) {
		Length = length;
	}

	private int Width;

	public int getWidth() {
		return Width;
	}

	public void setWidth(int width) {
		Width = width;
	}

	private int Height;

	public int getHeight() {
		return Height;
	}

	public void setHeight(int height) {
		Height = height;
	}

	private double ShippingFee;

	public double getShippingFee() {
		return ShippingFee;
	}

	public void setShippingFee(double shippingFee) {
		ShippingFee = shippingFee;
	}

	private String PaymentDate;

	/**
	 * Follows the same pattern as getStorageTime: PaymentDate is kept raw and passed through
	 * DateUtils.formatDateTime each time it is read.
	 */
	public String getPaymentDate() {
		return DateUtils.formatDateTime(PaymentDate);
	}

	public void setPaymentDate(String paymentDate) {
		PaymentDate = paymentDate;
	}

	private String DisplayText;

	public String getDisplayText() {
		return DisplayText;
	}

	public void setDisplayText(String displayText) {
		DisplayText = displayText;
	}

	private boolean IsSensitive;

	public boolean isSensitive() {
		return IsSensitive;
	}

	public void setIsSensitive(boolean isSensitive) {
		IsSensitive = isSensitive;
	}

	/**
	 * Stored independently of the GrabAttrs list; nothing in this class keeps this count equal to
	 * that list's size.
	 */
	private int GrabAttributeCount;

	public int getGrabAttributeCount() {
		return GrabAttributeCount;
	}

	public void setGrabAttributeCount(int grabAttributeCount) {
		GrabAttributeCount = grabAttributeCount;
	}

	private int ShippingId;
	public int getShippingId() {
		return ShippingId;
	}

	public void setShippingId(int shippingId) {
		ShippingId = shippingId;
	}
	
	private int OrderId;

	public int getOrderId() {
		return OrderId;
	}

	public void setOrderId(int orderId) {
		OrderId = orderId;
	}

	private String AppKey;

	public String getAppKey() {
		return AppKey;
	}

	public void setAppKey(String appKey) {
		AppKey = appKey;
	}
	
	private String AppName;

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}
	
	private List<GrabAttrs> GrabAttrs;
	
	public List<GrabAttrs> getGrabAttrs() {
		// When the field counts as empty, a new ArrayList is returned, so elements added to that
		// result are not stored back. Otherwise the field's own list is returned, and changes to
		// it affect this object.
		return CollectionUtils.isListEmpty(GrabAttrs) ? new ArrayList<>() : GrabAttrs;
	}

	/**
	 * Stores the given reference without copying, so later changes to the caller's list show
	 * through getGrabAttrs.
	 */
	public void setGrabAttrs(List<GrabAttrs> grabAttrs) {
		GrabAttrs = grabAttrs;
	}
}
