// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.EaseConstant), which is not served.
package com.easemob.easeui;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
}
