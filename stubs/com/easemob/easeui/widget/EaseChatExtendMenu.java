// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.EaseChatExtendMenu), which is not served: a grid
// of registered items (a picture above a name) that reports a tap with the item's id.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridView implements AdapterView.OnItemClickListener {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static class Item {
        int nameRes, drawableRes, id;
        EaseChatExtendMenuItemClickListener listener;
    }

    private final List<Item> items = new ArrayList<Item>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
            Item item = items.get(position);
            view.setGravity(Gravity.CENTER);
            view.setText(item.nameRes);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0);
            return view;
        }
    };

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        Item item = new Item();
        item.nameRes = nameRes;
        item.drawableRes = drawableRes;
        item.id = itemId;
        item.listener = listener;
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Item item = items.get(position);
        if (item.listener != null)
            item.listener.onClick(item.id, view);
    }
}
