/*
 * One linked login entry on top of BaseModel: a login type code and name, a login id and a
 * nickname.
 */
package com.lanlelio.android.sixcity.model;

public class BindList extends BaseModel {
    private String LoginTypeName;
    private int LoginType;
    private String LoginId;
    private String NickName;

    public String getLoginTypeName() {
        // Lower-cases the stored name, so "Phone" becomes "phone". LoginTypeName must be set
        // first, since calling toLowerCase on null throws.
        return LoginTypeName.toLowerCase();
    }

    public void setLoginTypeName(String loginTypeName) {
        LoginTypeName = loginTypeName;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
