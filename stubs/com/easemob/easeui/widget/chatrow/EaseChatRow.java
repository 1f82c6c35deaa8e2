// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.chatrow.EaseChatRow), which is not served: one
// row of the message list. The subclass inflates its layout; the views it shares with the built-in rows (timestamp,
// bubble, progress_bar, msg_status, iv_userhead) are optional. Its fields are public, as the app's listeners read them.
package com.easemob.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseChatMessageList.MessageListItemClickListener;
import com.lanlelio.android.sixcity.R;

import java.util.Date;

public abstract class EaseChatRow extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, EMCallBack {
    public Context context;
    public Activity activity;
    public LayoutInflater inflater;
    public EMMessage message;
    public int position;
    public BaseAdapter adapter;
    public MessageListItemClickListener itemClickListener;

    public TextView timeStampView;
    public View bubbleLayout;
    public ProgressBar progressBar;
    public ImageView statusView;
    public ImageView userAvatarView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflatView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        onFindViewById();
    }

    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        if (timeStampView != null) {
            Object previous = position > 0 ? adapter.getItem(position - 1) : null;
            // A time row when this is the first message or the previous one is more than 30 s older.
            if (!(previous instanceof EMMessage) || message.getMsgTime() - ((EMMessage) previous).getMsgTime() > 30000) {
                timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", new Date(message.getMsgTime())));
                timeStampView.setVisibility(VISIBLE);
            } else {
                timeStampView.setVisibility(GONE);
            }
        }
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(this);
            bubbleLayout.setOnLongClickListener(this);
        }
        if (statusView != null)
            statusView.setOnClickListener(this);
        if (userAvatarView != null)
            userAvatarView.setOnClickListener(this);
        if (message.direct == EMMessage.Direct.SEND)
            message.setMessageStatusCallback(this);
        onSetUpView();
        updateStatus();
    }

    private void updateStatus() {
        if (message.direct != EMMessage.Direct.SEND)
            return;
        if (progressBar != null)
            progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        if (statusView != null)
            statusView.setVisibility(message.status == EMMessage.Status.FAIL ? VISIBLE : GONE);
        onUpdateView();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            if (v == bubbleLayout)
                onBubbleClick();
            return;
        }
        if (v == bubbleLayout) {
            if (!itemClickListener.onBubbleClick(message))
                onBubbleClick();
        } else if (v == statusView) {
            itemClickListener.onResendClick(message);
        } else if (v == userAvatarView) {
            itemClickListener.onUserAvatarClick(message.getFrom());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener != null)
            itemClickListener.onBubbleLongClick(message);
        return true;
    }

    /** The send status changed (on the SDK's thread): redraw on the UI thread. */
    @Override
    public void onSuccess() {
        redraw();
    }

    @Override
    public void onError(int code, String error) {
        redraw();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    private void redraw() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
