/*
 * Binds each GrabAttrs item of a BaseArrayAdapter list to an item_product row showing cover image,
 * name, price with quantity, and SKU. Rows are recycled through a ProductItemViewHolder kept in
 * the view's tag, so the findViewById lookups run once per inflated row rather than on every bind.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

import unnamed.ImageLoaderUtils;
import unnamed.ProductItemViewHolder;

public class AdapterProduct extends BaseArrayAdapter<GrabAttrs> {

    public AdapterProduct(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductItemViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here; the list attaches the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product, null);
            holder = new ProductItemViewHolder(this, null);
            holder.productImage =
                    (ProductImageView) convertView.findViewById(R.id.itemproductImg);
            holder.nameView = (TextView) convertView.findViewById(R.id.TextView_ProductName);
            holder.priceView = (TextView) convertView.findViewById(R.id.TextView_UnitPrice);
            holder.countView = (TextView) convertView.findViewById(R.id.TextView_Number);
            convertView.setTag(holder);
        } else {
            holder = (ProductItemViewHolder) convertView.getTag();
        }
        GrabAttrs grabAttrs = getItem(position);
        // Visibility is set in both branches because a recycled row may still carry the state of
        // an earlier item; the cover loads only when a store name is present, with default_img as
        // placeholder.
        if (TextUtils.isEmpty(grabAttrs.getStoreName())) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            holder.productImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(holder.productImage.getImg(), grabAttrs.getCover(),
                    R.drawable.default_img, context);
        }
        String name = grabAttrs.getName();
        // An item with a null or empty name shows its URL instead.
        if (TextUtils.isEmpty(name)) {
            name = grabAttrs.getUrl();
        }
        holder.nameView.setText(name);
        // The raw price value and the quantity fill the two arguments of item_product_price, with
        // no money formatting applied here.
        holder.priceView.setText(context.getString(R.string.item_product_price,
                grabAttrs.getPrice(), grabAttrs.getQuantity()));
        holder.countView.setText(grabAttrs.getSku());
        return convertView;
    }

}
