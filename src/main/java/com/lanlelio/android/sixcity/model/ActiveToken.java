/*
 * Serializable holder for a single string, SmsToken, exposed through a getter and setter.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class ActiveToken implements Serializable {

    private String SmsToken;

    public String getSmsToken() {
        return SmsToken;
    }

    public void setSmsToken(String SmsToken) {
        this.SmsToken = SmsToken;
    }
}
