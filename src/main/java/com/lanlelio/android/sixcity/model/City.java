/*
 * Region node that can form a tree. Each City has an id, a parent id, a type, a name, a zip code
 * and a list of child City nodes. Unlike BaseModel, it returns its time strings unchanged.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class City implements Serializable {

    private int Id;
    private int ParentId;
    private int Type;
    private String Name;
    private String Zip;
    private String CreateTime;
    private String UpdateTime;
    /**
     * Children nest recursively, so serializing a City also writes its whole subtree.
     */
    private List<City> Children;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    public List<City> getChildren() {
        // Never null: when Children is null or empty, a new empty list is returned, so additions
        // to it are not kept.
        return CollectionUtils.isListEmpty(Children) ? new ArrayList<City>() : Children;
    }

    public void setChildren(List<City> children) {
        Children = children;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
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
