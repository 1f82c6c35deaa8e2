/*
 * Completes a WeChat sign-in. onCreate and onNewIntent hand the launching Intent to the SDK, which
 * calls back onReq or onResp on this activity. onResp starts a worker thread that runs
 * fetchUserInfo and then finishes the activity at once, so the thread outlives the screen and uses
 * the application context. fetchUserInfo makes two HTTP GETs through get, with parameters encoded
 * by enc, and turns every failure into null, which skips the broadcast.
 */
package com.lanlelio.android.sixcity.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.WXUserInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 微信回调: WeChat opens this screen with its sign-in answer. The code is exchanged for the user's
 * info, which is broadcast as "com.lanlelio.android.sixcity.wx" with the WX_USERINFO extra; the
 * login and bind screens wait for it. A refused or failed sign-in broadcasts nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The WeChat API host, or the server that the system property sixcity.wechat points at (runs and tests on this machine). */
    private static final String HOST = System.getProperty("sixcity.wechat", "https://api.weixin.qq.com/");
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid), true);
        // handleIntent returns false for an Intent the SDK cannot read; no callback would then
        // finish the screen, so it closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest Intent instead of the one that created the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth answer goes on; other response types and error codes fall
        // straight through to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String code = ((SendAuth.Resp) resp).code;
            final String appId = getString(R.string.wx_appid);
            final Context context = getApplicationContext();
            // The network calls run on this thread, off the main thread; the application context
            // stays valid after finish below.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WXUserInfo info = fetchUserInfo(appId, code);
                    if (info != null) {
                        Intent intent = new Intent("com.lanlelio.android.sixcity.wx");
                        intent.putExtra("WX_USERINFO", info);
                        // setPackage limits delivery to receivers in this app.
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }
                }
            }).start();
        }
        finish();
    }

    /**
     * Exchanges the code for an access token, then reads the user info. Returns null on any failure.
     */
    private static WXUserInfo fetchUserInfo(String appId, String code) {
        try {
            JsonObject token = new Gson().fromJson(get(HOST + "sns/oauth2/access_token?appid=" + enc(appId)
                    + "&secret=" + enc(APP_SECRET) + "&code=" + enc(code) + "&grant_type=authorization_code"), JsonObject.class);
            // The userinfo request needs both access_token and openid, so an answer lacking either
            // ends here.
            if (token == null || !token.has("access_token") || !token.has("openid")) {
                return null;
            }
            String body = get(HOST + "sns/userinfo?access_token=" + enc(token.get("access_token").getAsString())
                    + "&openid=" + enc(token.get("openid").getAsString()));
            WXUserInfo info = new Gson().fromJson(body, WXUserInfo.class);
            // User info without a unionid counts as a failure.
            return info == null || info.getUnionid() == null ? null : info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String enc(String value) throws Exception {
        // A null value is sent as an empty parameter rather than throwing.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s limits on connect and read keep a stalled server from holding the worker thread
        // indefinitely.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads the whole body in 4 KB chunks before decoding it as UTF-8.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // Runs whether reading succeeded or threw, releasing the connection.
            connection.disconnect();
        }
    }
}
