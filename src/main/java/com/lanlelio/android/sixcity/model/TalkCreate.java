/*
 * Serializable pair of a business id and a request URL. The only constructor takes both, so an
 * instance starts with them set, though the setters can change either later.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class TalkCreate implements Serializable {

    public TalkCreate(int businessId, String requestUrl) {
        BusinessId = businessId;
        RequestUrl = requestUrl;
    }

    private String RequestUrl;

    public String getRequestUrl() {
        return RequestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        RequestUrl = requestUrl;
    }

    public int getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(int businessId) {
        BusinessId = businessId;
    }

    private int BusinessId;

}
