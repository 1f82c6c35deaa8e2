/*
 * Serializable summary of a user's bindings: a phone number, whether that phone is bound, and a
 * list of BindList entries.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

public class BindModel implements Serializable {
    private String Phone;
    private boolean IsBindPhone;
    private List<BindList> Binds;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public boolean isBindPhone() {
        return IsBindPhone;
    }

    public void setIsBindPhone(boolean isBindPhone) {
        IsBindPhone = isBindPhone;
    }

    /**
     * Returns the stored list itself, which is null if never set.
     */
    public List<BindList> getBinds() {
        return Binds;
    }

    public void setBinds(List<BindList> Binds) {
        this.Binds = Binds;
    }
}
