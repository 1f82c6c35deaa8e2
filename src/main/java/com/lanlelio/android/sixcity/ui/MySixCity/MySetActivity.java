/*
 * A settings screen whose rows open other screens for the signed-in user, and which marks the
 * accounts bound to that user. onCreate reads the cached user, wires the rows to onClick and asks
 * DataManager for the bind list. The reply reaches onResult under the request path as its tag, and
 * the returned BindModel turns icons to their bound images. The password, binding, address and
 * unbind rows go through redirectToLoginIfNeeded first. The bind screen's result is read in
 * onActivityResult so the icons update without a new request, and a download-complete receiver
 * lives from the first onStart until onDestroy.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.BindList;
import com.lanlelio.android.sixcity.model.BindModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppNavigator;
import unnamed.BindModelResponseToken;
import unnamed.DialogDismissListener;
import unnamed.DialogUtils;
import unnamed.DownloadReceiver;
import unnamed.LoadingDialogHelper;
import unnamed.LogoutConfirmListener;
import unnamed.ResponseCallback;
import unnamed.AppUtils;
import unnamed.PrefsCache;

public class MySetActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    /** 修改密码布局. */
    private RelativeLayout passwordLayout;
    /** 账号绑定布局. */
    private RelativeLayout bindLayout;
    /** 地址管理布局. */
    private RelativeLayout cacheLayout;
    /** 隐私协议布局. */
    private RelativeLayout privacyLayout;
    /**
     * Row with id logout_layout; onClick answers its tap by showing the download dialog from
     * DialogUtils.
     */
    private RelativeLayout logoutLayout;
    /** 意见反馈布局. */
    private RelativeLayout feedbackLayout;
    /** 去应用商店评分布局. */
    private RelativeLayout rateLayout;
    /** 关于布局. */
    private RelativeLayout aboutLayout;
    /** 退出登陆布局. */
    private RelativeLayout unbindLayout;
    /** 手机绑定图标. */
    private ImageView phoneBindIcon;
    /** 微信绑定图标. */
    private ImageView wechatBindIcon;

    /** Intent. */
    private Intent launchIntent;
    /** 用户登陆信息. */
    private User user;
    /** 数据中心. */
    private DataManager dataManager;
    /** 账号绑定. */
    private BindModel bindModel;
    /** 下载监听. */
    private DownloadReceiver downloadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_set);
        setTitleRes(R.string.mySetTitle);

        user = PrefsCache.getUser();
        // This activity is passed as the ResponseCallback, so replies to requests made through
        // dataManager come back to onResult; the class name is the third argument.
        dataManager = new DataManager(this, this, getClassName());
        initViews();
        bindListeners();
        // loadBindList reads the user again from PrefsCache. With no stored user it sends nothing
        // and shows no loading dialog.
        loadBindList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the null check keeps this to one
        // registration per activity instance; it is undone in onDestroy.
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadReceiver();
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * 初始化视图.
     */
    private void initViews() {
        passwordLayout = (RelativeLayout) findViewById(R.id.modify_password_layout);
        bindLayout = (RelativeLayout) findViewById(R.id.bind_account_layout);
        cacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_layout);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacy_layout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
        rateLayout = (RelativeLayout) findViewById(R.id.rate_layout);
        aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);
        unbindLayout = (RelativeLayout) findViewById(R.id.unbind_layout);
        phoneBindIcon = (ImageView) findViewById(R.id.phone_bind_icon);
        wechatBindIcon = (ImageView) findViewById(R.id.wechat_bind_icon);

    }

    /**
     * 绑定事件.
     */
    private void bindListeners() {
        findViewById(R.id.top_bar_back).setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        unbindLayout.setOnClickListener(this);

        // A signed-in user with no phone number gets a greyed, non-clickable password row. With a
        // null user the row stays clickable, and onClick's login check handles the tap.
        if (user != null && TextUtils.isEmpty(user.getPhone())) {
            passwordLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
            passwordLayout.setClickable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the user again, so a login from a guarded row shows here. The unbind row and the
        // middle and bottom sections are shown only when signed in.
        user = PrefsCache.getUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.getPhone())) {
                // Repeats the greying from bindListeners, because the cached user may have changed
                // while this screen was paused, for example after logging in from a guarded row.
                passwordLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
                passwordLayout.setClickable(false);
            }
            unbindLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.my_set_middle_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.my_set_bottom_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示绑定图标.
     */
    private void updateBindIcons() {
        // Precondition: bindModel is non-null; onResult sets it just before calling here. Icons
        // only ever switch to their bound images and are never reset, so an unbound account keeps
        // the image from the layout.
        if (bindModel.isBindPhone()) {
            phoneBindIcon.setImageResource(R.drawable.separate_icon_setup_mobile_bound);
        }
        List<BindList> binds = bindModel.getBinds();
        // Any entry whose login type name is weixin marks WeChat as bound. Other types are
        // ignored, and the loop keeps going after a match.
        for (BindList bindList : binds) {
            if ("weixin".equals(bindList.getLoginTypeName())) {
                wechatBindIcon.setImageResource(R.drawable.separate_icon_setup_wechat_bound);
            }
        }
    }

    @Override
    public void onResult(ResponseBase response, String tag) {
        // The loading dialog is dismissed for every reply, whatever its tag, before the tag is
        // checked.
        LoadingDialogHelper.dismissLoading();

        if ("user/bind/list".equals(tag)) {
            if (response.isSuccess()) {
                // The cast relies on the type from BindModelResponseToken, which loadBindList
                // passes along with the request.
                bindModel = (BindModel)response.getData();
                updateBindIcons();
            } else {
                AppUtils.showToastText(response.getMessage());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.modify_password_layout:
                // A true return from redirectToLoginIfNeeded ends the tap there; the target screen
                // opens only on false.
                if (!redirectToLoginIfNeeded()) {
                    launchIntent = new Intent(this, ModifyPassActivity.class);
                    startActivity(launchIntent);
                }
                break;
            case R.id.bind_account_layout:
                if (!redirectToLoginIfNeeded()) {
                    // Request code 2001 ties the reply to onActivityResult, which reads the
                    // WECHAT_BIND and PHONE_BIND flags that UserBindActivity puts in its result.
                    startActivityForResult(new Intent(this, UserBindActivity.class), 2001);
                }
                break;
            case R.id.clear_cache_layout:
                if (!redirectToLoginIfNeeded()) {
                    AppNavigator.startAddressManage(this, 0, null, false);
                }
                break;
            case R.id.feedback_layout:
                // A new FeedbackAgent is created on each tap, and it opens the Umeng feedback
                // screen.
                FeedbackAgent agent = new FeedbackAgent(this);
                agent.startFeedbackActivity();
                break;
            case R.id.rate_layout:
                // Needs no login; the rate and about rows skip the login check, unlike the account
                // rows.
                openAppStorePage();
                break;
            case R.id.about_layout:
                launchIntent = new Intent(this, AboutActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.logout_layout:
                DialogUtils.showDownloadDialog(MySetActivity.this);
                break;
            case R.id.unbind_layout:
                if (!redirectToLoginIfNeeded()) {
                    showConfirmDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UserBindActivity's finish sets RESULT_OK with both flags on every exit, back included,
        // so leaving that screen always lands here. A false flag leaves its icon unchanged.
        if (requestCode == 2001
                && resultCode == RESULT_OK && data != null) {
            if (data.getBooleanExtra("WECHAT_BIND", false)) {
                wechatBindIcon.setImageResource(R.drawable.separate_icon_setup_wechat_bound);
            }
            if (data.getBooleanExtra("PHONE_BIND", false)) {
                phoneBindIcon.setImageResource(R.drawable.separate_icon_setup_mobile_bound);
            }
        } else if (requestCode == 1201
                && resultCode == RESULT_OK) {
            // For request code 1201 with RESULT_OK the whole bind list is fetched again, and the
            // icons are refreshed from the server's answer.
            loadBindList();
        }
    }

    /**
     * 进入应用商店评分.
     */
    private void openAppStorePage() {
        String packageName = getPackageName();
        // The app-store detail address carries this app's package name as apkName. If no installed
        // app can handle ACTION_VIEW for it, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse("http://android.myapp.com"
                + "/myapp/detail.htm?apkName=" + packageName);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 加载绑定信息.
     */
    private void loadBindList() {
        User user = PrefsCache.getUser();
        if (user != null) {
            // The dialog shown here is dismissed in onResult or by the back key.
            LoadingDialogHelper.showLoading(this, false);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("UserId", user.getId());
            // This tag string has to match the one onResult compares against, or the reply is
            // ignored.
            dataManager.request("user/bind/list", params, new BindModelResponseToken(this).getType());
        }
    }

    /**
     * 确认退出.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);

        builer.setMessage(getString(R.string.LogoutTip));
        builer.setTitle(getString(R.string.dialog_tips));

        // Confirming runs LogoutConfirmListener with this activity, and cancelling runs
        // DialogDismissListener; the message is the LogoutTip string.
        builer.setPositiveButton(getString(R.string.dialog_confirm), new LogoutConfirmListener(this));
        builer.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(this));

        builer.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only what onStart registered; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key dismisses the loading dialog and finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoadingDialogHelper.dismissLoading();
            finish();
        }
        // super still receives the key after finish, so the base class's handling runs as well.
        return super.onKeyDown(keyCode, event);
    }
}
