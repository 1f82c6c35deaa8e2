/*
 * Tells the chat list which text messages get custom rows. AppChatHelper classes a text message as
 * an adapter, holder or track message, and each kind has one row type for sent and one for
 * received messages. Views are built with the fragment's activity as context.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lanlelio.android.sixcity.ui.service.ChatFragment;

public final class ChatRowProvider implements EaseCustomChatRowProvider {
    final ChatFragment fragment;

    public ChatRowProvider(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        //聊天消息列表页面多种布局
        return 6;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // Numbers: track 1 sent and 2 received, adapter 3 and 4, holder 5 and 6. The checks run
        // adapter, holder, track, so a message matching several kinds takes the first.
        if (message.getType() == EMMessage.Type.TXT) {
            if (AppChatHelper.getInstance().isAdapterMessage(message)) {
                return message.direct == EMMessage.Direct.RECEIVE ? 4 : 3;
            } else if (AppChatHelper.getInstance().isHolderMessage(message)) {
                return message.direct == EMMessage.Direct.RECEIVE ? 6 : 5;
            } else if (AppChatHelper.getInstance().isTrackMessage(message)) {
                return message.direct == EMMessage.Direct.RECEIVE ? 2 : 1;
            }
        }

        // 0 means no custom type. Non-text and unmatched text messages get it, and
        // getCustomChatRow returns null for the same messages.
        return 0;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        // Must pick the same kind, in the same order, as getCustomChatRowType, or a row's view and
        // its type number disagree.
        if (message.getType() == EMMessage.Type.TXT) {
            if (AppChatHelper.getInstance().isAdapterMessage(message)) {
                return new ChatMessageAdapter(fragment.getActivity(), message, position, adapter);
            } else if (AppChatHelper.getInstance().isHolderMessage(message)) {
                return new ChatRowHolder(fragment.getActivity(), message, position, adapter);
            } else if (AppChatHelper.getInstance().isTrackMessage(message)) {
                return new TrackMessageRow(fragment.getActivity(), message, position, adapter);
            }
        }

        return null;
    }
}
