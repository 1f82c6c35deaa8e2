/*
 * Backs an ExpandableListView of shipments. Each ShipList is a group whose header shows its
 * shipping number and company, and each of its GrabAttrs is a child row showing one product. Only
 * a group's last child shows the footer, whose text and buttons depend on the replenishment status
 * and the shipping status. Each bind attaches PayClickListener, DetailClickListener and
 * ConfirmClickListener, which forward the group's ShipList to the package-private listener field.
 * addShipLists appends data and clear empties it, and both notify the view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

import java.util.ArrayList;
import java.util.List;

public class ShipListAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order. Each group's children are read from its getGrabAttributes() list on
     * every call.
     */
    private List<ShipList> shipLists;
    private LayoutInflater inflater;

    private Context context;

    /**
     * Package-private so the three click listener classes can read it at click time. They skip the
     * callback when it is null.
     */
    ShipActionListener listener;

    public ShipListAdapter(Context context, ShipActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.shipLists = new ArrayList<ShipList>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so successive pages accumulate. Input that
     * CollectionUtils.isListEmpty reports as empty is ignored and sends no refresh.
     */
    public void addShipLists(List<ShipList> outs) {
        if (!CollectionUtils.isListEmpty(outs)) {
            this.shipLists.addAll(outs);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.shipLists.clear();
        notifyDataSetChanged();
    }

    /**
     * No bounds checks are made, so both positions must match the current data. An out-of-range
     * group index throws from the ArrayList.
     */
    public GrabAttrs getGrabAttrs(int groupPosition, int childPosition) {
        ShipList out = shipLists.get(groupPosition);
        return out.getGrabAttributes().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewHolder holder;
        final ShipList out = getShipList(groupPosition);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.product_order_list_item,
                    null);
            holder.productImage = (ProductImageView) convertView
                    .findViewById(R.id.product_image);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.product_name);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.product_price);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.product_quantity);
            holder.actionLayout = (LinearLayout) convertView
                    .findViewById(R.id.content_layout);
            holder.divider = convertView
                    .findViewById(R.id.product_item_divider);
            holder.totalView = (TextView) convertView
                    .findViewById(R.id.product_total);
            holder.amountView = (TextView) convertView
                    .findViewById(R.id.product_amount);
            holder.divider3 = convertView
                    .findViewById(R.id.product_item_divider3);
            holder.weightView = (TextView) convertView
                    .findViewById(R.id.product_weight);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.action_view);
            holder.remarkView = (TextView) convertView
                    .findViewById(R.id.action2_view);
            // These labels are set only when a row is first inflated. The footer code below
            // overwrites remarkView's text in the replenishment case and for shipping statuses 1,
            // 4, 8 and 16.
            holder.statusView.setText(R.string.action_pay);
            holder.remarkView.setText(R.string.action_confirm);
            holder.footerLayout = (LinearLayout) convertView
                    .findViewById(R.id.output_layout);
            holder.bottomLayout = (RelativeLayout) convertView
                    .findViewById(R.id.bottom_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GrabAttrs attrs = getGrabAttrs(groupPosition, childPosition);

        // New listeners are created on every bind, so a recycled row acts on this group's
        // ShipList. The pay-labelled view calls onCancelClick, the confirm-labelled view calls
        // onActionClick and the content layout calls onDetailClick.
        holder.statusView.setOnClickListener(new PayClickListener(this, out));

        holder.remarkView.setOnClickListener(new DetailClickListener(this, out));

        holder.actionLayout
                .setOnClickListener(new ConfirmClickListener(this, out));

        // Visibility depends on getStoreName(), while the picture itself comes from getCover(),
        // with bg_page_subpage_default passed to the loader alongside it.
        if (TextUtils.isEmpty(attrs.getStoreName())) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            holder.productImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(holder.productImage.getImg(),
                    attrs.getCover(), R.drawable.bg_page_subpage_default, context);
        }
        String name = attrs.getName();
        // TextUtils.isEmpty covers both null and "", and either one makes the item URL the display
        // name.
        if (TextUtils.isEmpty(name)) {
            name = attrs.getUrl();
        }
        holder.nameView.setText(name);
        // The formatted price and the quantity fill product_order_amount. countView receives the
        // SKU.
        holder.priceView.setText(context.getString(R.string.product_order_amount,
                TextFormatter.formatMoney(attrs.getPrice()), attrs.getQuantity()));
        holder.countView.setText(attrs.getSku());

        // Both views are hidden on every bind so that recycled rows start clean. Only the last
        // child can show them again.
        holder.amountView.setVisibility(View.GONE);
        holder.divider3.setVisibility(View.GONE);
        // This is the last child index. For example, a group with 3 items shows its footer only at
        // childPosition 2.
        if (childPosition == this.getChildrenCount(groupPosition) - 1) {
            int count = out.getGrabAttributeCount();
            // The count comes from getGrabAttributeCount(), not from the child list size. A count
            // of 3 shows the extra line and a count of 2 does not.
            if (count > 2) {
                holder.amountView.setText(context.getString(
                        R.string.product_order_amount2, count));
                holder.amountView.setVisibility(View.VISIBLE);
                holder.divider3.setVisibility(View.VISIBLE);
            }

            holder.footerLayout.setVisibility(View.VISIBLE);
            Replenishment replenishment = out.getReplenishment();
            // A replenishment status of 2 with a non-null replenishment takes precedence over the
            // shipping switch. The pay view is hidden, and the weight line reads the reason, then
            // " + ", then the formatted money.
            if (out.getReplenishmentStatus() == 2
                    && replenishment != null) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
                holder.remarkView.setText(R.string.package_waiting);

                String buycarWeightServicePrice = replenishment.getReason() +" + "+ context.getString(
                        R.string.single_cny_string,
                        TextFormatter.formatMoney(replenishment
                                .getMoney()));

                holder.weightView.setText(buycarWeightServicePrice);
            } else {
                // Within the switch, only statuses 1, 4, 8 and 16 show the bottom area. A status
                // matching no case leaves weightView with the recycled row's previous text.
                holder.bottomLayout.setVisibility(View.GONE);

                switch (out.getShippingStatus()) {
                    case 2:
                        holder.weightView
                                .setText(R.string.package_submitted);
                        break;
                    // Statuses 4, 8 and 16 share the shipped text and hide statusView, so only the
                    // receive-labelled remarkView stays.
                    case 4:
                    case 8:
                    case 16:
                        holder.weightView
                                .setText(R.string.package_shipped);
                        holder.bottomLayout.setVisibility(View.VISIBLE);
                        holder.statusView.setVisibility(View.GONE);
                        holder.remarkView
                                .setText(R.string.action_receive);
                        break;
                    case 200:
                        holder.weightView
                                .setText(R.string.package_finished);
                        break;
                    case 250:
                        holder.weightView
                                .setText(R.string.package_problem);
                        break;
                    // Status 1 restores statusView's visibility and the confirm label, which other
                    // branches may have changed on a recycled row.
                    case 1:
                        holder.weightView.setText(context.getString(
                                R.string.product_order_total,
                                out.getPayableTotalAmount()));
                        holder.bottomLayout.setVisibility(View.VISIBLE);
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.remarkView
                                .setText(R.string.action_confirm);
                        break;
                }
            }
        } else {
            holder.footerLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the list size fresh on each call, so a ShipList whose getGrabAttributes() is null
        // throws here.
        return shipLists.get(groupPosition).getGrabAttributes().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGrabAttrs(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getShipList(groupPosition);
    }

    public ShipList getShipList(int groupPosition) {
        return shipLists.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return shipLists.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        SimpleTextHolder holder;

        ShipList out = shipLists.get(groupPosition);
        if (convertView == null) {
            holder = new SimpleTextHolder();
            convertView = inflater
                    .inflate(R.layout.product_order_list_group, null);
            holder.firstView = (TextView) convertView
                    .findViewById(R.id.out_status);
            holder.secondView = (TextView) convertView
                    .findViewById(R.id.out_no);
            convertView.setTag(holder);
        } else {
            holder = (SimpleTextHolder) convertView.getTag();
        }
        // firstView (id out_status) receives the formatted shipping number, and secondView (id
        // out_no) receives the company name.
        holder.firstView.setText(context.getString(
                R.string.product_order_no, out.getShippingNo()));
        holder.secondView.setText(out.getShippingCompanyName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach an OnChildClickListener if one is set.
        return true;
    }

}
