/*
 * Final registration step: the user enters the code sent to the phone passed in by the caller plus
 * a password, and the activity posts them to user/register. onCreate reads the phone and
 * background from the intent, creates a DataManager that reports back through onResult, and starts
 * the countdown at once. The resend link posts user/send/message instead. onResult routes on the
 * API name: a resent code restarts the countdown, and a registered user is saved to PrefsCache
 * before the screen closes. finish reports RESULT_OK only once a user has been stored, which is
 * the result LoginActivity checks for request 1010.
 */
package com.lanlelio.android.sixcity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActiveHandler;
import unnamed.ActiveResponseType;
import unnamed.ActiveUserResponseType;
import unnamed.AppUtils;
import unnamed.CountdownTimer;
import unnamed.LoadingDialogHelper;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;

/**
 * 激活界面，用户输入收到的验证码和密码完成注册
 */
public class ActiveActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    private EditText codeInput, phoneInput;
    private TextView backButton, submitView, resendView;
    private User user;
    private DataManager dataManager;
    private String phone;
    private int bgResId;
    private CountdownTimer countdown;
    /**
     * ActiveHandler is given this activity, and the countdown started below runs through this
     * handler.
     */
    private Handler countdownHandler = new ActiveHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_active);

        Intent intent = getIntent();
        phone = intent.getStringExtra("REGISTER_PHONE");
        // Falls back to the Hong Kong image when the caller passes no background.
        bgResId = intent.getIntExtra("IMAGE_BG", R.drawable.image_hongkong);
        dataManager = new DataManager(this, this, "ActiveActivity");
        countdown = new CountdownTimer();
        initViews();
    }

    private void initViews() {
        codeInput = (EditText) findViewById(R.id.register_code_input);
        phoneInput = (EditText) findViewById(R.id.register_phone_input);
        resendView = (TextView) findViewById(R.id.register_code_again);
        submitView = (TextView) findViewById(R.id.register_submit);
        backButton = (TextView) findViewById(R.id.register_back);
        bindListeners();
        // The countdown starts as soon as the screen opens, because LoginActivity only opens this
        // screen after user/send/message succeeded.
        countdown.start(countdownHandler, 60);
        View bgView = findViewById(R.id.bg);
        bgView.setBackgroundResource(bgResId);
        // Multiplying before dividing keeps the 1125:780 ratio in integer math (780 / 1125 alone
        // would be 0); a 1080-pixel-wide screen gives 842400 / 1125 = 748.
        int bgHeight = AppUtils.getScreenWidth() * 780 / 1125;
        bgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bgHeight));
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        resendView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_code_again:
                sendCode();
                break;
            case R.id.register_submit:
                submit();

                break;
        }
    }

    private void submit() {
        // The text of phoneInput is the password here: it is checked against null_psw and sent as
        // Password.
        String active = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        // The code is checked before the password, so with both fields empty only the null_code
        // toast shows.
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToastResource(R.string.null_code);
        } else if (TextUtils.isEmpty(active)) {
            AppUtils.showToastResource(R.string.null_psw);
        } else {
            register(code, active);
        }
    }

    private void register(String code, String pass) {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Authcode", code);
        params.put("Password", pass);
        // phone comes from the REGISTER_PHONE extra and is null if the caller did not pass it.
        params.put("Phone", phone);
        dataManager.request("user/register", params, new ActiveUserResponseType(this).getType());
    }

    // 请求重新发验证码
    private void sendCode() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Phone", phone);
        dataManager.request("user/send/message", params, new ActiveResponseType(this).getType());
    }

    @Override
    public void onResult(ResponseBase base, String apiName) {
        // Dismissed first for both APIs, because register and sendCode each showed the loading
        // dialog.
        LoadingDialogHelper.dismissLoading();
        if ("user/send/message".equals(apiName)) {
            if (base.isSuccess()) {
                countdown.start(countdownHandler, 60);
            } else {
                // On a failed resend the link is relabelled and made clickable again so the user
                // can retry.
                AppUtils.showToastResource(R.string.active_code_send_failed);
                resendView.setText(R.string.active_code_reply);
                resendView.setClickable(true);
            }
        } else if ("user/register".equals(apiName)) {
            if (base.isSuccess()) {
                // Stored in the field so that finish() sees a non-null user and returns RESULT_OK.
                user = (User) base.getData();
                PrefsCache.saveUser(user);
                finish();
            } else {
                AppUtils.showToastText(base.getMessage());
            }
        }
    }

    @Override
    public void finish() {
        // The back link, system back and a successful registration all end here; only a
        // registration sets user, so every other exit reports RESULT_CANCELED.
        if (user != null) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    /**
     * Static accessor that gives other classes the private resend link.
     */
    public static TextView getResendView(ActiveActivity activity) {
        return activity.resendView;
    }
}
