// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which is not served. WeChat counts as installed when
// the package com.tencent.mm is on the device; requests go to it by intent, and its answer comes back to the
// app's wxapi.WXEntryActivity (sign-in) or wxapi.WXPayEntryActivity (pay) as intent extras (read by
// handleIntent), as with the SDK. Billing: nothing is paid unless that answer carries errcode 0.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext() == null ? context : context.getApplicationContext(), appId);
    }

    private static final class WXApi implements IWXAPI {
        private final Context context;
        private String appId;

        WXApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            // No registration is sent to WeChat here; the result is only whether the WeChat
            // package is installed.
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !isWXAppInstalled()) {
                return false;
            }
            Bundle extras = new Bundle();
            extras.putInt("_wxapi_command_type", req.getType());
            extras.putString("_wxapi_basereq_transaction", req.transaction);
            extras.putString("_mmessage_appPackage", context.getPackageName());
            extras.putString("_mmessage_appId", appId);
            if (req instanceof SendAuth.Req) {
                extras.putString("_wxapi_sendauth_req_scope", ((SendAuth.Req) req).scope);
                extras.putString("_wxapi_sendauth_req_state", ((SendAuth.Req) req).state);
            }
            if (req instanceof PayReq) {
                PayReq pay = (PayReq) req;
                extras.putString("_wxapi_payreq_appid", pay.appId);
                extras.putString("_wxapi_payreq_partnerid", pay.partnerId);
                extras.putString("_wxapi_payreq_prepayid", pay.prepayId);
                extras.putString("_wxapi_payreq_packagevalue", pay.packageValue);
                extras.putString("_wxapi_payreq_noncestr", pay.nonceStr);
                extras.putString("_wxapi_payreq_timestamp", pay.timeStamp);
                extras.putString("_wxapi_payreq_sign", pay.sign);
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_PACKAGE + ".plugin.base.stub.WXEntryActivity"));
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            int type = intent.getIntExtra("_wxapi_command_type", 0);
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp resp = new SendAuth.Resp();
                // A sign-in answer with no errcode extra reads as ERR_OK, while a pay answer with
                // none reads as ERR_USER_CANCEL.
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
                resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                handler.onResp(resp);
                return true;
            }
            // Billing: a pay answer counts as paid only when WeChat (or a test playing it) sends
            // errcode 0; without one it reads as cancelled by the user.
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
                resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
                resp.prepayId = intent.getStringExtra("_wxapi_payresp_prepayid");
                handler.onResp(resp);
                return true;
            }
            return false;
        }
    }
}
