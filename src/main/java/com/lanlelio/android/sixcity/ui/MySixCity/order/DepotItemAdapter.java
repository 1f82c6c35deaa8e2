/*
 * Feeds an ExpandableListView with packages as groups and each package's GrabAttrs list as that
 * group's children. Group rows show a package number label and the shipping company name; child
 * rows show a product's image, name, formatted price with quantity, and SKU. Both kinds of row
 * reuse a DepotItemViewHolder kept in the view tag, each layout filling only the holder fields it
 * uses. setPackages replaces the data and refreshes the list, and every lookup indexes straight
 * into that list, so positions must come from the current data.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DepotItemViewHolder;
import unnamed.ImageLoaderUtils;
import unnamed.TextFormatter;

/**
 * @desc:Expandable adapter to adapt data for ExpandableListView.
 */
public class DepotItemAdapter extends BaseExpandableListAdapter {

    /**
     * Starts empty and is never left null, so the counts return 0 before any data is set.
     */
    private List<Packages> packages = new ArrayList<Packages>();

    private LayoutInflater inflater;

    private Context context;

    public DepotItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The list is kept by reference; a null argument becomes an empty list so getGroupCount and
     * the lookups stay usable, and notifyDataSetChanged redraws the view with the new data.
     */
    public void setPackages(List<Packages> packages) {
        this.packages = packages;
        if (this.packages == null) {
            this.packages = new ArrayList<Packages>();
        }
        notifyDataSetChanged();
    }

    /**
     * Get the child item at the specified group and child position.
     */
    public GrabAttrs getGrabAttr(int groupPosition, int childPosition) {
        // Indexes straight into both lists, so a position outside the current data throws
        // IndexOutOfBoundsException; the package's GrabAttrs list must be non-null, as
        // getChildrenCount also assumes.
        return packages.get(groupPosition).getGrabAttrs().get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGrabAttr(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which shift when the data changes; hasStableIds returns false
        // to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        GrabAttrs grabAttrs = getGrabAttr(groupPosition, childPosition);
        DepotItemViewHolder holder;
        if (convertView == null) {
            holder = new DepotItemViewHolder(this, null);
            convertView = inflater.inflate(R.layout.item_depot_product_item, null);
            holder.productImage =
                    (ProductImageView) convertView.findViewById(R.id.itemproductImg_Depot);
            holder.nameView = (TextView) convertView.findViewById(R.id.TextView_ProductName_Depot);
            holder.priceView = (TextView) convertView.findViewById(R.id.TextView_UnitPrice_Depot);
            holder.quantityView = (TextView) convertView.findViewById(R.id.TextView_Number_Depot);
            convertView.setTag(holder);
        } else {
            holder = (DepotItemViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because the row may be recycled from another child;
        // the cover loads only when a store name is present.
        if (TextUtils.isEmpty(grabAttrs.getStoreName())) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            holder.productImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(holder.productImage.getImg(), grabAttrs.getCover(),
                    R.drawable.default_img, context);
        }
        // Unlike the name and SKU, the price passes through TextFormatter.formatMoney before
        // filling item_product_price.
        holder.priceView.setText(context.getString(R.string.item_product_price,
                TextFormatter.formatMoney(grabAttrs.getPrice()), grabAttrs.getQuantity()));
        String name = grabAttrs.getName();
        // Falls back to the product URL when the name is null or empty.
        if (TextUtils.isEmpty(name)) {
            name = grabAttrs.getUrl();
        }
        holder.nameView.setText(name);
        holder.quantityView.setText(grabAttrs.getSku());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return packages.get(groupPosition).getGrabAttrs().size();
    }

    /**
     * Get package under the specified group position.
     */
    public Packages getPackage(int groupPosition) {
        return packages.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getPackage(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return packages.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        // This local shadows the packages field and holds just the one package for this group.
        Packages packages = getPackage(groupPosition);
        DepotItemViewHolder holder;
        if (convertView == null) {
            holder = new DepotItemViewHolder(this, null);
            convertView = inflater.inflate(R.layout.item_depot_product, null);
            holder.skuView = (TextView) convertView.findViewById(R.id.TextView_ExpressNo);
            holder.totalView = (TextView) convertView.findViewById(R.id.TextView_ExpressCompany);
            convertView.setTag(holder);
        } else {
            holder = (DepotItemViewHolder) convertView.getTag();
        }
        // skuView receives the package number inside label_sku, and totalView receives the
        // shipping company name.
        holder.skuView.setText(context.getString(R.string.label_sku, packages.getPackageNo()));
        holder.totalView.setText(packages.getShippingCompanyName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
