/*
 * One named expense with its numeric value and a selection flag.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class Cost implements Serializable {
    private String Name;//expense name
    private double Value;//expense value
    /**
     * Unlike the other fields, its name starts lowercase. It is read with isCheck and written with
     * setIsCheck, and is false until set.
     */
    private boolean isCheck;//Whether to choose

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        Value = value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

}
