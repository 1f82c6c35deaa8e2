/*
 * Plain data holder for one conversation message: each field is read and written through its own
 * getter and setter, which store the value as given with no checks or conversion.
 */
package com.lanlelio.android.sixcity.model;

/**
 * 会话消息
 *
 */
public class TalkMsg extends BaseModel{

    /**
     * All ids, the status and the session type are primitive ints, so a message built without
     * setting them reads 0 for each; only MsgContent can be null.
     */
    private int  BusinessId;   //	关联的业务id
    private String MsgContent;	//内容
    private int MsgStatus;	//消息状态
    private int ReceiverId;
    private int SenderId;
    private int SessionType; //消息会话类型
    private int TalkId;

    public int getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(int businessId) {
        BusinessId = businessId;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public int getMsgStatus() {
        return MsgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        MsgStatus = msgStatus;
    }

    public int getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(int receiverId) {
        ReceiverId = receiverId;
    }

    public int getSenderId() {
        return SenderId;
    }

    public void setSenderId(int senderId) {
        SenderId = senderId;
    }

    public int getSessionType() {
        return SessionType;
    }

    public void setSessionType(int sessionType) {
        SessionType = sessionType;
    }

    public int getTalkId() {
        return TalkId;
    }

    public void setTalkId(int talkId) {
        TalkId = talkId;
    }
}
