/*
 * Holds the WeChat user data kept by the app: nickname, avatar address and unionid. The lower-case
 * field names differ from the other models.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 微信用户信息
 */
public class WXUserInfo implements Serializable {

    private String nickname;    // 昵称
    private String headimgurl;  // 头像地址
    /**
     * The unionid is the value to use when one user must be recognised across several apps of the
     * same open-platform account.
     */
    private String unionid;     // 用户在开放平台下的统一标识

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
