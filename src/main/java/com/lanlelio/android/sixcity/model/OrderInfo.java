package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 收藏列表的条目
 */
public class OrderInfo implements Serializable {

    /**
     * Each field is read and written on its own; nothing checks that the fields agree with each
     * other.
     */
    private String content;     // 内容
    private String type;        // 状态
    /**
     * The like count is an int, while the message count below is kept as a String.
     */
    private int live;           // 喜欢数
    private String userName;    // 用户名
    private String message;     // 留言数
    private String userIcon;    // 用户头像
    /**
     * The only field with a getter but no setter.
     */
    private String orderImg;    // 图片

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getOrderImg() {
        return orderImg;
    }
}
