// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.EMChat), which is not served: keeps the
// signed-in account on the device, so a user stays signed in across app starts as with the SDK's auto-login.
package com.easemob.chat;

import android.content.Context;
import android.content.SharedPreferences;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();
    private SharedPreferences prefs;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void setAppkey(String appkey) {
    }

    /** Prepares the on-device store and signs the last account in again. */
    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("easemob_session", Context.MODE_PRIVATE);
        EMChatManager manager = EMChatManager.getInstance();
        manager.init(context);
        manager.restoreSession(prefs.getString("user", null));
        if (manager.getCurrentUser() != null)
            manager.loadAllConversations();
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    synchronized void saveSession(String user) {
        if (prefs != null)
            prefs.edit().putString("user", user).apply();
    }
}
