/*
 * Holds one entry of a balance or points history. All five values are set once through the
 * constructor and can then only be read.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 余额或积分的一条明细
 */
public class DetailBase implements Serializable {
    /**
     * Kept as text exactly as given, so any sign or number format is left to whoever builds the
     * entry.
     */
    private String num;//变动数额
    private int type;//2 收入, 4 支出
    private String time;//时间
    private String balance;//变动后的余额或积分
    private String description;//描述

    public DetailBase(String num, int type, String time, String balance, String description) {
        this.num = num;
        this.type = type;
        this.time = time;
        this.balance = balance;
        this.description = description;
    }

    public String getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getBalance() {
        return balance;
    }

    public String getDescription() {
        return description;
    }
}
