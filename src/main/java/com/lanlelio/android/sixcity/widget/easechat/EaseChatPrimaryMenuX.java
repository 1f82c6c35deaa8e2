/*
 * Inflates the input bar and routes clicks on its four buttons and on the text field through one
 * onClick to the InputMenuCallback. The parent menu uses it to insert or delete emoji and to set
 * text. Focus and text changes go to listener objects that get this view. Those objects reach the
 * edit layout, the more button and the send button through the static getters.
 */
package com.lanlelio.android.sixcity.widget.easechat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanlelio.android.sixcity.R;

import unnamed.InputMenuCallback;
import unnamed.PrimaryMenuFocusListener;
import unnamed.PrimaryMenuTextWatcher;

/**
 * The input bar: voice, text, emoji, more and send buttons. Send is shown only while there is text.
 */
public class EaseChatPrimaryMenuX extends RelativeLayout implements View.OnClickListener {
    public InputMenuCallback menuCallback;
    private EditText editText;
    private View editTextLayout;
    private View voiceButton;
    private View faceButton;
    private View moreButton;
    private View sendButton;

    public EaseChatPrimaryMenuX(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.easex_widget_chat_primary_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        editTextLayout = findViewById(R.id.edittext_layout);
        voiceButton = findViewById(R.id.btn_set_mode_voice);
        faceButton = findViewById(R.id.iv_face);
        moreButton = findViewById(R.id.btn_more);
        sendButton = findViewById(R.id.btn_send);
        // Starts with the normal background.
        editTextLayout.setBackgroundResource(R.drawable.ease_input_bar_bg_normal);
        voiceButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.setOnFocusChangeListener(new PrimaryMenuFocusListener(this));
        editText.addTextChangedListener(new PrimaryMenuTextWatcher(this));
    }

    public void setChatPrimaryMenuListener(InputMenuCallback callback) {
        menuCallback = callback;
    }

    public static View getEditTextLayout(EaseChatPrimaryMenuX menu) {
        return menu.editTextLayout;
    }

    public static View getMoreButton(EaseChatPrimaryMenuX menu) {
        return menu.moreButton;
    }

    public static View getSendButton(EaseChatPrimaryMenuX menu) {
        return menu.sendButton;
    }

    public void insertEmojicon(CharSequence emojiContent) {
        // Inserts at the start of the selection: with the cursor in "ab|c", the emoji goes between
        // b and c. A selected range is not replaced; the emoji goes in front of it.
        editText.getText().insert(editText.getSelectionStart(), emojiContent);
    }

    /** Deletes the character (or emoji) before the cursor. */
    public void deleteEmojicon() {
        if (!TextUtils.isEmpty(editText.getText())) {
            // Only a key-down is sent, and nothing is sent when the field is empty.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    public void setInputMessage(int textRes) {
        editText.setText(textRes);
        editText.setSelection(editText.length());
    }

    @Override
    public void onClick(View v) {
        // Until setChatPrimaryMenuListener is called, every tap is ignored, including send, and
        // the text stays in the field.
        if (menuCallback == null) {
            return;
        }
        if (v == sendButton) {
            // The text is captured before the field is cleared, so the callback still gets it. An
            // empty field is still sent, as empty text.
            String text = editText.getText().toString();
            editText.setText("");
            menuCallback.onTextSend(text);
        } else if (v == voiceButton) {
            menuCallback.onVoiceClick();
        } else if (v == faceButton) {
            menuCallback.onEmojiClick();
        } else if (v == moreButton) {
            menuCallback.onExtendClick();
        } else if (v == editText) {
            // A tap on the text field itself is reported as a keyboard click.
            menuCallback.onKeyboardClick();
        }
    }
}
