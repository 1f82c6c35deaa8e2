/*
 * Login screen offering phone and password login, a code path that hands off to ActiveActivity,
 * WeChat login and a link to ForgetPassActivity. Every network call goes through the DataManager,
 * whose replies land in onResult and are routed by API name; successful logins store the User in
 * PrefsCache and close the screen. For WeChat, the request goes out through WeChatHelper, a
 * WeChatUserInfoReceiver listens for the app's wx broadcast from onStart until onDestroy, and
 * handleWechatInfo turns a WXUserInfo into a user/third/login request. finish turns the isOk flag
 * into RESULT_OK plus a cart-change broadcast, otherwise RESULT_CANCELED.
 */
package com.lanlelio.android.sixcity.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.LoginMethod;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.model.WXUserInfo;
import com.lanlelio.android.sixcity.util.wechat.WeChatHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.LoginDialogDismissListener;
import unnamed.LoginMethodsResponseType;
import unnamed.LoginResponseType2;
import unnamed.LoginSessionResponseType;
import unnamed.LoginTextWatcher;
import unnamed.LoginUserResponseType;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.WeChatUserInfoReceiver;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    private TextView titleView1, titleView2, forgetPasswordView;
    private TextView backButton;
    private Button loginButton, sendCodeButton;
    private ImageView ffImageView, imageView2;
    private EditText phoneInput, passwordInput, authCodeInput;
    private RelativeLayout layout2, layout1;
    private DataManager manager;
    private String phone;
    /**
     * Set on each path that should report success (a login here or a registration in
     * ActiveActivity); finish reads it to choose the result and whether to broadcast.
     */
    private boolean isOk = false;
    /**
     * One image is picked at random per launch and forwarded to ForgetPassActivity and
     * ActiveActivity, so those screens show the same background.
     */
    private int[] backgrounds = {R.drawable.image_hongkong, R.drawable.image_italy,
            R.drawable.image_newyork, R.drawable.image_paris,
            R.drawable.image_seoul, R.drawable.image_tokyo};
    private int bgResId;
    private User user;
    private LinearLayout weixinView;
    /**
     * Read from the WeChat view's tag on click; handleWechatInfo does nothing while it is null.
     */
    private LoginMethod weixinMethod;
    private WeChatHelper weChatHelper;
    private WeChatUserInfoReceiver wxReceiver;

    /**
     * True from the WeChat click until onResume or handleWechatInfo clears it; it tells onResume
     * whether the open loading dialog belongs to that click.
     */
    private boolean waitWeixin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        manager = new DataManager(this, this, "LoginActivity");
        weChatHelper = new WeChatHelper(this);
        initViews();
        bindListeners();
        loadLoginMethods();
    }

    private void loadLoginMethods() {
        // No loading dialog is shown for this call, which is why onResult does not dismiss one for
        // app/login/methods; the last argument is 86,400,000, the number of milliseconds in 24
        // hours.
        manager.requestCached("app/login/methods", null, new LoginMethodsResponseType
                (this).getType(), "app/login/methods", 86400000L);
        // 获取用户登录方式
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled on every resume because the WeChat click disables it while that request is
        // out.
        weixinView.setClickable(true);
        // Coming back with the flag still set means no WeChat info was handled, so the spinner
        // from the click is closed; handleWechatInfo clears the flag before showing its own
        // spinner, so that one stays open.
        if (waitWeixin) {
            waitWeixin = false;
            LoadingDialogHelper.dismissLoading();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check keeps the receiver from being registered twice when the activity is
        // stopped and started again; it stays registered until onDestroy.
        if (wxReceiver == null) {
            wxReceiver = new WeChatUserInfoReceiver(this, null);
            registerReceiver(wxReceiver, new IntentFilter("com.lanlelio.android.sixcity.wx"));
        }
    }

    private void initViews() {
        // 初始化视图
        backButton = (TextView) findViewById(R.id.login_back_button);
        titleView1 = (TextView) findViewById(R.id.login_in_method1);
        titleView2 = (TextView) findViewById(R.id.login_in_method2);
        forgetPasswordView = (TextView) findViewById(R.id.login_forget_password);

        phoneInput = (EditText) findViewById(R.id.login_phone_input);
        passwordInput = (EditText) findViewById(R.id.login_password_input);
        sendCodeButton = (Button) findViewById(R.id.login_get_auth_code);
        authCodeInput = (EditText) findViewById(R.id.login_auth_code_input);

        loginButton = (Button) findViewById(R.id.login_to);
        weixinView = (LinearLayout) findViewById(R.id.login_weixin);

        ffImageView = (ImageView) findViewById(R.id.login_ff_image_view);
        imageView2 = (ImageView) findViewById(R.id.login_view2);
        layout1 = (RelativeLayout) findViewById(R.id.login_layout1);
        layout2 = (RelativeLayout) findViewById(R.id.login_layout2);
        initBackground();
    }

    private void initBackground() {
        View bgView = findViewById(R.id.login_bg);
        // nextInt(6) yields 0 to 5, always a valid index into the six backgrounds.
        int index = new Random().nextInt(backgrounds.length);
        bgResId = backgrounds[index];
        bgView.setBackgroundResource(bgResId);
        // Multiplying first keeps the 1125:780 ratio in integer math; a 1080-pixel-wide screen
        // gives 842400 / 1125 = 748.
        int bgHeight = AppUtils.getScreenWidth() * 780 / 1125;
        bgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bgHeight));

    }

    /**
     * 给内部控件，綁定點擊事件
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        titleView1.setOnClickListener(this);
        titleView2.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);

        loginButton.setOnClickListener(this);
        weixinView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // The code button starts unclickable at 30% opacity; getSendCodeButton exposes it to other
        // classes.
        sendCodeButton.setClickable(false);
        sendCodeButton.setAlpha(0.3f);
        // Only authCodeInput is watched; the phone and password inputs get no watcher.
        authCodeInput.addTextChangedListener(new LoginTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_back_button:
                finish();
                break;
            case R.id.login_in_method1:
                changeInputMethod(true);
                break;
            case R.id.login_in_method2:
                changeInputMethod(false);
                break;
            case R.id.login_forget_password: {
                // 打开忘记密码页面
                Intent intent = new Intent(this, ForgetPassActivity.class);
                // Passes this launch's random background on so the next screen matches.
                intent.putExtra("IMAGE_BG", bgResId);
                startActivity(intent);
            }
            break;
            case R.id.login_to:
                login();
                break;
            case R.id.login_get_auth_code: {
                sendCode();
            }
            break;
            case R.id.login_weixin: {
                // Order matters: the spinner and waitWeixin are set before the request so onResume
                // can close the spinner if the user returns without a result, and the view is
                // disabled so a second tap cannot send another request before onResume.
                LoadingDialogHelper.showLoading(this, false);
                waitWeixin = true; // 标记正在等待微信登录结果
                // The tag is the LoginMethod that showLoginMethods stored; it is null if that
                // never ran with a weixin entry.
                weixinMethod = (LoginMethod) weixinView.getTag();
                weixinView.setClickable(false);
                weChatHelper.sendLoginRequest();
                // 执行微信登录请求
            }
            break;
            default:
                break;
        }
    }

    private void sendCode() { // 发送验证码请求
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends the phone field, which is assigned only through setPhone, not the text typed into
        // phoneInput.
        params.put("Phone", phone);
        manager.request("user/send/message", params, new LoginResponseType2(this).getType());
    }

    private void login() { // 账号密码登录
        // This local shadows the phone field, so a password login does not change what sendCode or
        // openActiveActivity send.
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();

        // Checks run in order: empty phone, then a phone AppUtils.isMobileNumber rejects, then
        // empty password; only the first failure is shown.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToastResource(R.string.null_phone);
        } else if (!AppUtils.isMobileNumber(phone)) {
            AppUtils.showToastResource(R.string.err_phone);
        } else if (TextUtils.isEmpty(password)) {
            AppUtils.showToastResource(R.string.null_psw);
        } else {
            loginWithPassword(phone, password);
        }
    }

    private void changeInputMethod(boolean used) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE; used = true shows layout1 and
        // ffImageView and hides layout2 and imageView2, false does the reverse.
        int ffImageLogin = 0, imageLogin = 8;
        if (used) {
            ffImageLogin = 0;
            imageLogin = 8;
        } else {
            ffImageLogin = 8;
            imageLogin = 0;
        }
        layout2.setVisibility(imageLogin);
        layout1.setVisibility(ffImageLogin);

        ffImageView.setVisibility(ffImageLogin);
        imageView2.setVisibility(imageLogin);

        // The selected tab title is dark (#333333) and the other grey (#888888).
        int colorOn = Color.parseColor("#333333");
        int colorOff = Color.parseColor("#888888");

        int layout1Color = used ? colorOn : colorOff;
        int layout2Color = !used ?
                colorOn : colorOff;

        titleView1.setTextColor(layout1Color);
        titleView2.setTextColor(layout2Color);
    }

    private void loginWithPassword(String phone, String password) {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Phone", phone);
        params.put("Password", password);

        manager.request("user/login", params, new LoginUserResponseType(this).getType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code openActiveActivity uses; ActiveActivity returns RESULT_OK only
        // after saving a registered user, so this screen closes as logged in.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            isOk = true;
            finish();
        }
    }

    @Override
    public void onResult(ResponseBase base, String apiName) {
        // The spinner is dismissed per branch because app/login/methods never showed one.
        if ("user/login".equals(apiName)) {
            LoadingDialogHelper.dismissLoading();
            if (base.isSuccess()) {
                user = (User) base.getData(); //如果登录成功，则保存用户信息
                onLoginSuccess();
            } else {
                // Password login failures use the dialog with a non-zero state, which selects the
                // error layout; third-party login failures only toast.
                showMessageDialog(1, base.getMessage());
            }
        } else if ("user/third/login".equals(apiName)) {
            LoadingDialogHelper.dismissLoading();
            if (base.isSuccess()) {
                user = (User) base.getData();
                onLoginSuccess();
            } else {
                AppUtils.showToastText(base.getMessage());
            }
        } else if ("app/login/methods".equals(apiName)) {
            if (base.isSuccess()) {
                List<LoginMethod> list = base.getList();
                showLoginMethods(list);
            } else {
                AppUtils.showToastText(base.getMessage());
            }
        } else if ("user/send/message".equals(apiName)) {
            LoadingDialogHelper.dismissLoading();
            if (base.isSuccess()) {
                // A sent code moves on to ActiveActivity for the phone the code went to.
                openActiveActivity();
            } else {
                AppUtils.showToastText((CharSequence) base.getMessage());
            }
        }
    }

    private void showLoginMethods(List<LoginMethod> list) {
        // A null or empty list returns early and leaves the WeChat view as it was.
        if (CollectionUtils.isListEmpty(list)) {
            return;
        }
        for (LoginMethod method : list) {
            // Only the first weixin entry is used: break stops the loop whether or not WeChat is
            // installed, so without WeChat the view keeps its visibility and has no tag.
            if ("weixin".equals(method.getLoginModeName())) {
                if (weChatHelper.isWeChatInstalled()) {
                    weixinView.setVisibility(View.VISIBLE);
                    weixinView.setTag(method);
                }
                break;
            }
        }
    }

    public static EditText getAuthCodeInput(LoginActivity activity) {
        return activity.authCodeInput;
    }

    public static String setPhone(LoginActivity activity, String phone) {
        activity.phone = phone;
        return phone;
    }

    public static void handleWeChatUserInfo(LoginActivity activity, WXUserInfo info) {
        activity.handleWechatInfo(info);
    }

    public static String getPhone(LoginActivity activity) {
        return activity.phone;
    }

    public static Button getSendCodeButton(LoginActivity activity) {
        return activity.sendCodeButton;
    }

    private void handleWechatInfo(WXUserInfo info) {
        // Ignores null info and info that arrives before a WeChat click stored weixinMethod.
        if (info != null && weixinMethod != null) {
            // Cleared before the new spinner is shown so that onResume will not dismiss it.
            waitWeixin = false;
            LoadingDialogHelper.showLoading(this, false);
            Map<String, Object> params = new HashMap<String, Object>();
            // The unionid is the login ID and the method's mode name the login type.
            params.put("LoginId", info.getUnionid());
            params.put("LoginType", weixinMethod.getLoginModeName());
            params.put("NickName", info.getNickname());
            params.put("face", info.getHeadimgurl());

            manager.request("user/third/login", params, new LoginSessionResponseType(this).getType());
        }
    }

    public void showMessageDialog(int stata, String message) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // State 0 uses the register-ok layout and no button; any other state uses the error layout
        // with a button that closes the dialog.
        if (stata == 0) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_register_ok, null);
            TextView textView = (TextView) dialogView.findViewById(R.id.register_no_phone_tv);
            textView.setText(message);
            // show() comes before setContentView on the window because AlertDialog installs its
            // own layout when first shown, which would replace a view set earlier.
            dialog.show();

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            // Sizes follow the display: a 1080x1920 display gives 540x345 here and 756x384 for the
            // error dialog.
            lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.5);
            lp.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.18);
            // Alpha 0.8 makes the whole dialog window 80% opaque.
            lp.alpha = 0.8f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setContentView(dialogView);
        } else {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_register_error, null);
            TextView tvDialogContent = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
            RelativeLayout dialogBtn = (RelativeLayout) dialogView.findViewById(R.id.dialog_btn);
            tvDialogContent.setText(message);
            // The listener is given the dialog it belongs to.
            dialogBtn.setOnClickListener(new LoginDialogDismissListener(this, dialog));
            dialog.show();

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.7);
            lp.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.2);
            lp.alpha = 0.8f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setContentView(dialogView);
        }

    }

    private void onLoginSuccess() {
        // A success reply with no user data leaves the screen open and saves nothing.
        if (user != null) {
            isOk = true;
            PrefsCache.saveUser(user);
            finish();
        }
    }

    private void openActiveActivity() { // 验证码发送成功后打开激活界面
        Intent intent = new Intent(this, ActiveActivity.class);
        intent.putExtra("REGISTER_PHONE", phone);
        intent.putExtra("IMAGE_BG", bgResId);
        // The result comes back in onActivityResult under 1010.
        startActivityForResult(intent, 1010);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created only in onStart; the check avoids unregistering one that was
        // never registered, which throws IllegalArgumentException.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
    }

    @Override
    public void finish() {
        // On success the cart-change action is broadcast before the result is set; any other exit
        // reports RESULT_CANCELED.
        if (isOk) {
            sendBroadcast(new Intent("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast"));
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }
}
