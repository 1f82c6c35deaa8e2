/*
 * Runs the customer-service chat on top of EaseChatFragmentX. In onCreate it registers itself as
 * chatExtraProvider, so onMessageSent can add visitor data to outgoing messages. On first creation
 * it sends the product card from the "product" extra, with the card JSON in "msgtype", then any
 * "message_txt" text. A long press on a text bubble opens ContextMenuActivity with position -1.
 * The result reaches this fragment through ChatActivity, and copies or deletes the message chosen
 * by position or pendingMessage. An OK rating result refreshes the message list.
 */
package com.lanlelio.android.sixcity.ui.service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatFragmentCallback;
import unnamed.ChatRowProvider;

/**
 * The customer-service chat: custom rows for product cards, robot menus and rating invitations, the visitor's phone
 * and nickname on each sent message, and on first open the product card or the text the chat was started with.
 */
public class ChatFragment extends EaseChatFragmentX implements ChatFragmentCallback {
    /**
     * ChatActivity forwards only these two codes, since the rows start those screens from the
     * activity.
     */
    public static final int REQUEST_CODE_CONTEXT_MENU = 14;
    public static final int REQUEST_CODE_SATISFACTION = 26;

    /**
     * Read from the intent in onActivityCreated; a missing extra stays null, and org.json's put
     * with a null value leaves that key out.
     */
    private String phone;
    private String nickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it is already in place when onActivityCreated sends the opening
        // messages.
        chatExtraProvider = this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        phone = intent.getStringExtra("phone");
        nickName = intent.getStringExtra("nickName");
        // savedInstanceState is null only on first creation, so a recreated screen, such as after
        // rotation, does not send the card or text again.
        if (savedInstanceState == null) {
            TrackMessageEntity product = (TrackMessageEntity) intent.getSerializableExtra("product");
            if (product != null) {
                // The label is the visible text, and the card itself rides in the "msgtype"
                // attribute for the custom row.
                EMMessage message = EMMessage.createTxtSendMessage(product.getLabel(), conversationId);
                message.setAttribute("msgtype", product.toJson());
                sendMessage(message);
            }
            String text = intent.getStringExtra("message_txt");
            // Sent after the card, so the card comes first when both extras are given.
            if (!TextUtils.isEmpty(text))
                sendTextMessage(text);
        }
    }

    @Override
    public void onMessageSent(EMMessage message) {
        // The service sees who the visitor is.
        try {
            JSONObject visitor = new JSONObject();
            visitor.put("trueName", nickName);
            // The nickname fills both name fields the service reads.
            visitor.put("userNickname", nickName);
            visitor.put("phone", phone);
            message.setAttribute("weichat", new JSONObject().put("visitor", visitor));
        } catch (JSONException e) {
            // If building the JSON fails, the message goes out without the "weichat" attribute,
            // because setAttribute comes last in the try.
            e.printStackTrace();
        }
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onBubbleLongClick(EMMessage message) {
        // The message waits in pendingMessage, so no position is given.
        if (message.getType() != EMMessage.Type.TXT)
            return;
        // Started from the activity, so the result arrives at ChatActivity, which forwards code 14
        // here; the message type is passed as its enum ordinal.
        getActivity().startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class)
                        .putExtra("position", -1)
                        .putExtra("type", message.getType().ordinal()), REQUEST_CODE_CONTEXT_MENU);
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider getChatRowProvider() {
        // A new provider is built on each call and given this fragment.
        return new ChatRowProvider(this);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public boolean onInputMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
            // Rows give the position of their message; a bubble long press leaves it in pendingMessage.
            int position = data.getIntExtra("position", -1);
            // For example, a row reply with position 3 uses messageList item 3, while the bubble
            // path's -1 uses pendingMessage; a null message ends here.
            EMMessage message = position >= 0 ? messageList.getItem(position) : pendingMessage;
            if (message == null)
                return;
            if (resultCode == ContextMenuActivity.RESULT_CODE_COPY) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The body is cast to TextMessageBody; on the bubble path this is always text,
                // since only TXT messages open the menu.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) message.getBody()).getMessage()));
            } else if (resultCode == ContextMenuActivity.RESULT_CODE_DELETE) {
                // The message is removed from the conversation first, then the list is refreshed
                // so the row goes away.
                conversation.removeMessage(message.getMsgId());
                messageList.refresh();
            }
        } else if (requestCode == REQUEST_CODE_SATISFACTION && resultCode == Activity.RESULT_OK) {
            // Only a rating result with RESULT_OK refreshes the list; other results are ignored.
            messageList.refresh();
        }
    }
}
