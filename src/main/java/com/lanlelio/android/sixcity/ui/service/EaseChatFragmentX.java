/*
 * Shows one conversation's messages and sends text, big-expression and image messages to its peer.
 * onActivityCreated reads the peer id and chat type from the arguments, wires the title bar, the
 * input menu and the list to listener objects that are handed this fragment, then opens the
 * conversation, marks it read and tops it up to one page from the store before initialising the
 * list. Between onResume and onStop the fragment receives SDK events and refreshes the list when
 * the peer writes. The three send methods go through sendMessage; camera and gallery results are
 * first copied into app-private files and then sent as images.
 */
package com.lanlelio.android.sixcity.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifierEvent;
import com.easemob.chat.ImageMessageBody;
import com.easemob.easeui.EaseConstant;
import com.easemob.easeui.widget.EaseAlertDialog;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.ChatFragmentCallback;
import unnamed.ChatFragmentInputListener;
import unnamed.ClearConversationListener;
import unnamed.ExtendMenuClickListener;
import unnamed.InputMenuItemListener;
import unnamed.InputTouchListener;
import unnamed.MessageItemClickListener;
import unnamed.RefreshListener;
import unnamed.ToggleClickListener;

/**
 * The chat screen's fragment: the message list of one conversation, paged from the device store, and the input menu
 * with quick phrases, emoji, camera and pictures. Arguments: EaseConstant.EXTRA_USER_ID (the peer) and
 * EXTRA_CHAT_TYPE.
 */
public class EaseChatFragmentX extends Fragment implements EMEventListener {
    /**
     * Request codes told apart in onActivityResult: the camera answers with a bitmap in the "data"
     * extra, the picker with a content URI.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    /**
     * The peer's id from the arguments; it is the conversation key, the receiver of each sent
     * message and the sender that incoming messages are matched against.
     */
    public String conversationId;
    public int chatType;
    public EMConversation conversation;
    public EaseChatMessageList messageList;
    public EaseChatInputMenuX inputMenu;
    public ListView listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null unless assigned from outside; it must be set before onActivityCreated for its row
     * provider to reach the list, and when set it sees each message in sendMessage before the
     * message goes out.
     */
    public ChatFragmentCallback chatExtraProvider;
    public EMMessage pendingMessage;
    public boolean isLoading;
    public boolean canLoadMore = true;
    /**
     * How many messages the conversation should hold in memory when the screen opens; see the
     * top-up in onActivityCreated.
     */
    public int pageSize = 20;
    /** The quick phrases of the prompt bar; entry n (1-based) puts menuLabelIds[n-1] into the input. */
    public int[] menuLabelIds = {R.string.chat_prompt_in_stock, R.string.chat_prompt_shipping, R.string.chat_prompt_fee,
                    R.string.chat_prompt_order};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.easex_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be set before the fragment is attached; a missing chat type means
        // single chat.
        Bundle args = getArguments();
        conversationId = args.getString(EaseConstant.EXTRA_USER_ID);
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        View view = getView();
        view.findViewById(R.id.left_layout).setOnClickListener(new BackClickListener(this));
        view.findViewById(R.id.right_layout).setOnClickListener(new ToggleClickListener(this));
        messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenuX) view.findViewById(R.id.input_menu);
        ExtendMenuClickListener extendMenuClickListener = new ExtendMenuClickListener(this);
        // Both entries share one listener; their ids, 1 and 2, are what distinguish them.
        inputMenu.registerExtendMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, 1, extendMenuClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, 2, extendMenuClickListener);
        InputMenuItemListener promptListener = new InputMenuItemListener(this);
        // Ids start at 1, so with four labels the last phrase gets id 4.
        for (int i = 0; i < menuLabelIds.length; i++)
            inputMenu.registerPromptItem(getString(menuLabelIds[i]), i + 1, promptListener);
        inputMenu.setChatInputMenuListener(new ChatFragmentInputListener(this));

        conversation = EMChatManager.getInstance().getConversation(conversationId);
        // Marked read before the list is initialised, so the list starts from a conversation with
        // no unread messages.
        conversation.markAllMessagesAsRead();
        // Only the newest message may be in memory: load one page from the store.
        List<EMMessage> messages = conversation.getAllMessages();
        // Example: 1 message in memory, 50 in the store, pageSize 20: loads 19 older than that
        // message's id, giving 20. With none in memory the start id is null. Nothing is loaded
        // when memory already holds every stored message or a full page.
        if (messages.size() < conversation.getAllMsgCount() && messages.size() < pageSize)
            conversation.loadMoreMsgFromDB(messages.isEmpty() ? null : messages.get(0).getMsgId(), pageSize - messages.size());
        // The row provider is only passed when chatExtraProvider is set; otherwise the list gets
        // null.
        messageList.init(conversationId, chatType, chatExtraProvider != null ? chatExtraProvider.getChatRowProvider() : null);
        messageList.setItemClickListener(new MessageItemClickListener(this));
        listView = messageList.getListView();
        listView.setOnTouchListener(new InputTouchListener(this));
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onStop, so events are only handled while the screen is
        // visible; refresh picks up messages that arrived while it was not.
        EMChatManager.getInstance().registerEventListener(this);
        messageList.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /** A message arrived (on the SDK's thread): show it when it belongs to this conversation. */
    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only new-message events count; a message whose sender is not this peer is ignored, a
        // match refreshes and jumps to the newest row.
        if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
            EMMessage message = (EMMessage) event.getData();
            if (conversationId.equals(message.getFrom()))
                messageList.refreshSelectLast();
        }
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    public void sendExpressionMessage(String name, String identityCode) {
        // The text is the name in brackets, e.g. "smile" gives "[smile]"; the two attributes mark
        // it as a big expression and carry its id.
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", conversationId);
        message.setAttribute("em_is_big_expression", true);
        message.setAttribute("em_expression_id", identityCode);
        sendMessage(message);
    }

    public void sendImageMessage(File file) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.addBody(new ImageMessageBody(file));
        // Unlike the text helpers, the generic factory takes no receiver, so it is set here.
        message.setReceipt(conversationId);
        sendMessage(message);
    }

    /**
     * The provider is called first, so any change it makes to the message goes out with it;
     * refreshSelectLast then shows the new row.
     */
    protected void sendMessage(EMMessage message) {
        if (chatExtraProvider != null)
            chatExtraProvider.onMessageSent(message);
        EMChatManager.getInstance().sendMessage(message, null);
        messageList.refreshSelectLast();
    }

    public void resendMessage(EMMessage message) {
        // The status is reset before sending again; refresh rather than refreshSelectLast keeps
        // the list where it is, since the message keeps its place.
        message.status = EMMessage.Status.CREATE;
        EMChatManager.getInstance().sendMessage(message, null);
        messageList.refresh();
    }

    public void takePhoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    public void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results send nothing.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        try {
            // A capture intent without an output URI returns only a small bitmap in the "data"
            // extra; it is written as JPEG at quality 90.
            if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newImageFile();
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    // Closed in finally so the file handle is released even if compress throws;
                    // the image is sent only after the file is complete.
                    out.close();
                }
                sendImageMessage(file);
            } else if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
                File file = newImageFile();
                // Copies the picked content into an app file in 8 KB chunks, because the image
                // message is built from a File, not a URI.
                InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0)
                        out.write(buffer, 0, n);
                } finally {
                    in.close();
                    out.close();
                }
                sendImageMessage(file);
            }
        } catch (IOException e) {
            // Any I/O failure is shown as a toast and nothing is sent.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private File newImageFile() {
        // Files go under the app's files directory in "chat_images"; mkdirs does nothing when the
        // directory exists, and the name is the millisecond timestamp plus ".jpg".
        File dir = new File(getActivity().getFilesDir(), "chat_images");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    public void hideKeyboard() {
        // With nothing focused there is no window token, so the keyboard is left as it is.
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Asks before clearing the conversation. */
    public void showConfirmDialog() {
        new EaseAlertDialog(getActivity(), R.string.prompt, R.string.Whether_to_empty_all_chats, null,
                        new ClearConversationListener(this), true).show();
    }
}
