/*
 * A screen that edits the signed-in user's nickname and saves it both on the server and in the
 * cached user. initViews loads the user from PrefsCache and fills the input with the current
 * nickname. Save reads the text into the nickname field, refuses empty input with a hint toast,
 * and sends user/nickname/modify. On success, onResult writes that same field into the cached user
 * and closes the screen; on failure it shows the server's message.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.widget.MaxByteLengthEditText;

import java.util.HashMap;
import java.util.Map;

import unnamed.PrefsCache;
import unnamed.LoadingDialogHelper;
import unnamed.NicknameResponseToken;
import unnamed.ResponseCallback;
import unnamed.AppUtils;

public class NicknameActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    /** Cancel. */
    private TextView cancelButton;
    /** Save. */
    private TextView saveButton;
    /** 昵称EditText. */
    private MaxByteLengthEditText nicknameInput;
    /** 清除按钮. */
    private ImageView clearButton;

    /** 数据中心. */
    private DataManager dataManager;
    /** 用户登陆信息. */
    private User user;

    /** 用户输入的昵称. */
    private String nickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nickname);

        dataManager = new DataManager(this, this, getClassName());

        initViews();
        bindListeners();
    }

    /**
     * 初始化视图.
     */
    private void initViews() {
        user = PrefsCache.getUser();
        cancelButton = (TextView) findViewById(R.id.nickname_cancel_tv);
        saveButton = (TextView) findViewById(R.id.nickname_save_tv);
        nicknameInput = (MaxByteLengthEditText) findViewById(R.id.nickname_input_et);
        clearButton = (ImageView) findViewById(R.id.nickname_clear_iv);

        if (user != null) {
            String nickName = user.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                nicknameInput.setText(nickName);
                // Places the cursor after the last character so that typing appends to the current
                // nickname.
                nicknameInput.setSelection(nickName.length());
            } else {
                nicknameInput.setText("");
            }
        }
    }

    /**
     * 绑定事件.
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The limit is 32 bytes, not 32 characters; MaxByteLengthEditText decides how each
        // character's bytes are counted.
        nicknameInput.setMaxByteLength(32);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nickname_cancel_tv:
                hideKeyboard();
                finish();
                break;
            case R.id.nickname_save_tv:
                // Kept in a field rather than only passed along, because onResult needs the same
                // text once the server replies.
                nickname = nicknameInput.getText().toString();
                // Only zero-length text is refused; TextUtils.isEmpty checks length, so a nickname
                // made of spaces is sent.
                if (!TextUtils.isEmpty(nickname)) {
                    hideKeyboard();
                    submitNickname(nickname);
                } else {
                    AppUtils.showToastResource(R.string.nicknameHint);
                }
                break;
            case R.id.nickname_clear_iv:
                // Clearing leaves the screen open; pressing save afterwards shows the hint toast.
                nicknameInput.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 关闭软键盘.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; HIDE_NOT_ALWAYS hides the keyboard unless it was
        // opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 提交新昵称.
     *
     * @param name 新昵称
     */
    private void submitNickname(String name) {
        // With no cached user nothing is sent, no dialog appears and the screen stays open.
        if (user == null) {
            return;
        }
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        // Needs a signed-in user; user comes from PrefsCache in initViews.
        params.put("UserId", user.getId());
        params.put("NickName", name);
        dataManager.request(
                "user/nickname/modify",
                params,
                new NicknameResponseToken(this).getType());
    }

    @Override
    public void onResult(ResponseBase response, String tag) {
        // The loading dialog is dismissed only for this tag, so replies under other tags leave it
        // showing.
        if ("user/nickname/modify".equals(tag)) {
            LoadingDialogHelper.dismissLoading();
            if (response.isSuccess()) {
                 // Writes the text captured at tap time into the user object and saves it, so
                 // later PrefsCache.getUser calls return the new nickname.
                 user.setNickName(nickname);
                 PrefsCache.saveUser(user);
                 finish();
             } else {
                 AppUtils.showToastText(response.getMessage());
             }
        }
    }

}
