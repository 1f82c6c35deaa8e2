/*
 * Two-stage password reset. First the user types a phone number, and the submit button,
 * unclickable at the start, requests a code through user/password/forget; on success the screen
 * swaps the phone field for the password and code fields, relabels the button with the confirm
 * string and starts a countdown. A second press validates the inputs and posts user/password/reset
 * with the phone, new password and code. onResult dispatches on the API name and closes the screen
 * after a successful reset. The static methods at the end let other classes read and set private
 * state such as the phone, the phone input, the send-code link and the button's enabled look.
 */
package com.lanlelio.android.sixcity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.CountdownTimer;
import unnamed.ForgetPassHandler;
import unnamed.ForgetPassResponseType;
import unnamed.ForgetPassStatusResponseType;
import unnamed.ForgetPassTextWatcher;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;

public class ForgetPassActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

    private TextView titleView4, sendCodeView;
    private DataManager dataManager;
    private EditText phoneInput, passwordInput, authCodeInput;
    private Button submitButton;
    private String phone, newPassword, authCode;
    private CountdownTimer countdown;
    /**
     * ForgetPassHandler is given this activity; the countdown started after a code is sent runs
     * through it.
     */
    private Handler countdownHandler = new ForgetPassHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        initViews();
        bindListeners();
        // Replies come back to onResult because this activity is passed as the callback.
        dataManager = new DataManager(this, this, getClassName());
        countdown = new CountdownTimer();
    }

    private void initViews() {
        titleView4 = (TextView) findViewById(R.id.forget_password_back);
        phoneInput = (EditText) findViewById(R.id.forget_password_phone_input);
        passwordInput = (EditText) findViewById(R.id.forget_password_init_password);
        authCodeInput = (EditText) findViewById(R.id.modify_auth_code_input);
        submitButton = (Button) findViewById(R.id.forget_submit);
        sendCodeView = (TextView) findViewById(R.id.forget_phone_again);

        View backView = findViewById(R.id.forget_bg);
        Intent intent = getIntent();
        // Uses the background LoginActivity picked, falling back to the Hong Kong image when none
        // is passed.
        int bgResId = intent.getIntExtra("IMAGE_BG", R.drawable.image_hongkong);
        backView.setBackgroundResource(bgResId);
        // Same 1125:780 ratio as the other login screens; a 1125-pixel-wide screen gives a height
        // of 780.
        int bgHeight = AppUtils.getScreenWidth() * 780 / 1125;
        backView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bgHeight));
    }

    private void bindListeners() {
        titleView4.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        // Both start unclickable: onResult re-enables the send-code link after a failed send, and
        // applySubmitState(true) enables the submit button.
        sendCodeView.setClickable(false);
        submitButton.setClickable(false);
        // Only the phone field is watched; the code and password fields get no watcher.
        phoneInput.addTextChangedListener(new ForgetPassTextWatcher(this));
    }

    private void applySubmitState(boolean enabled) {
        // The disabled state is drawn at 30% opacity and also blocks clicks, so it is more than a
        // look.
        float alpha = enabled ? 1.0f : 0.3f;
        submitButton.setAlpha(alpha);
        submitButton.setClickable(enabled);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_back:
                finish();
                break;
            case R.id.forget_phone_again: {
                requestCode();
            }
            break;
            case R.id.forget_submit: {
                // The button's label selects the stage: it equals string_confirm only after
                // onResult handled a successful user/password/forget, so before that a press asks
                // for a code instead of resetting.
                String modeText = submitButton.getText().toString();
                if (getString(R.string.string_confirm).equals(modeText)) {
                    if (validateInputs()) {
                        resetPassword();
                    }
                } else {
                    requestCode();
                }
            }
            break;
            default:
                break;
        }
    }

    private boolean validateInputs() {
        boolean result = false;
        // Reads into fields rather than locals because resetPassword sends authCode and
        // newPassword from the fields, so it must run only after this method returned true.
        authCode = authCodeInput.getText().toString();
        newPassword = passwordInput.getText().toString();
        // The password is checked before the code; with both empty only the null_psw toast shows.
        if (TextUtils.isEmpty(newPassword)) {
            AppUtils.showToastResource(R.string.null_psw);
        } else if (TextUtils.isEmpty(authCode)) {
            AppUtils.showToastResource(R.string.null_code);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 请求重设密码的接口
     */
    private void resetPassword() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        // phone is assigned only through setPhone; if that was never called the request carries
        // null.
        params.put("Phone", phone);
        params.put("NewPassword", newPassword);
        params.put("Authcode", authCode);
        dataManager.request("user/password/reset", params, new ForgetPassResponseType(this).getType());
    }

    private void requestCode() {
        LoadingDialogHelper.showLoadingWithMessage(this, getString(R.string.active_code_send), false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Phone", phone);
        dataManager.request("user/password/forget", params, new ForgetPassStatusResponseType(this).getType());
    }

    /**
     * 处理接口返回结果
     */
    @Override
    public void onResult(ResponseBase base, String apiName) {
        // Dismissed first for both APIs, since both request methods showed a loading dialog.
        LoadingDialogHelper.dismissLoading();
        if ("user/password/forget".equals(apiName)) {
            if (base.isSuccess()) {
                // Stage switch: reveal the password and code fields, hide the phone field and
                // relabel the button so the next press goes to resetPassword.
                passwordInput.setVisibility(View.VISIBLE);
                findViewById(R.id.modify_auth_code_input_layout).setVisibility(View.VISIBLE);
                phoneInput.setVisibility(View.GONE);
                submitButton.setText(R.string.string_confirm);
                countdown.start(countdownHandler, 60);
            } else {
                AppUtils.showToastResource(R.string.active_code_send_failed);
                // A failed send relabels the link and makes it clickable so the user can ask
                // again.
                sendCodeView.setText(R.string.active_code_reply);
                sendCodeView.setClickable(true);
            }
        } else if ("user/password/reset".equals(apiName)) {
            if (base.isSuccess()) {
                AppUtils.showToastResource(R.string.psw_changed);
                finish();
            } else {
                // A failed reset keeps the screen and its inputs as they were so the user can
                // retry.
                AppUtils.showToastResource(R.string.psw_change_failed);
            }
        }
    }

    public static TextView getSendCodeView(ForgetPassActivity activity) {
        return activity.sendCodeView;
    }

    /**
     * Sets the phone used by both requests and returns the same value.
     */
    public static String setPhone(ForgetPassActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    /**
     * Lets another class switch the submit button between enabled and the faded, unclickable
     * state.
     */
    public static void applySubmitStateOf(ForgetPassActivity activity, boolean enabled) {
        activity.applySubmitState(enabled);
    }

    public static EditText getPhoneInput(ForgetPassActivity activity) {
        return activity.phoneInput;
    }

    public static String getPhone(ForgetPassActivity activity) {
        return activity.phone;
    }
}
