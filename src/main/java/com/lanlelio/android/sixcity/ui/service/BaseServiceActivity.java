package com.lanlelio.android.sixcity.ui.service;

import android.os.Bundle;

import com.easemob.chat.EMChatManager;
import com.lanlelio.android.sixcity.BaseActivity;

import unnamed.ConnectionListener;

/**
 * Base of the chat screens: while one is open it listens to the chat connection, so a removed account or a sign-in
 * elsewhere logs the chat out and closes the chat.
 */
public class BaseServiceActivity extends BaseActivity {
    private ConnectionListener connectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionListener = new ConnectionListener(this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onDestroy() {
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }
}
