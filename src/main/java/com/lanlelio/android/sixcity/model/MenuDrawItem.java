/*
 * Holds one side-menu entry, a title and an id string. Both can be changed, and unlike the other
 * models it is not Serializable.
 */
package com.lanlelio.android.sixcity.model;

/**
 * 侧边栏分类菜单项
 */
public class MenuDrawItem {

    private String title;   //显示的标题
    private String url;     //分类Id，第一项为"0"

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
