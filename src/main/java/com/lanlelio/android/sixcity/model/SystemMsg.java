/*
 * Holds a system message's title and body text plus a show flag, on top of BaseModel.
 */
package com.lanlelio.android.sixcity.model;

public class SystemMsg extends BaseModel {
    private String MsgTitle;
    private String SystemMessage;
    /**
     * Defaults to false, so isShow returns false until setIsShow(true) is called.
     */
    private boolean isShow;

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public String getSystemMessage() {
        return SystemMessage;
    }

    public void setSystemMessage(String systemMessage) {
        SystemMessage = systemMessage;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
