/*
 * Gives every screen shared plumbing: it joins the app-wide activity list in onCreate and leaves
 * it in onDestroy, wraps layouts in a common title bar, reports lifecycle and touch events to
 * Bugtags and PageTracker, and hides the soft keyboard on pause and on back. Login is gated
 * through redirectToLoginIfNeeded, which opens LoginActivity with request code 1201.
 * onActivityResult recognises that code and, if the subclass implements LoginResultListener, tells
 * it whether login succeeded. The back key and the title bar's back button both go through finish,
 * which cancels this screen's queued requests.
 */
package com.lanlelio.android.sixcity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;
import com.lanlelio.android.sixcity.widget.titlebar.LanlelioTitleBar;

import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.FocusHandler;
import unnamed.FocusRequester;
import unnamed.LoadingDialogHelper;
import unnamed.LoginResultListener;
import unnamed.PageTracker;
import unnamed.PrefsCache;

/**
 * Base screen for the app. Each instance registers with LanlelioApp from creation until destruction,
 * and its simple class name is the tag for cancelling its network requests.
 */
@SuppressLint("InflateParams")
public class BaseActivity extends FragmentActivity implements OnClickListener {
    /**
     * Set in onCreate, so getClassName returns null before then.
     */
    private String className;
    public TextView titleView, subtitleView;
    public long timestamp;
    /**
     * Read only in onCreate, so a subclass that wants the keyboard left in its default state must
     * set this to false before calling super.onCreate.
     */
    public boolean adjustSoftInput = true;
    /**
     * Non-null only after inflateLayoutWithTitleBar or inflateViewWithTitleBar runs with
     * hasTitleBar true; until then the left and right button setters do nothing.
     */
    private LanlelioTitleBar titleBar;
    private LanlelioApp lanlelioApp = LanlelioApp.getInstance();
    private Activity activity;
    /**
     * Set only when the subclass itself implements LoginResultListener; otherwise login results
     * for request 1201 are ignored.
     */
    private LoginResultListener loginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        activity = this;
        lanlelioApp.addActivity(this);
        if (adjustSoftInput)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (this instanceof LoginResultListener)
            loginListener = (LoginResultListener) this;
    }

    /**
     * The layout must contain both R.id.title_view and R.id.btn_back, because both are looked up
     * and used without a null check; the back button then finishes the screen through onClick.
     */
    public void setContentAndTitle(int layoutId, int titleId) {
        setContentView(layoutId);
        setTitleRes(titleId);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    public void setTitleRes(int res) {
        ((TextView) findViewById(R.id.title_view)).setText(res);
    }

    public void setLeftButton(int res, OnClickListener listener) {
        if (titleBar != null)
            titleBar.setLeftButton(res, listener);
    }

    public void setRightButton(int res, OnClickListener listener) {
        if (titleBar != null)
            titleBar.setRightButton(res, listener);
    }

    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;
        // Only the process whose name equals the package name counts, so other processes of the
        // app are ignored; a null process list is treated as not in the foreground.
        for (RunningAppProcessInfo appProcess : appProcesses)
            if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        return false;
    }

    public String getClassName() {
        return className;
    }

    public void inflateLayoutWithTitleBar(int layoutId, boolean hasTitleBar) {
        if (hasTitleBar) {
            LayoutInflater inflater = LayoutInflater.from(this);
            ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_base, null);
            // With a non-null root, inflate attaches the page to the base layout and returns that
            // root, so layout is the whole base view with the title bar above the page.
            View layout = inflater.inflate(layoutId, root);
            setContentView(layout);
            titleBar = (LanlelioTitleBar) findViewById(R.id.base_title_bar);
        } else {
            setContentView(layoutId);
        }
    }

    public void inflateViewWithTitleBar(View view, boolean hasTitleBar) {
        if (hasTitleBar) {
            LayoutInflater inflater = LayoutInflater.from(this);
            ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_base, null);
            root.addView(view);
            setContentView(root);
            titleBar = (LanlelioTitleBar) findViewById(R.id.base_title_bar);
        } else {
            setContentView(view);
        }
    }

    // Returns the link found in the clipboard only when it differs from the last saved one
    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            ClipDescription description = clipboard.getPrimaryClipDescription();
            if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData data = clipboard.getPrimaryClip();
                // Only the first item of the primary clip is examined.
                ClipData.Item item = data.getItemAt(0);
                if (item == null) return null;
                CharSequence text = item.getText();
                if (TextUtils.isEmpty(text)) return null;
                String url = AppUtils.extractUrl(text.toString());
                if (!TextUtils.isEmpty(url)) {
                    // The token is refreshed for every link found, even a repeated one, and only
                    // the return value depends on whether the link is new. For example, copying
                    // the same link twice sets the token both times but returns it only the first
                    // time.
                    AppConfig.token = url;
                    if (!url.equals(PrefsCache.getShare())) {
                        PrefsCache.saveShare(url);
                        return url;
                    }
                } else {
                    // Text without a link clears both the saved share and the token, so a link
                    // seen before counts as new the next time it is copied.
                    PrefsCache.saveShare("");
                    AppConfig.token = null;
                }
            }
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Debug mode is switched off only once the whole app, not just this screen, has left the
        // foreground.
        if (!isAppInForeground()) AppConfig.debugMode = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        PageTracker.onPageResume(this);
    }

    public void hideKeyboard(boolean immediately, EditText focusView) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        FocusHandler listener = new FocusHandler(this, focusView, manager);
        // Immediate mode hides the keyboard for the whole window through the decor view's token;
        // the decor view may not exist yet, hence the null check. Otherwise a FocusRequester is
        // posted to focusView's queue, and nothing happens when focusView is null.
        if (immediately) {
            View view = getWindow().peekDecorView();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                manager.hideSoftInputFromWindow(binder, 0);
            }
        } else if (focusView != null) {
            focusView.post(new FocusRequester(this, listener));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        PageTracker.onPagePause(this);
        // Runs on every pause so the keyboard does not stay open over the next screen.
        hideKeyboard(true, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lanlelioApp.removeActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to Bugtags before normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is consumed here. The loading dialog is dismissed, finish cancels this screen's
        // requests, and the keyboard is then hidden through the focused view's token; other keys
        // get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            LoadingDialogHelper.dismissLoading();
            finish();
            final InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (manager != null && view != null) {
                IBinder binder = view.getApplicationWindowToken();
                manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void finish() {
        // Uses getClass() directly rather than className, so the tag is correct even if finish is
        // called before onCreate.
        LanlelioApp.getInstance().cancelRequests(getClass().getSimpleName());
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1201 is the code redirectToLoginIfNeeded uses; any result other than RESULT_OK,
        // including a cancel, reports a failed login.
        if (requestCode == 1201 && loginListener != null)
            loginListener.switchLoginMode(resultCode == RESULT_OK);
    }

    public boolean redirectToLoginIfNeeded() {
        boolean result = false;
        // Returns true when no user is stored and LoginActivity was opened, so the caller should
        // stop the action that needed a login; the login screen slides in from the bottom.
        if (PrefsCache.getUser() == null) {
            startActivityForResult(new Intent(this, LoginActivity.class), 1201);
            overridePendingTransition(R.anim.trans_from_bottom_in, 0);
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back button is handled, so subclasses that override onClick should
        // call super to keep it working.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
