/*
 * Builds the received robot-menu chat row: it inflates the menu layout, keeps its title view and
 * entry container, and on each setup rebuilds one tappable TextView per entry read from the
 * message's msgtype attribute. onSetUpView relies on the two fields that onFindViewById sets, so
 * those views must be found before setup runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;
import com.lanlelio.android.sixcity.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Chat row of a robot menu ("msgtype":{"choice":{"title", "list" or "items"}}): the title and one tappable entry per
 * item, which sends the entry's text. The context must be a ChatActivity.
 */
public class ChatMessageAdapter extends EaseChatRow {
    private TextView titleView;
    private LinearLayout itemsLayout;

    public ChatMessageAdapter(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_received_menu, this);
    }

    @Override
    protected void onFindViewById() {
        titleView = (TextView) findViewById(R.id.tv_chatcontent);
        itemsLayout = (LinearLayout) findViewById(R.id.ll_layout);
    }

    @Override
    protected void onSetUpView() {
        // Clears entries left from an earlier setup, so setting up the same row again does not add
        // a second set of entries.
        itemsLayout.removeAllViews();
        JSONObject choice;
        try {
            // A missing msgtype attribute makes this throw, and the row then keeps its cleared
            // entries and its old title.
            choice = message.getJSONObjectAttribute("msgtype").optJSONObject("choice");
        } catch (EaseMobException e) {
            e.printStackTrace();
            return;
        }
        if (choice == null) {
            return;
        }
        titleView.setText(choice.optString("title"));
        // When the key "items" is present it wins even if its value is not an array; optJSONArray
        // then gives null and no entries are shown.
        JSONArray items = choice.has("items") ? choice.optJSONArray("items") : choice.optJSONArray("list");
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            // An entry is a text, or an object with its text in "name".
            JSONObject item = items.optJSONObject(i);
            // For ["Hours", {"name":"Price"}] this yields "Hours" and then "Price"; an object
            // without "name" gives an empty entry.
            String text = item != null ? item.optString("name") : items.optString(i);
            TextView itemView = new TextView(context);
            // Padding is in pixels: 12 above and 12 below each entry, none at the sides.
            itemView.setPadding(0, 12, 0, 12);
            itemView.setTextColor(context.getResources().getColor(R.color.chat_menu_item_text));
            itemView.setText(text);
            // Each listener gets this row and its own entry text, so a tap acts on that entry
            // only.
            itemView.setOnClickListener(new ChatPromptClickListener(this, text));
            itemsLayout.addView(itemView);
        }
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onBubbleClick() {
    }
}
