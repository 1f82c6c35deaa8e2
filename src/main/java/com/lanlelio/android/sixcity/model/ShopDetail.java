/*
 * Serializable holder for a shop's profile: name, link, image, rating text, credit, favorable
 * rate, keeper, popularity, main category, notice, recent activity, address and a list of phone
 * numbers. Every method is a direct getter or setter, with no checks on ranges or formats.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: 店铺详情
 */
public class ShopDetail implements Serializable {

    /**
     * 店铺名称
     */
    private String ShopName;

    /**
     * 店铺URL
     */
    private String ShopUrl;
    /**
     * 店铺图标
     */
    private String ShopImg;
    /**
     * 店铺评分
     */
    private String DynamicComment;
    /**
     * 信用
     */
    private int Credit;
    /**
     * 好评率
     */
    private double FavorableRate;
    /**
     * 掌柜
     */
    private String Shopkeeper;
    /**
     * 人气
     */
    private int Popularity;
    /**
     * 主营产品
     */
    private String SellCategory;
    /**
     * 店铺公告
     */
    private String Signature;
    /**
     * 店铺动态
     */
    private String Dynamic;
    /**
     * 地址
     */
    private String Address;
    /**
     * 电话
     */
    private List<String> Phone;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopUrl() {
        return ShopUrl;
    }

    public void setShopUrl(String shopUrl) {
        ShopUrl = shopUrl;
    }

    public String getShopImg() {
        return ShopImg;
    }

    public void setShopImg(String shopImg) {
        ShopImg = shopImg;
    }

    /**
     * DynamicComment is kept as text rather than a number, and this class does no parsing of it.
     */
    public String getDynamicComment() {
        return DynamicComment;
    }

    public void setDynamicComment(String dynamicComment) {
        DynamicComment = dynamicComment;
    }

    /**
     * Credit and Popularity are ints and FavorableRate is a double. No range is enforced on any of
     * them.
     */
    public int getCredit() {
        return Credit;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }

    public double getFavorableRate() {
        return FavorableRate;
    }

    public void setFavorableRate(double favorableRate) {
        FavorableRate = favorableRate;
    }

    public String getShopkeeper() {
        return Shopkeeper;
    }

    public void setShopkeeper(String shopkeeper) {
        Shopkeeper = shopkeeper;
    }

    public int getPopularity() {
        return Popularity;
    }

    public void setPopularity(int popularity) {
        Popularity = popularity;
    }

    public String getSellCategory() {
        return SellCategory;
    }

    public void setSellCategory(String sellCategory) {
        SellCategory = sellCategory;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getDynamic() {
        return Dynamic;
    }

    public void setDynamic(String dynamic) {
        Dynamic = dynamic;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Returns the stored list itself, which stays null until setPhone is called with a list. No
     * empty-list substitution happens here.
     */
    public List<String> getPhone() {
        return Phone;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getPhone.
     */
    public void setPhone(List<String> phone) {
        Phone = phone;
    }
}
