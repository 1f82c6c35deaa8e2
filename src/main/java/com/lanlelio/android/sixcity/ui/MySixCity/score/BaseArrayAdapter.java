/*
 * Holds a list of items for an Android list view and asks the view to redraw after each change.
 * addItems appends a batch, setItems swaps in a whole list, clear empties it, and removeSelected
 * drops the item at the position last given to setSelectedPosition. Subclasses supply the row
 * views by overriding getView.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class BaseArrayAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items = new ArrayList<T>();

    public BaseArrayAdapter(Context ctx) {
        this.context = ctx;
        items = new ArrayList<T>();
    }

    public void addItems(List<T> data) {
        // A batch that CollectionUtils.isListEmpty rejects returns early, so nothing is appended
        // and no redraw is requested.
        if (CollectionUtils.isListEmpty(data)) {
            return;
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        // The caller's list itself is kept, not copied, so later addItems or clear calls change
        // that same list.
        this.items = data;
        // A null argument is replaced by an empty list, so getCount does not get a null list
        // through this path.
        if (null == items) {
            items = new ArrayList<T>();
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * -1 means nothing is selected; removeSelected ignores any negative value.
     */
    public int selectedPosition = -1;

    public void removeSelected() {
        if (selectedPosition >= 0) {
            items.remove(selectedPosition);
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
