/*
 * Describes one order in a list: ids, app key, service, title, number, user, order and
 * replenishment statuses, amounts, fee, note, shipping company, a Replenishment object and its
 * GrabAttrs items. Apart from getGrabAttrs, every member is a plain stored field with a getter and
 * setter.
 */
package com.lanlelio.android.sixcity.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * 订单列表中的订单
 */
public class OrderList extends BaseModel {

  /**
   * GrabAttrs
   */
  private List<GrabAttrs> GrabAttrs;

  /**
   * When CollectionUtils.isListEmpty reports the stored list empty, a fresh ArrayList is built on
   * each call and never stored, so items added to it are lost; otherwise the stored list itself
   * comes back and changes to it stick.
   */
  public List<GrabAttrs> getGrabAttrs() {
    return CollectionUtils.isListEmpty(GrabAttrs) ? new ArrayList<GrabAttrs>() : GrabAttrs;
  }

  private int OrderMoreId;

  public int getOrderMoreId() {
    return OrderMoreId;
  }

  public void setOrderMoreId(int orderMoreId) {
    OrderMoreId = orderMoreId;
  }

  private String AppKey;

  public String getAppKey() {
    return AppKey;
  }

  public void setAppKey(String appKey) {
    AppKey = appKey;
  }

  private int ServiceId;

  public int getServiceId() {
    return ServiceId;
  }

  public void setServiceId(int serviceId) {
    ServiceId = serviceId;
  }

  private String Title;

  public String getTitle() {
    return Title;
  }

  public void setTitle(String title) {
    Title = title;
  }

  private String OrderNo;

  public String getOrderNo() {
    return OrderNo;
  }

  public void setOrderNo(String orderNo) {
    OrderNo = orderNo;
  }

  private int UserId;

  public int getUserId() {
    return UserId;
  }

  public void setUserId(int userId) {
    UserId = userId;
  }

  private int OrderStatus;

  /**
   * OrderStatus and OrderStatusName are set separately, so changing the code does not update the
   * name; ReplenishmentStatus and its name behave the same way.
   */
  public int getOrderStatus() {
    return OrderStatus;
  }

  public void setOrderStatus(int orderStatus) {
    OrderStatus = orderStatus;
  }

  private String OrderStatusName;

  public String getOrderStatusName() {
    return OrderStatusName;
  }

  public void setOrderStatusName(String orderStatusName) {
    OrderStatusName = orderStatusName;
  }

  private int ReplenishmentStatus;

  public int getReplenishmentStatus() {
    return ReplenishmentStatus;
  }

  public void setReplenishmentStatus(int replenishmentStatus) {
    ReplenishmentStatus = replenishmentStatus;
  }

  private String ReplenishmentStatusName;

  public String getReplenishmentStatusName() {
    return ReplenishmentStatusName;
  }

  public void setReplenishmentStatusName(String replenishmentStatusName) {
    ReplenishmentStatusName = replenishmentStatusName;
  }

  private double TotalAmount;

  /**
   * TotalAmount, PayableTotalAmount and ExpressFee are independent; none is computed from the
   * others or from the items in this class.
   */
  public double getTotalAmount() {
    return TotalAmount;
  }

  public void setTotalAmount(double totalAmount) {
    TotalAmount = totalAmount;
  }

  private double PayableTotalAmount;

  public double getPayableTotalAmount() {
    return PayableTotalAmount;
  }

  public void setPayableTotalAmount(double payableTotalAmount) {
    PayableTotalAmount = payableTotalAmount;
  }

  private double ExpressFee;

  public double getExpressFee() {
    return ExpressFee;
  }

  public void setExpressFee(double expressFee) {
    ExpressFee = expressFee;
  }

  private String Note;

  public String getNote() {
    return Note;
  }

  public void setNote(String note) {
    Note = note;
  }

  private int ShippingCompanyId;

  /**
   * ShippingCompanyId and ShippingCompanyName are stored apart, with no lookup between them.
   */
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

  private Replenishment Replenishment;

  public Replenishment getReplenishment() {
    return Replenishment;
  }

  public void setReplenishment(Replenishment replenishment) {
    Replenishment = replenishment;
  }

  /**
   * Stores the given list reference as is; passing an empty list makes getGrabAttrs hand back a
   * fresh empty list rather than this one.
   */
  public void setGrabAttrs(List<GrabAttrs> grabAttrs) {
    GrabAttrs = grabAttrs;
  }
}
