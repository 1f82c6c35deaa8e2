/*
 * Builds the satisfaction-invitation chat row: it picks the received or sent layout by message
 * direction, wires the rating button once when views are found, and on setup shows the message
 * text. onSetUpView uses the view that onFindViewById stores.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.lanlelio.android.sixcity.R;

/**
 * Chat row of a satisfaction invitation ("weichat":{"ctrlType":"inviteEnquiry"}): its text and a button that opens the
 * rating screen. The context must be an Activity.
 */
public class ChatRowHolder extends EaseChatRow {
    private TextView contentView;

    public ChatRowHolder(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Received messages use the received layout; every other direction gets the sent one.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.em_row_received_satisfaction
                        : R.layout.em_row_sent_satisfaction, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        findViewById(R.id.btn_eval).setOnClickListener(new SatisfactionClickListener(this));
    }

    @Override
    protected void onSetUpView() {
        // The body must be a TextMessageBody; any other body type makes this cast throw.
        contentView.setText(((TextMessageBody) message.getBody()).getMessage());
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onBubbleClick() {
    }
}
