/*
 * Binds TalkMsg items to item_message rows for a chat view. Messages whose sender is currentUserId
 * go in the sent text view and all others in the received one, and the creation time appears on
 * every third row. addMessages reverses a batch and inserts it before the existing items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.TalkMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

import java.util.Collections;
import java.util.List;

public class MessageListAdapter extends BaseArrayAdapter<TalkMsg> {

    private LayoutInflater inflater = LayoutInflater.from(context);
    private int currentUserId;

    public MessageListAdapter(Context context, int currentUserId) {
        super(context);
        this.currentUserId = currentUserId;
    }

    /**
     * Reverses the caller's list in place before inserting it at index 0; e.g. a batch [c, b, a]
     * with existing [d] becomes [a, b, c, d]. An empty batch changes nothing and triggers no
     * redraw.
     */
    public void addMessages(List<TalkMsg> talkMsgs) {
        if (!CollectionUtils.isListEmpty(talkMsgs)) {
            Collections.reverse(talkMsgs);
            items.addAll(0, talkMsgs);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // rows are always inflated anew, recycled views are not reused
        if (true) {
            holder = new MessageViewHolder(this);
            convertView = inflater.inflate(R.layout.item_message, null);
            holder.receivedText = (TextView) convertView.findViewById(R.id.receivedTextView);
            holder.sentText = (TextView) convertView.findViewById(R.id.sendTextView);
            holder.timeText = (TextView) convertView.findViewById(R.id.timeTextView);
            convertView.setTag(convertView);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        TalkMsg talkMsg = getItem(position);
        if (talkMsg.getSenderId() == currentUserId) {
            holder.sentText.setText(talkMsg.getMsgContent());
            holder.sentText.setVisibility(View.VISIBLE);
        } else {
            holder.receivedText.setText(talkMsg.getMsgContent());
            holder.receivedText.setVisibility(View.VISIBLE);
        }
        // The time shows on positions 0, 3, 6 and so on, counted from the top of the list, so its
        // rows shift when messages are prepended.
        if (position % 3 == 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(talkMsg.getCreateTime());
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        return convertView;
    }
}
