/*
 * Serializable category record holding a parent id, name, picture, published flag, display order,
 * description, its list of MyWebSite entries and the id and time strings; every accessor stores or
 * returns the value as given.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 网站分类模型
 */
public class WebClass implements Serializable {

    /**
     * ParentId is a primitive int, so a category whose parent was never set reads 0.
     */
    private int ParentId;	//	父级分类Id
    private String Name;	//分类名
    private String Picture;	//图片
    private boolean Published;	//是否发布
    private int DisplayOrder;	//排序值
    private String Description;	//描述
    /**
     * setWebSites keeps the caller's list itself and getWebSites returns that same list, so
     * changes made through either reference show up in this object; serializing a WebClass also
     * serializes this list and every element in it.
     */
    private List<MyWebSite> WebSites;//	网站

    private int Id;             //	主键标识ID
    private String CreateTime;	//创建时间
    private String UpdateTime;	//更新时间

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public boolean getPublished() {
        return Published;
    }

    public void setPublished(boolean published) {
        Published = published;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public List<MyWebSite> getWebSites() {
        return WebSites;
    }

    public void setWebSites(List<MyWebSite> webSites) {
        WebSites = webSites;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
