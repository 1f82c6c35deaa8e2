/*
 * Changes the logged-in user's password. onCreate shows the cached user's phone and attaches two
 * text watchers, and these can set the two private flags through the static setters;
 * updateSubmitState enables the submit button only while both flags are false. Submitting sends
 * the old and new passwords to "user/password/modify" through DataManager, and onResult either
 * closes the screen with a success toast or shows the server's message.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import unnamed.LoadingDialogHelper;
import unnamed.ModifyPassResponseToken;
import unnamed.NewPasswordWatcher;
import unnamed.OldPasswordWatcher;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;

//密码修改
public class ModifyPassActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    //原密码,新密码
    private boolean oldPasswordFilled = true, newPasswordFilled = true;
    //手机显示
    private TextView accountView;
    //输入框,输入原密码,新密码
    private EditText oldPasswordInput, newPasswordInput;
    //提交按钮
    private Button submitButton;
    //数据中心
    private DataManager dataManager;
    //用户信息
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypass);
        // The order matters: user must be read and the views bound before showAccountPhone and
        // setListeners use them.
        setTitleRes(R.string.pl_modifypass);
        //创建数据中心
        dataManager = new DataManager(this, this, getClassName());
        //获取用户信息
        user = PrefsCache.getUser();
        //加载页面控件
        bindViews();
        //显示手机账号
        showAccountPhone();
        //设置监听
        setListeners();
    }

    /*
     * 绑定页面元素
     */
    private void bindViews() {
        //账号显示元素
        accountView = (TextView) findViewById(R.id.tv_modifypass_account);
        //输入原密码
        oldPasswordInput = (EditText) findViewById(R.id.et_modifypass_oldpass);
        //输入新密码
        newPasswordInput = (EditText) findViewById(R.id.et_modifypass_newpass);
        //提交
        submitButton = (Button) findViewById(R.id.btn_modifypass);
    }

    //显示手机账号
    private void showAccountPhone() {
        // Expects a cached user, since its phone is appended to the prompt text.
        accountView.setText(getString(R.string.tip_account_phone) + user.getPhone());
    }

    /*
     * 监听绑定
     */
    private void setListeners() {
        //标题的返回按钮事件
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        //绑定提交事件为提交按钮的点击事件,监听
        submitButton.setOnClickListener(this);
        // The button starts unclickable, which matches both flags starting true; it changes only
        // after refreshSubmitState runs.
        submitButton.setClickable(false);
        //原密码输入框的监听事件
        oldPasswordInput.addTextChangedListener(new OldPasswordWatcher(this));
        newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
    }

    /*
     * 点击事件
     * 返回或提交
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.title_bar_back:
                //隐藏键盘
                hideKeyboard();
                finish();
                break;
            //提交
            case R.id.btn_modifypass:
                //保存密码
                String oldPassword = oldPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();
                //隐藏键盘
                hideKeyboard();
                //提交
                submitPasswordChange(oldPassword, newPassword);
                break;
        }
    }

    //键盘隐藏
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token, so some view must have focus when this runs.
        imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     *通过数据中心提交数据
     */
    private void submitPasswordChange(String oldPassword, String newPassword) {
        // The dialog is dismissed in onResult, which matches this reply by the same
        // "user/password/modify" string.
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("OldPassword", oldPassword);
        params.put("NewPassword", newPassword);
        dataManager.request("user/password/modify", params, new ModifyPassResponseToken(this).getType());
    }

    /*
     * 根据输入状态刷新提交按钮
     */
    public static void refreshSubmitState(ModifyPassActivity instance) {
        instance.updateSubmitState();
    }

    //可提交按钮的效果显示
    private void updateSubmitState() {
        // The button is enabled only when both flags are false, and any true flag disables it;
        // with the starting values true and true, it stays off.
        if (!oldPasswordFilled && !newPasswordFilled) {
            updateSubmitButton(true);
        } else {
            updateSubmitButton(false);
        }
    }

    //按钮效果的更新
    private void updateSubmitButton(boolean enable) {
        // A disabled button is dimmed to 30% opacity and stops responding to taps.
        float alpha = enable ? 1.0f : 0.3f;
        submitButton.setClickable(enable);
        submitButton.setAlpha(alpha);
    }

    //原密码监听
    public static boolean setOldPasswordFilled(ModifyPassActivity instance, boolean oldPasswordFilled) {
        // These setters change a private flag and return the value written; refreshSubmitState
        // must run afterwards for the button to reflect it.
        instance.oldPasswordFilled = oldPasswordFilled;
        return oldPasswordFilled;
    }

    //新密码监听
    public static boolean setNewPasswordFilled(ModifyPassActivity instance, boolean newPasswordFilled) {
        instance.newPasswordFilled = newPasswordFilled;
        return newPasswordFilled;
    }

    //数据请求后数据处理
    @Override
    public void onResult(ResponseBase response, String mark) {
        LoadingDialogHelper.dismissLoading();
        if ("user/password/modify".equals(mark)) {
            // On success, a toast shows and the screen closes; on failure, the server's message is
            // toasted and the inputs stay for another try.
            if (response.isSuccess()) {
                AppUtils.showToastResource(R.string.modifypass_succ);
                finish();
            } else {
                AppUtils.showToastText(response.getMessage());
            }
        }
    }
}
