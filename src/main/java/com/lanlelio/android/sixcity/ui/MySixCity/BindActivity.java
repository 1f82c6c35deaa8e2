/*
 * Binds a phone number to the stored user in two steps. Send-code validates the phone and requests
 * an SMS code, starting a 60-step countdown on success. Bind validates the inputs and posts them
 * with the code. Both requests return to onResult, which closes the loading dialog and, after a
 * successful bind, saves the phone to the cached user and returns it to the caller.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BindActivityHandler;
import unnamed.BindActivityResponseToken;
import unnamed.BindActivityStatusToken;
import unnamed.CountdownTimer;
import unnamed.LoadingDialogHelper;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;

public class BindActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

    private EditText phoneInput;
    private EditText passwordInput;
    private EditText authCodeInput;
    private TextView sendCodeView;
    private User user;
    private Button bindButton;
    private CountdownTimer smsTimer;
    private DataManager dataManager;
    /**
     * Handler bound to this activity; it is passed to the countdown so the ticks are delivered to
     * this activity's thread.
     */
    private Handler handler = new BindActivityHandler(this);
    /**
     * Read from the IS_PHONE_BIND extra (default false). When true the password field is hidden
     * and not required, and the request sends OperationType 8 instead of 4 with a password.
     */
    private boolean isPhoneBind;
    /**
     * Set by both sendAuthCode and submitBind and read when the bind result arrives, so it holds
     * the number from whichever ran last.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        setTitleRes(R.string.bind_phone_title);
        // DataManager sends each response back to onResult, where it is routed by action string.
        dataManager = new DataManager(this, this, getClassName());
        smsTimer = new CountdownTimer();
        user = PrefsCache.getUser();
        isPhoneBind = getIntent().getBooleanExtra("IS_PHONE_BIND", false);
        initViews();
        initListeners();
    }

    private void initViews(){
        phoneInput = (EditText) findViewById(R.id.phoneNumberInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        authCodeInput = (EditText) findViewById(R.id.authCodeInput);
        bindButton = (Button) findViewById(R.id.bindButton);
        sendCodeView = (TextView) findViewById(R.id.sendCodeView);
        if (isPhoneBind) {
            passwordInput.setVisibility(View.GONE);
        }
    }

    private void initListeners(){
        findViewById(R.id.titleLeftIcon).setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftIcon:
                finish();
                break;
            case R.id.sendCodeView:
                sendAuthCode();
                break;
            case R.id.bindButton:
                submitBind();
                break;
            default:
                break;
        }
    }

    private void submitBind(){
        phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        String authCode = authCodeInput.getText().toString();
        // Checks run in order and stop at the first failure with one toast: empty phone, malformed
        // phone, missing password (only outside phone-bind mode), then empty code.
        if(TextUtils.isEmpty(phone)){
            AppUtils.showToastResource(R.string.login_phone_hint);
        } else if(!AppUtils.isMobileNumber(phone)){
            AppUtils.showToastResource(R.string.phone_number_error);
        } else if (!isPhoneBind && TextUtils.isEmpty(password)) {
            AppUtils.showToastResource(R.string.input_password_hint);
        } else if(TextUtils.isEmpty(authCode)){
            AppUtils.showToastResource(R.string.auth_code_hint);
        } else {
            // The loading dialog stays up until onResult dismisses it, for success and failure
            // alike.
            LoadingDialogHelper.showLoading(this, false);
            Map<String, Object> params = new HashMap<String, Object>();
            // Uses the user cached in onCreate; its id identifies the account to bind.
            params.put("UserId", user.getId());
            params.put("Phone", phone);
            if (isPhoneBind) {
                params.put("OperationType", 8);
            } else {
                params.put("Password", password);
                params.put("OperationType", 4);
            }
            params.put("Authcode",authCode);
            dataManager.request("user/bind", params, new BindActivityResponseToken(this).getType());
        }
    }

    @Override
    public void onResult(ResponseBase response, String action) {
        LoadingDialogHelper.dismissLoading();
        if("user/bind".equals(action)){
            if(response.isSuccess()){
                // Reuses the launching intent as the result, adding BIND_PHONE_NO so the caller
                // receives the new number with RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("BIND_PHONE_NO", phone);
                user.setPhone(phone);
                // The updated user is saved to the prefs cache, so later screens that read it see
                // the bound phone.
                PrefsCache.saveUser(user);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                AppUtils.showToastText(response.getMessage());
            }
        } else if("user/send/message".equals(action)){
            if(response.isSuccess()){
                // Starts a 60-step countdown with the handler; on failure the button text changes
                // to resend and it becomes clickable again.
                smsTimer.start(handler, 60);
            } else {
                AppUtils.showToastText(response.getMessage());
                sendCodeView.setText(R.string.resend_sms);
                sendCodeView.setClickable(true);
            }
        }
    }

    public static TextView getSendCodeView(BindActivity activity) {
        return activity.sendCodeView;
    }

    private void sendAuthCode(){
        phone = phoneInput.getText().toString();
        // Applies the same two phone checks as submitBind, without the password and code checks,
        // before asking for a code.
        if(TextUtils.isEmpty(phone)){
            AppUtils.showToastResource(R.string.login_phone_hint);
            return;
        } else if(!AppUtils.isMobileNumber(phone)){
            AppUtils.showToastResource(R.string.phone_number_error);
            return;
        }
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Phone", phone);
        dataManager.request("user/send/message", params, new BindActivityStatusToken(this).getType());
    }
}
