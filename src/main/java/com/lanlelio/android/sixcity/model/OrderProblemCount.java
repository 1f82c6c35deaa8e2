/*
 * Holds the number of problem items, read through getProblemCount.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 问题件数量
 */
public class OrderProblemCount implements Serializable {
    private int ProblemCount;//问题件数量

    public int getProblemCount() {
        return ProblemCount;
    }
}
