/*
 * Holds one tier of a box limit, a count and its price, both read-only.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 箱子限制的一档：数量和价格
 */
public class Value implements Serializable {
    private int Number;//数量
    private double Price;//价格

    public int getNumber() {
        return Number;
    }

    public double getPrice() {
        return Price;
    }
}
