// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.EaseChatMessageList), which is not served: the
// loaded messages of one conversation in a ListView under a SwipeRefreshLayout, drawn with the built-in rows or the
// provider's custom rows. The refresh calls may come from any thread; the list is redrawn on the UI thread.
package com.easemob.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseChatRowImage;
import com.easemob.easeui.widget.chatrow.EaseChatRowText;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lanlelio.android.sixcity.R;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends RelativeLayout {
    public interface MessageListItemClickListener {
        void onResendClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);
    }

    private static final int BUILT_IN_TYPES = 4;

    private final ListView listView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EMConversation conversation;
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<EMMessage>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return BUILT_IN_TYPES + (provider != null ? provider.getCustomChatRowTypeCount() : 0);
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            if (provider != null && provider.getCustomChatRowType(message) > 0)
                return BUILT_IN_TYPES - 1 + provider.getCustomChatRowType(message);
            // Built-in view types here are 0 and 1 for sent and received text and 2 and 3 for sent
            // and received pictures, so a message of any other type, such as voice or location, is
            // drawn with the text row. EaseUI's own adapter also has built-in rows for voice,
            // location, file and video messages.
            int type = message.getType() == EMMessage.Type.IMAGE ? 2 : 0;
            return message.direct == EMMessage.Direct.RECEIVE ? type + 1 : type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = (EaseChatRow) convertView;
            if (row == null) {
                if (provider != null && provider.getCustomChatRowType(message) > 0)
                    row = provider.getCustomChatRow(message, position, this);
                else if (message.getType() == EMMessage.Type.IMAGE)
                    row = new EaseChatRowImage(getContext(), message, position, this);
                else
                    row = new EaseChatRowText(getContext(), message, position, this);
            }
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        listView = (ListView) findViewById(R.id.list);
    }

    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider provider) {
        this.provider = provider;
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        messages = conversation.getAllMessages();
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void refresh() {
        redraw(-1);
    }

    public void refreshSelectLast() {
        redraw(Integer.MAX_VALUE);
    }

    public void refreshSeekTo(int position) {
        redraw(position);
    }

    private void redraw(final int selection) {
        Runnable redraw = new Runnable() {
            @Override
            public void run() {
                if (conversation == null)
                    return;
                messages = conversation.getAllMessages();
                adapter.notifyDataSetChanged();
                if (selection == Integer.MAX_VALUE && messages.size() > 0)
                    listView.setSelection(messages.size() - 1);
                else if (selection >= 0)
                    listView.setSelection(selection);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            redraw.run();
        else
            handler.post(redraw);
    }

    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
