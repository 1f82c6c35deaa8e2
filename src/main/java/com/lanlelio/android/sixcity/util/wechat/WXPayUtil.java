/*
 * Runs a WeChat Pay app payment in two steps. requestPrepay, on a background thread, builds and
 * signs an XML unified order, posts it to HOST and extracts prepay_id from the reply; back on the
 * main thread it closes the loading dialog and, if an id came back, signs a PayReq and hands it to
 * the WeChat app through the registered IWXAPI. Both requests are signed by sign over a TreeMap,
 * whose key order yields the sorted parameter string the signature is computed from.
 */
package com.lanlelio.android.sixcity.util.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanlelio.android.sixcity.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LoadingDialogHelper;

/**
 * 微信支付: asks WeChat Pay for a prepay id (unified order) for the app's payment number, then hands
 * the signed pay request to WeChat. WeChat answers to wxapi.WXPayEntryActivity, which broadcasts
 * "com.lanlelio.android.WX" when the payment went through.
 */
public class WXPayUtil {
    /** The WeChat Pay host, or the server that the system property sixcity.wechatpay points at (runs and tests on this machine). */
    private static final String HOST = System.getProperty("sixcity.wechatpay", "https://api.mch.weixin.qq.com/");
    /**
     * The merchant id is sent in both requests; the API key is only appended to the string being
     * signed and never sent itself.
     */
    private static final String MCH_ID = "YOUR_WX_MCH_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";
    /**
     * Sent with the unified order as the address WeChat Pay reports the payment outcome to.
     */
    private static final String NOTIFY_URL = "http://api.shop.example/payment/notify/weixinpay";

    private final Activity activity;
    private final IWXAPI api;
    private final String appId;
    /**
     * Bound to the main looper, so the dialog and sendReq run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WXPayUtil(Activity activity) {
        this.activity = activity;
        appId = activity.getString(R.string.wx_appid);
        // registerApp runs once here, before any sendReq from this instance.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    /**
     * The amount is in yuan; WeChat Pay takes fen. The caller's loading dialog is closed once the
     * request has been handed to WeChat, or when no prepay id could be had.
     */
    public void requestPrepay(final String body, final double amount, final String outTradeNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Yuan to fen with rounding: 12.34 gives 1234; rounding matters because 0.29 * 100
                // is 28.999999999999996 as a double and truncating would give 28.
                final String prepayId = unifiedOrder(body, Math.round(amount * 100), outTradeNo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed either way; when no prepay id came back the payment just stops
                        // here.
                        LoadingDialogHelper.dismissLoading();
                        if (prepayId != null) {
                            sendPayReq(prepayId);
                        }
                    }
                });
            }
        }).start();
    }

    private void sendPayReq(String prepayId) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = MCH_ID;
        req.prepayId = prepayId;
        // Timestamp in seconds; the package value is the fixed string the app payment expects.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The client signature covers exactly these six keys, which the TreeMap orders appid,
        // noncestr, package, partnerid, prepayid, timestamp.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        api.sendReq(req);
    }

    /**
     * Returns the prepay id, or null when WeChat Pay cannot be reached or refuses the order.
     */
    private String unifiedOrder(String body, long totalFee, String outTradeNo) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", appId);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", nonce());
        params.put("body", body);
        params.put("out_trade_no", outTradeNo);
        params.put("total_fee", String.valueOf(totalFee));
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", NOTIFY_URL);
        params.put("trade_type", "APP");
        // Computed before "sign" is put in, so the signature does not cover itself.
        params.put("sign", sign(params));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Each value is wrapped in CDATA so characters like & or < in the body stay inside the
            // element.
            xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
        }
        xml.append("</xml>");
        try {
            // HOST must end with a slash for this path; connect and read each time out after 15 s.
            HttpURLConnection connection = (HttpURLConnection) new URL(HOST + "pay/unifiedorder").openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            try {
                OutputStream out = connection.getOutputStream();
                out.write(xml.toString().getBytes("UTF-8"));
                out.close();
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] bytes = new byte[4096];
                int n;
                while ((n = in.read(bytes)) != -1) {
                    buffer.write(bytes, 0, n);
                }
                in.close();
                String reply = buffer.toString("UTF-8");
                // Both codes must be SUCCESS: a reply with return_code SUCCESS but result_code
                // FAIL yields null.
                if (!"SUCCESS".equals(field(reply, "return_code")) || !"SUCCESS".equals(field(reply, "result_code"))) {
                    return null;
                }
                return field(reply, "prepay_id");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String field(String xml, String name) {
        // Returns the first element's text with or without CDATA: "<x><![CDATA[abc]]></x>" and
        // "<x>abc</x>" both give "abc"; null when absent.
        Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String nonce() {
        // 32 random hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * WeChat Pay signature: MD5 over the sorted key=value pairs plus the API key, upper case.
     */
    private static String sign(Map<String, String> sorted) {
        // Example: {a=1, b=2} with key K signs "a=1&b=2&key=K"; the MD5 is then written as
        // upper-case hex.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two upper-case hex digits per byte; negative bytes print as unsigned, -1 as
                // "FF".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are standard on Java, so the checked exceptions are only rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
