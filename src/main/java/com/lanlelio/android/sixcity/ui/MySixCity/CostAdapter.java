/*
 * List adapter for cost rows. It inflates a row layout once, caches its checkbox and text views in
 * a holder kept in the view's tag, and fills the name, formatted price and checked state from the
 * Cost at each position.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.Cost;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

import unnamed.CostViewHolder;
import unnamed.TextFormatter;

public class CostAdapter extends BaseArrayAdapter<Cost>{

    private LayoutInflater inflater;

    public CostAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CostViewHolder holder = null;
        // New rows are inflated and their views looked up once; recycled rows get the holder back
        // from their tag and skip findViewById.
        if (convertView == null){
            holder = new CostViewHolder(this);
            convertView = inflater.inflate(R.layout.cost_item_layout, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.titleText = (TextView) convertView.findViewById(R.id.popupTitle);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            // detailText is looked up here, but getView never sets its text.
            holder.detailText = (TextView) convertView.findViewById(R.id.costTime);
            convertView.setTag(holder);
        }else {
            holder = (CostViewHolder) convertView.getTag();
        }

        Cost cost = getItem(position);
        holder.titleText.setText(cost.getName());
        // The value goes through TextFormatter.formatMoney and then into the cost_price_yuan
        // format string.
        holder.priceText.setText(context.getString(R.string.cost_price_yuan, TextFormatter.formatMoney(cost.getValue())));
        // The checkbox state is set on every bind, so a recycled row never keeps the previous
        // item's check.
        holder.checkBox.setChecked(cost.isCheck());

        return convertView;
    }
}
