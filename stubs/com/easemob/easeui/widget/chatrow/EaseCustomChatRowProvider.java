// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider), which is not served.
package com.easemob.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    /** How many custom types getCustomChatRowType may return (they run from 1 to this count). */
    int getCustomChatRowTypeCount();

    /** 0 when the message gets a built-in row. */
    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
