/*
 * Serializable pair of a time string and a content string.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.DateUtils;

public class ExpressData implements Serializable {
    private String CurrentTime;
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Returns the time through DateUtils.formatDateTime rather than as stored.
     */
    public String getCurrentTime() {
        return DateUtils.formatDateTime(CurrentTime);
    }

    public void setCurrentTime(String currentTime) {
        CurrentTime = currentTime;
    }

}
