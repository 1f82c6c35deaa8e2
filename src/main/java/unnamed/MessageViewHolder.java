/*
 * Holds the three text views of one item_message row for MessageListAdapter.
 */
package unnamed;

import android.widget.TextView;

class MessageViewHolder {
    TextView receivedText;
    TextView sentText;
    TextView timeText;
    final MessageListAdapter adapter;

    MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

}
