/*
 * A screen that shows and changes which WeChat account and phone number are bound to the signed-in
 * user. onCreate loads the bind list, and updateBindState turns the reply into the bound flags,
 * labels and icons. Tapping a row either asks for confirmation through a dialog or starts a bind;
 * pendingAction records which row asked, and onConfirmed reads it. For WeChat, startWechatAuth
 * sends the WeChat login request while a UserBindReceiver listens for the wx broadcast, and the
 * static accessors let outside code store the WXUserInfo, clear authorizing and call
 * bindWechatAccount. finish always returns RESULT_OK with both flags.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.BindList;
import com.lanlelio.android.sixcity.model.BindModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.model.WXUserInfo;
import com.lanlelio.android.sixcity.util.wechat.WeChatHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PrefsCache;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;
import unnamed.AppUtils;
import unnamed.UserBindCityTypeToken;
import unnamed.UserBindModelTypeToken;
import unnamed.UserBindReceiver;

public class UserBindActivity extends BaseActivity
        implements ResponseCallback, View.OnClickListener, DialogCallback {
    /** 微信登陆. */
    private RelativeLayout wechatLayout;
    /** 手机号码绑定. */
    private RelativeLayout phoneLayout;
    /** 微信icon. */
    private ImageView wechatIcon;
    /** 手机绑定icon. */
    private ImageView phoneIcon;
    /** 微信登陆信息. */
    private TextView wechatNameText;
    /** 手机号码. */
    private TextView phoneText;


    /** 绑定中心. */
    private DataManager dataManager;
    /** 用户登陆信息. */
    private User user;
    /** 微信SDK helper. */
    private WeChatHelper wechatHelper;
    /** 微信绑定广播. */
    private UserBindReceiver wechatReceiver;

    /** 账号绑定情况. */
    private BindModel bindModel;
    /** 微信绑定. */
    private BindList wechatBind;

    /** 微信用户信息. */
    private WXUserInfo wxUserInfo;

    /** 微信绑定. */
    private boolean wechatBound = false;
    /** 手机绑定. */
    private boolean phoneBound = false;
    /** 微信授权. */
    private boolean authorizing = false;
    /** Dialog 确认动作. */
    private int pendingAction = -1;

    /**
     * Each static accessor takes the activity as an argument, so code outside this class can reach
     * its private WeChat state.
     */
    public static WXUserInfo getWxUserInfo(UserBindActivity activity) {
        return activity.wxUserInfo;
    }

    /**
     * Returns the value it stores, so a caller can set it and use it in one expression.
     */
    public static WXUserInfo setWxUserInfo(UserBindActivity activity, WXUserInfo info) {
        activity.wxUserInfo = info;
        return info;
    }

    public static boolean setAuthorizing(UserBindActivity activity, boolean authorizing) {
        activity.authorizing = authorizing;
        return authorizing;
    }

    /**
     * Call only after wxUserInfo is set and user is loaded, since bindWechatAccount reads the
     * unionid, the nickname and the user id.
     */
    public static void invokeBindWechat(UserBindActivity activity) {
        activity.bindWechatAccount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_bind);
        setTitleRes(R.string.bind_account_title_txt);

        dataManager = new DataManager(this, this, getClassName());
        wechatHelper = new WeChatHelper(this);

        initViews();
        bindListeners();

        user = PrefsCache.getUser();
        // Without a cached user no request is sent, and the rows keep their layout state.
        if (user != null) {
            loadBindList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (wechatReceiver == null) {
            wechatReceiver = new UserBindReceiver(this, null);
            // Registered once per instance under the app's wx action, and unregistered in
            // onDestroy.
            registerReceiver(wechatReceiver, new IntentFilter("com.lanlelio.android.sixcity.wx"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wechatReceiver != null) {
            unregisterReceiver(wechatReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onClick and startWechatAuth disable the WeChat row, and coming back to this screen, for
        // example from WeChat, enables it again.
        wechatLayout.setClickable(true);
        // Dismisses the authorization's loading dialog on return; authorizing itself is not
        // cleared here.
        if (authorizing) {
            LoadingDialogHelper.dismissLoading();
        }
    }

    /**
     * 初始化视图.
     */
    private void initViews() {
        wechatIcon = (ImageView) findViewById(R.id.user_bind_wechat_icon);
        phoneIcon = (ImageView) findViewById(R.id.user_bind_phone_icon);
        wechatNameText = (TextView) findViewById(R.id.wechat_bind_txt);
        phoneText = (TextView) findViewById(R.id.phone_bind_txt);
        wechatLayout = (RelativeLayout) findViewById(R.id.wechat_bind_layout);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_bind_layout);
    }

    /**
     * 绑定事件.
     */
    private void bindListeners() {
        findViewById(R.id.top_bar_back).setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2002 comes from openBindPhone, and the BIND_PHONE_NO extra becomes the
        // number shown.
        if (requestCode == 2002
                && resultCode == RESULT_OK && data != null) {
            phoneBound = true;
            phoneText.setText(data.getStringExtra("BIND_PHONE_NO"));
            phoneIcon.setImageResource(R.drawable.separate_icon_setup_mobile_bound);
        }
    }

    /**
     * 更新账号绑定状态.
     */
    private void updateBindState() {
        if (bindModel != null) {
            // Flags and icons only ever move to bound here and are never reset by a later list.
            if (bindModel.isBindPhone()) {
                phoneBound = true;
                phoneText.setText(bindModel.getPhone());
                phoneIcon.setImageResource(R.drawable.separate_icon_setup_mobile_bound);
            }

            List<BindList> binds = bindModel.getBinds();
            for (BindList bindAccount : binds) {
                // Each weixin entry overwrites wechatBind, so if there are several the last one
                // wins; bindWechatAccount later sends its id.
                if ("weixin".equals(bindAccount.getLoginTypeName())) {
                    wechatBound = true;
                    wechatBind = bindAccount;
                    wechatNameText.setText(bindAccount.getNickName());
                    wechatIcon.setImageResource(R.drawable.separate_icon_setup_wechat_bound);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.wechat_bind_layout: {
                // Disabled before branching, so a second tap cannot start another authorization;
                // the unbind branch enables it again at once.
                wechatLayout.setClickable(false);
                // 1 marks the WeChat row and 2 the phone row; onConfirmed acts on the value, and
                // the initial -1 matches neither.
                pendingAction = 1;
                if (wechatBound) { // 取消绑定
                    wechatLayout.setClickable(true);
                    // Confirming this tip reaches onConfirmed, which for action 1 runs the WeChat
                    // authorization again; no separate unbind request is sent from here.
                    DialogUtils.showConfirmDialog(this, getString(R.string.unbind_wechat_tip), null, this);
                } else {
                    startWechatAuth();
                }
                break;
            }
            case R.id.phone_bind_layout:
                pendingAction = 2;
                if (phoneBound) { // 取消绑定
                    // On confirmation onConfirmed calls openBindPhone, which then passes
                    // IS_PHONE_BIND as true if the bind list said so.
                    DialogUtils.showConfirmDialog(this, getString(R.string.unbind_phone_tip), null, this);
                } else {
                    openBindPhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 进入手机绑定界面.
     */
    private void openBindPhone() {
        Intent intent = new Intent(this, BindActivity.class);
        // Before any bind list has arrived this is false.
        intent.putExtra("IS_PHONE_BIND",
                bindModel == null ? Boolean.FALSE : bindModel.isBindPhone());
        startActivityForResult(intent, 2002);
    }

    /**
     * 绑定微信账号.
     */
    private void bindWechatAccount() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        // Id is the known WeChat bind record's id, or 0 when none is known, so a first bind sends
        // Id 0. LoginType is the fixed value 10.
        params.put("Id", wechatBind == null ? 0 : wechatBind.getId());
        params.put("LoginId", wxUserInfo.getUnionid());
        params.put("LoginType", 10);
        params.put("NickName", wxUserInfo.getNickname());
        dataManager.request("user/bind", params, new UserBindCityTypeToken(this).getType());
    }

    /**
     * 加载绑定信息.
     */
    private void loadBindList() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        dataManager.request("user/bind/list", params, new UserBindModelTypeToken(this).getType());
    }

    @Override
    public void onResult(ResponseBase response, String tag) {
        // Dismissed for every reply, so the list request and the bind request share one loading
        // dialog flow.
        LoadingDialogHelper.dismissLoading();

        if ("user/bind/list".equals(tag)) {
            if (response.isSuccess()) {
                bindModel = (BindModel)response.getData();
                updateBindState();
            } else {
                AppUtils.showToastText(response.getMessage());
            }
        } else if ("user/bind".equals(tag)) {
            if (response.isSuccess()) {
                AppUtils.showToastResource(R.string.bind_succeed);
                // On success the label and icon come from wxUserInfo rather than a fresh list, so
                // wechatBind keeps its earlier value.
                wechatBound = true;
                wechatNameText.setText(wxUserInfo.getNickname());
                wechatIcon.setImageResource(R.drawable.separate_icon_setup_wechat_bound);
            } else {
                AppUtils.showToastText(response.getMessage());
            }
        }
    }

    @Override
    public void finish() {
        // The launching intent is reused as the result, so any extras it arrived with go back
        // along with the two flags.
        Intent intent = getIntent();
        intent.putExtra("WECHAT_BIND", wechatBound);
        intent.putExtra("PHONE_BIND", phoneBound);

        // RESULT_OK is set on every exit, including back, so the caller's RESULT_OK check always
        // passes and it reads the flags.
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    public void onConfirmed() {
        if (2 == pendingAction) {
            openBindPhone();
        } else if (1 == pendingAction) {
            startWechatAuth();
        }
    }

    /**
     * 微信认证.
     */
    private void startWechatAuth() {
        // If WeChat is not installed only a toast appears; no dialog is shown and authorizing is
        // left unchanged.
        if (wechatHelper.isWeChatInstalled()) {
            LoadingDialogHelper.showLoading(this, false);
            // Lets onResume dismiss this dialog when the screen comes back from WeChat.
            authorizing = true;
            wechatLayout.setClickable(false);
            wechatHelper.sendLoginRequest();
        } else {
            AppUtils.showToastResource(R.string.wechat_not_install_tip);
        }
    }
}
