/*
 * Application object holding the singleton reference, one lazily created Volley request queue
 * shared by all screens, and the list of live activities that BaseActivity adds to and removes
 * from. On start it sets up Bugtags and the chat SDK, using the channel from ChannelConfig as the
 * chat app key.
 */
package com.lanlelio.android.sixcity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bugtags.library.Bugtags;
import com.easemob.chat.EMChat;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

import java.util.LinkedList;
import java.util.List;

import unnamed.AppChatHelper;
import unnamed.AppConfig;
import unnamed.ChannelConfig;
import unnamed.ImageFileUtils;
import unnamed.PrefsCache;

public class LanlelioApp extends Application {
    private static LanlelioApp instance;
    private RequestQueue requestQueue;
    private List<Activity> activities;

    @Override
    public void onCreate() {
        super.onCreate();
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0);
        // getInstance returns null until this line runs.
        instance = this;
        activities = new LinkedList<>();
        ChannelConfig config = ChannelConfig.from(this);
        String channel = config.getChannel();
        EMChat.getInstance().setAppkey(channel);
        AppChatHelper.getInstance().init(instance);
    }

    public static LanlelioApp getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // Created on first use and reused afterwards, so every cancelRequests call acts on the
        // same queue.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    public void cancelRequests(String tag) {
        getRequestQueue().cancelAll(tag);
    }

    public void finishAllActivities() {
        // Each activity is only asked to finish; it leaves the list later, when
        // BaseActivity.onDestroy runs.
        for (Activity activity : activities)
            if (activity != null) activity.finish();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void logout(Context context) {
        PrefsCache.removeKey("UserInfo");
        ImageFileUtils.deleteAvatar();
        AppConfig.retryCount = 0;
        Intent intent = new Intent(context, FragmentTabActivity.class);
        intent.putExtra("hostTab", 2);
        // Needs a context that can start activities directly, because no FLAG_ACTIVITY_NEW_TASK is
        // added.
        context.startActivity(intent);
    }
}
