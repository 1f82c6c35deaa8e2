/*
 * Serializable parent for models that share an integer Id and creation and update time strings.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.DateUtils;

/**
 * Base model
 */
public class BaseModel implements Serializable {

    //ID
    private int Id;

    //The creation time
    private String CreateTime;

    //The update time
    private String UpdateTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    /**
     * Stores the raw string but returns it through DateUtils.formatDateTime, so the getter's
     * output can differ from what was set.
     */
    public String getCreateTime() {
        return DateUtils.formatDateTime(CreateTime);
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getUpdateTime() {
        return DateUtils.formatDateTime(UpdateTime);
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

}
