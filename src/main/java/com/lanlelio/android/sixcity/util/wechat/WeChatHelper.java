package com.lanlelio.android.sixcity.util.wechat;

import android.app.Activity;

import com.lanlelio.android.sixcity.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录: registers the app with WeChat and asks WeChat for sign-in. WeChat answers to
 * wxapi.WXEntryActivity, which broadcasts the user info ("com.lanlelio.android.sixcity.wx").
 */
public class WeChatHelper {
    private IWXAPI api;

    public WeChatHelper(Activity activity) {
        String appId = activity.getString(R.string.wx_appid);
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    public void sendLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sixcity_login";
        api.sendReq(req);
    }
}
