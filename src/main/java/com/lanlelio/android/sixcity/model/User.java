/*
 * Serializable user record holding an id, two time strings, phone, face and nickname, each stored
 * and returned unchanged by plain accessors.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 用户模型
 */
public class User implements Serializable{

    /**
     * Id is a primitive int, so a User that never had setId called reports 0.
     */
    private int Id;             //	主键标识ID
    private String CreateTime;	//创建时间
    private String UpdateTime;	//更新时间
    private String Phone;	    //  用户手机号
    private String Face;        //  用户头像
    private String NickName;    //	用户昵称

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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getFace() {
        return Face;
    }

    public void setFace(String face) {
        Face = face;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    /**
     * getTelephone and setTelephone are a second name for Phone: they read and write the same
     * field as getPhone and setPhone, so a value set through either pair is seen by both.
     */
    public String getTelephone() {
        return Phone;
    }

    public void setTelephone(String telephone) {
        Phone = telephone;
    }
}
