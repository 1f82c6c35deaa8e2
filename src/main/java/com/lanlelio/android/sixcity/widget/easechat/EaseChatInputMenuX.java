/*
 * Inflates the chat input layout and wires the primary bar and the emoji menu to listener objects
 * that get this view. It then switches between the input, voice and panel states. Each switch is
 * posted to a Handler as a runnable instead of being done inline. The panel and voice switches
 * first hide the soft keyboard and then wait 50 ms. The context and the outer callback are exposed
 * through static getters, and the containers and primary menu are public fields.
 */
package com.lanlelio.android.sixcity.widget.easechat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.easemob.easeui.widget.EaseChatExtendMenu;
import com.easemob.easeui.widget.emojicon.EaseEmojiconMenu;
import com.lanlelio.android.sixcity.R;

import unnamed.EmojiconMenuCallback;
import unnamed.EmojiconMenuListenerImpl;
import unnamed.ExtendPromptClickCallback;
import unnamed.InputMenuListener;
import unnamed.ShowExtendMenuRunnable;
import unnamed.ShowPrimaryMenuRunnable;
import unnamed.ShowSecondaryMenuRunnable;

/**
 * The chat's input area: the quick-phrase bar (default container), the input bar (primary), the voice bar
 * (secondary) and the panel with the extend menu or the emoji (extend).
 */
public class EaseChatInputMenuX extends LinearLayout implements View.OnClickListener {
    /**
     * Public, like the four containers below, so code holding this view can reach them directly.
     */
    public EaseChatPrimaryMenuX primaryMenu;
    public View primaryMenuContainer;
    public View defaultMenuContainer;
    public View extendMenuContainer;
    public View secondaryMenuContainer;
    private EaseChatExtendPrompt extendPrompt;
    private EaseChatExtendMenu chatExtendMenu;
    private EaseEmojiconMenu emojiconMenu;
    private EmojiconMenuCallback listener;
    private Context context;
    /**
     * Bound to the Looper of the thread that builds the view, normally the main thread, so posted
     * runnables run on that thread.
     */
    private Handler handler = new Handler();

    public EaseChatInputMenuX(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.easex_widget_chat_input_menu, this);
        primaryMenuContainer = findViewById(R.id.primary_menu_container);
        defaultMenuContainer = findViewById(R.id.default_menu_container);
        extendMenuContainer = findViewById(R.id.extend_menu_container);
        secondaryMenuContainer = findViewById(R.id.secondary_menu_container);
        primaryMenu = (EaseChatPrimaryMenuX) findViewById(R.id.primary_menu);
        extendPrompt = (EaseChatExtendPrompt) findViewById(R.id.extend_prompt);
        chatExtendMenu = (EaseChatExtendMenu) findViewById(R.id.extend_menu);
        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.emojicon_menu);
        primaryMenu.setChatPrimaryMenuListener(new InputMenuListener(this));
        emojiconMenu.setEmojiconMenuListener(new EmojiconMenuListenerImpl(this));
        findViewById(R.id.btn_set_mode_keyboard).setOnClickListener(this);
    }

    public static Context getMenuContext(EaseChatInputMenuX menu) {
        return menu.context;
    }

    public static EmojiconMenuCallback getMenuCallback(EaseChatInputMenuX menu) {
        return menu.listener;
    }

    public void setChatInputMenuListener(EmojiconMenuCallback listener) {
        this.listener = listener;
    }

    /**
     * Passed straight to the extend menu; this class keeps no copy of the items.
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void registerPromptItem(String text, int position, ExtendPromptClickCallback callback) {
        extendPrompt.registerPromptItem(text, position, callback);
    }

    public void setInputMessage(int textRes) {
        primaryMenu.setInputMessage(textRes);
    }

    public void toggleExtendMenu() {
        // The two panels share one container. Swapping the roles of shown and hidden keeps only
        // one of them visible at a time.
        togglePanel(chatExtendMenu, emojiconMenu);
    }

    public void toggleEmojicon() {
        togglePanel(emojiconMenu, chatExtendMenu);
    }

    /** Opens the panel with shown in it, or closes it when shown is already open. */
    private void togglePanel(View shown, View hidden) {
        // Closes only when the container is open and already shows the requested panel. For
        // example, tapping emoji while the extend menu is open takes the else branch and swaps the
        // panels in place.
        if (extendMenuContainer.getVisibility() == View.VISIBLE && shown.getVisibility() == View.VISIBLE) {
            handler.post(new ShowPrimaryMenuRunnable(this));
        } else {
            // The keyboard is dismissed and the panel contents are swapped before the container is
            // shown 50 ms later.
            hideKeyboard();
            hidden.setVisibility(View.GONE);
            shown.setVisibility(View.VISIBLE);
            // After the keyboard has gone.
            handler.postDelayed(new ShowExtendMenuRunnable(this), 50);
        }
    }

    public void switchToKeyboard() {
        handler.post(new ShowPrimaryMenuRunnable(this));
    }

    public void switchToVoice() {
        // The keyboard starts closing before the delayed voice-bar runnable runs.
        hideKeyboard();
        handler.postDelayed(new ShowSecondaryMenuRunnable(this), 50);
    }

    public void hideExtendMenu() {
        // When the panel is already hidden nothing is posted, so repeated calls do nothing.
        if (extendMenuContainer.getVisibility() == View.VISIBLE) {
            handler.post(new ShowPrimaryMenuRunnable(this));
        }
    }

    private void hideKeyboard() {
        // Skipped when the context is not an Activity or nothing has focus, because the window
        // token comes from the focused view.
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            manager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard button of the voice bar.
        switchToKeyboard();
    }
}
