package com.lanlelio.android.sixcity.ui.service;

import android.content.Intent;
import android.os.Bundle;

import com.easemob.easeui.EaseConstant;
import com.lanlelio.android.sixcity.R;

import unnamed.AppChatHelper;

/**
 * The customer-service chat. Started by the chat sign-in with the extras "phone", "nickName", "product" and
 * "message_txt", which ChatFragment reads.
 */
public class ChatActivity extends BaseServiceActivity {
    public static ChatActivity instance;
    private ChatFragment chatFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        instance = this;
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putString(EaseConstant.EXTRA_USER_ID, AppChatHelper.SERVICE_IM_ID);
            args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
    }

    /** Sends a text picked in a robot-menu row. */
    public void sendText(String text) {
        chatFragment.sendTextMessage(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rows start the context menu (14) and the rating (26) from this activity, so the fragment hears of them
        // from here.
        if (requestCode == ChatFragment.REQUEST_CODE_CONTEXT_MENU || requestCode == ChatFragment.REQUEST_CODE_SATISFACTION)
            chatFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
    }
}
