/*
 * Adapter that shows history keyword strings one label per row. It inflates item_search_history
 * and keeps the label in a view holder stored as the row's tag.
 */
package com.lanlelio.android.sixcity.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

import unnamed.SearchHistoryViewHolder;

public class SearchHistoryAdapter extends BaseArrayAdapter<String> {

    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryViewHolder holder;
        // Only a new row is inflated. A recycled row reuses the label kept in its tag, so
        // findViewById runs once per row view.
        if (convertView == null) {
            holder = new SearchHistoryViewHolder(this, null);
            convertView = inflater.inflate(R.layout.item_search_history, null);
            holder.label = (TextView) convertView.findViewById(R.id.search_history_item_label);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryViewHolder) convertView.getTag();
        }
        // The label is set on every call, so a recycled row never shows the keyword it held
        // before.
        holder.label.setText(getItem(position));
        return convertView;
    }

}
