/*
 * Groups the problem orders and problem shipments. Both getters return the lists themselves, so a
 * caller that changes a list changes this object.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 问题件：需要处理的订单和运单
 */
public class ProblemOrder implements Serializable {
    private ArrayList<OrderList> Orders;//问题订单
    private ArrayList<ShipList> Shippings;//问题运单

    public ArrayList<OrderList> getOrders() {
        return Orders;
    }

    public ArrayList<ShipList> getShippings() {
        return Shippings;
    }
}
