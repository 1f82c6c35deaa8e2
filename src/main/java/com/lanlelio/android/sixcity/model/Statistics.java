/*
 * Serializable set of four counters for packages, problem items, items in delivery and orders,
 * held as ints with direct getters and setters. Each starts at 0 until it is set, and none is
 * derived from another.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class Statistics implements Serializable {
    private int PackageCount;//包裹数量
    private int ProblemCount;//问题件数量
    private int ShippingCount;//正在配送数量
    private int OrderCount;//数量

    /**
     * No bounds are enforced, so a negative count is stored as given.
     */
    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int orderCount) {
        OrderCount = orderCount;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public int getProblemCount() {
        return ProblemCount;
    }

    public void setProblemCount(int problemCount) {
        ProblemCount = problemCount;
    }

    public int getShippingCount() {
        return ShippingCount;
    }

    public void setShippingCount(int shippingCount) {
        ShippingCount = shippingCount;
    }
}
