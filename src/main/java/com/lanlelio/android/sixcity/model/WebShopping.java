package com.lanlelio.android.sixcity.model;

/**
 * 购物网站列表项；字段同 MyWebSite
 */
public class WebShopping extends MyWebSite {

}
