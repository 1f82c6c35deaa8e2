/*
 * Describes one purchase item inside an order: product identity and links, store data, prices in
 * two currencies, a rate, a fee, sizes, statuses and a local selection flag. Every field other
 * than the flag is a plain stored value with no checks or derived getters. The only behaviour is
 * the isCheck flag, which starts true and can be toggled or set directly.
 */
package com.lanlelio.android.sixcity.model;

/**
 * 代购需求Model 对应于服务器的 GrabAttrs
 */
public class GrabAttrs extends BaseModel {
  /**
   * 备注说明
   */
  private String AttributeDescription;

  public String getAttributeDescription() {
    return AttributeDescription;
  }

  public void setAttributeDescription(String attributeDescription) {
    AttributeDescription = attributeDescription;
  }

  /**
   * 国家ID
   */
  private int CountryId;

  public int getCountryId() {
    return CountryId;
  }

  public void setCountryId(int countryId) {
    CountryId = countryId;
  }

  /**
   * 图片地址
   */
  private String Cover;

  public String getCover() {
    return Cover;
  }

  public void setCover(String cover) {
    Cover = cover;
  }

  /**
   * 币种代码
   */
  private String CurrencyCode;

  /**
   * CurrencyCode and CurrencySign are stored separately; nothing checks that the sign matches the
   * code.
   */
  public String getCurrencyCode() {
    return CurrencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    CurrencyCode = currencyCode;
  }

  /**
   * 币种符号
   */
  private String CurrencySign;

  public String getCurrencySign() {
    return CurrencySign;
  }

  public void setCurrencySign(String currencySign) {
    CurrencySign = currencySign;
  }

  /**
   * 运费
   */
  private double ExpressFee;

  /**
   * ExpressFee is not added into Price, UnitPrice or any total within this class.
   */
  public double getExpressFee() {
    return ExpressFee;
  }

  public void setExpressFee(double expressFee) {
    ExpressFee = expressFee;
  }

  /***
   * 商品编码
   */
  private String GrabAttributeNo;

  public String getGrabAttributeNo() {
    return GrabAttributeNo;
  }

  public void setGrabAttributeNo(String grabAttributeNo) {
    GrabAttributeNo = grabAttributeNo;
  }

  /**
   * 高度
   */
  private int Height;

  /**
   * Height, Length, Weight and Width are ints, so they default to 0 when never set and cannot hold
   * fractions.
   */
  public int getHeight() {
    return Height;
  }

  public void setHeight(int height) {
    Height = height;
  }

  /**
   * 是否敏感
   */
  private boolean IsSensitive;

  /**
   * Defaults to false; the getter is isSensitive and the setter setIsSensitive.
   */
  public boolean isSensitive() {
    return IsSensitive;
  }

  public void setIsSensitive(boolean isSensitive) {
    IsSensitive = isSensitive;
  }

  /**
   * 长度
   */
  private int Length;

  public int getLength() {
    return Length;
  }

  public void setLength(int length) {
    Length = length;
  }

  /**
   * 商品名称
   */
  private String Name;

  public String getName() {
    return Name;
  }

  public void setName(String name) {
    Name = name;
  }

  /**
   * 备注
   */
  private String Note;

  public String getNote() {
    return Note;
  }

  public void setNote(String note) {
    Note = note;
  }

  /**
   * 操作类型
   */
  private int Operation;

  /**
   * Operation is a bare int code; this class defines no named values for it.
   */
  public int getOperation() {
    return Operation;
  }

  public void setOperation(int operation) {
    Operation = operation;
  }

  /**
   * 订单ID
   */
  private int OrderId;

  public int getOrderId() {
    return OrderId;
  }

  public void setOrderId(int orderId) {
    OrderId = orderId;
  }

  /**
   * 原始币种代码
   */
  private String OriginalCurrencyCode;

  /**
   * The original currency fields sit beside CurrencyCode and CurrencySign, and OriginalPrice
   * beside Price; no conversion between the two sets happens here.
   */
  public String getOriginalCurrencyCode() {
    return OriginalCurrencyCode;
  }

  public void setOriginalCurrencyCode(String originalCurrencyCode) {
    OriginalCurrencyCode = originalCurrencyCode;
  }

  /**
   * 原始币种符号
   */
  private String OriginalCurrencySign;

  public String getOriginalCurrencySign() {
    return OriginalCurrencySign;
  }

  public void setOriginalCurrencySign(String originalCurrencySign) {
    OriginalCurrencySign = originalCurrencySign;
  }

  /**
   * 原始币种价格
   */
  private double OriginalPrice;

  public double getOriginalPrice() {
    return OriginalPrice;
  }

  public void setOriginalPrice(double originalPrice) {
    OriginalPrice = originalPrice;
  }

  /**
   * 包裹Id
   */
  private int PackageId;

  public int getPackageId() {
    return PackageId;
  }

  public void setPackageId(int packageId) {
    PackageId = packageId;
  }

  /**
   * 图片
   */
  private String Pictures;

  /**
   * Pictures is a single String, not a list; nothing here splits it.
   */
  public String getPictures() {
    return Pictures;
  }

  public void setPictures(String pictures) {
    Pictures = pictures;
  }

  /**
   * 商品单价
   */
  private double Price;

  /**
   * Price, UnitPrice and OriginalPrice are independent fields; none is computed from Quantity,
   * Rate or another price in this class.
   */
  public double getPrice() {
    return Price;
  }

  public void setPrice(double price) {
    Price = price;
  }

  /**
   * 商品状态
   */
  private String ProductStautName;

  public String getProductStautName() {
    return ProductStautName;
  }

  public void setProductStautName(String productStautName) {
    ProductStautName = productStautName;
  }

  /**
   * 商品状态
   */
  private int ProductStauts;

  /**
   * ProductStauts and ProductStautName are set independently, so storing a new code leaves the
   * name unchanged.
   */
  public int getProductStauts() {
    return ProductStauts;
  }

  public void setProductStauts(int productStauts) {
    ProductStauts = productStauts;
  }

  /**
   * 数量
   */
  private int Quantity;

  /**
   * No bound is enforced; zero or negative quantities are stored as given.
   */
  public int getQuantity() {
    return Quantity;
  }

  public void setQuantity(int quantity) {
    Quantity = quantity;
  }

  /**
   * ReplenishmentStatus
   */
  private int ReplenishmentStatus;

  public int getReplenishmentStatus() {
    return ReplenishmentStatus;
  }

  /**
   * ReplenishmentStatus is a bare int code like Operation, with no named values here.
   */
  public void setReplenishmentStatus(int replenishmentStatus) {
    ReplenishmentStatus = replenishmentStatus;
  }

  /**
   * Sku
   */
  private String Sku;

  public String getSku() {
    return Sku;
  }

  public void setSku(String sku) {
    Sku = sku;
  }

  /**
   * SkuId
   */
  private String SkuId;

  public String getSkuId() {
    return SkuId;
  }

  public void setSkuId(String skuId) {
    SkuId = skuId;
  }

  /**
   * StoreLogo
   */
  private String StoreLogo;

  public String getStoreLogo() {
    return StoreLogo;
  }

  public void setStoreLogo(String storeLogo) {
    StoreLogo = storeLogo;
  }

  /***
   * StoreName
   */
  private String StoreName;

  public String getStoreName() {
    return StoreName;
  }

  public void setStoreName(String storeName) {
    StoreName = storeName;
  }

  /**
   * StoreUrl
   */
  private String StoreUrl;

  public String getStoreUrl() {
    return StoreUrl;
  }

  public void setStoreUrl(String storeUrl) {
    StoreUrl = storeUrl;
  }

  /***
   * UnitPrice
   */
  private double UnitPrice;

  public double getUnitPrice() {
    return UnitPrice;
  }

  public void setUnitPrice(double unitPrice) {
    UnitPrice = unitPrice;
  }

  /**
   * Url
   */
  private String Url;

  public String getUrl() {
    return Url;
  }

  public void setUrl(String url) {
    Url = url;
  }

  /**
   * WebSiteId
   */
  private int WebSiteId;

  public int getWebSiteId() {
    return WebSiteId;
  }

  public void setWebSiteId(int webSiteId) {
    WebSiteId = webSiteId;
  }

  /**
   * 重量
   */
  private int Weight;

  public int getWeight() {
    return Weight;
  }

  public void setWeight(int weight) {
    Weight = weight;
  }

  /**
   * 宽度
   */
  private int Width;

  public int getWidth() {
    return Width;
  }

  public void setWidth(int width) {
    Width = width;
  }

  private double Rate;

  /**
   * Rate is only held; nothing in this class multiplies any price by it.
   */
  public double getRate() {
    return Rate;
  }

  public void setRate(double rate) {
    Rate = rate;
  }

  /**
   * Defaults to true, so each newly built item counts as checked until changeCheck or setIsCheck
   * clears it.
   */
  private boolean isCheck = true;

  /**
   * Flips the flag: starting from true, one call gives false and a second call gives true again.
   */
  public void changeCheck() {
    this.isCheck = !isCheck;
  }

  public boolean isCheck() {
    return isCheck;
  }

  public void setIsCheck(boolean isCheck) {
    this.isCheck = isCheck;
  }
}
