/*
 * Launch screen with two paths, chosen by AppConfig.logEnabled. When it is true, the screen shows
 * a splash, warms the cached login-method and app-info data, and posts a MessageSender carrying
 * the intent's link to a LaunchHandler two seconds later. When it is false, the screen sends any
 * link straight to a product screen and closes. The back key marks the screen inactive, and
 * outside code can read that through isActive.
 */
package com.lanlelio.android.sixcity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;

import unnamed.AppConfig;
import unnamed.AppInfoResponseType;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.LaunchHandler;
import unnamed.LoginResponseType;
import unnamed.MessageSender;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;

public class MainActivity extends BaseActivity implements ResponseCallback {
    private DataManager dataManager;

    public static boolean isActive(MainActivity activity) {
        return activity.active;
    }

    public final Handler handler;
    private boolean active;

    public MainActivity() {
        active = true;
        handler = new LaunchHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        String message = AppUtils.extractUrl(getIntent().getDataString());
        if (AppConfig.logEnabled) {
            setContentView(R.layout.layout_launch);
            dataManager = new DataManager(this, this, getClassName());
            loadInitialData();
            handler.postDelayed(new MessageSender(this, message), 2000L);
        } else {
            if (!TextUtils.isEmpty(message)) {
                AppNavigator.startProduct(this, null, message, 4);
                finish();
            } else {
                finish();
            }
        }
    }

    private void loadInitialData() {
        // Each response is cached for 86400000 ms, which is 24 hours, under a key equal to its
        // URL.
        dataManager.requestCached("app/login/methods", null, new LoginResponseType(this).getType(), "app/login/methods", 86400000L);
        dataManager.requestCached("app/info", null, new AppInfoResponseType(this).getType(), "app/info", 86400000L);
    }

    @Override
    public void onResult(ResponseBase data, String url) {
        // Only app/info results are stored; the login-methods response is ignored here.
        if ("app/info".equals(url)) {
            if (data.isSuccess()) {
                AppInfo info = (AppInfo) data.getData();
                if (info != null) PrefsCache.saveAppInfo(info);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back bypasses BaseActivity.onKeyDown, so no loading dialog is dismissed and no
            // keyboard is hidden. Setting logEnabled to true makes the next launch take the splash
            // path.
            active = false;
            AppConfig.logEnabled = true;
            LanlelioApp.getInstance().cancelRequests(getClass().getSimpleName());
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
