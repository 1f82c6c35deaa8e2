/*
 * Backs an ExpandableListView of orders. Each group is one OrderList, shown as an order-number and
 * title header, and its children are that order's GrabAttrs product lines. addOrders appends
 * orders and clearOrders empties the list, and both notify the list to redraw. Each child row
 * shows a product and its status. When the adapter is not read-only, the last child of an order
 * also carries a footer with order totals and action buttons. Button clicks are bound per row to
 * small listener objects that forward to the OrderActionCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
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
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderExpandableAdapter extends BaseExpandableListAdapter {
    
    private LayoutInflater inflater;
    /**
     * Always a non-null ArrayList created in the constructor; group positions index into it
     * directly, so a position past its end throws.
     */
    private List<OrderList> orders;
    private Context context;

    /**
     * When true, product notes are shown and the order footer with its buttons is never shown.
     */
    private boolean readOnly;
    
    /**
     * Package-visible so the click listener classes can read it; they skip the call when it is
     * null.
     */
    OrderActionCallback callback;
    
    public OrderExpandableAdapter(Context context, OrderActionCallback callback, boolean readOnly) {
        this.inflater = LayoutInflater.from(context);
        this.orders = new ArrayList<OrderList>();
        this.callback = callback;
        this.context = context;
        this.readOnly = readOnly;
    }

    /**
     * Appends rather than replaces, so successive loads add to what is shown; a list
     * CollectionUtils.isListEmpty reports empty is ignored and triggers no redraw.
     */
    public void addOrders(List<OrderList> orders) {
        if(!CollectionUtils.isListEmpty(orders)) {
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Always notifies, even when the list was already empty, so the view redraws as empty.
     */
    public void clearOrders() {
        this.orders.clear();
        notifyDataSetChanged();
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildAttrs(groupPosition, childPosition);
    }
    
    /**
     * Casts the element at childPosition in the order's getGrabAttrs() list; an out-of-range
     * position throws from List.get.
     */
    public GrabAttrs getChildAttrs(int groupPosition, int childPosition) {
        return (GrabAttrs) orders.get(groupPosition).getGrabAttrs().get(childPosition);
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GrabAttrs child = getChildAttrs(groupPosition, childPosition);
        // The whole order is needed because the footer on the last child shows order-level totals
        // and buttons.
        final OrderList order = getOrder(groupPosition);
        OrderItemViewHolder holder;
        
        // New rows are inflated once and their views cached in the holder tag; recycled rows reuse
        // that holder, so everything below must rebind data on each call.
        if(convertView == null) {
            holder = new OrderItemViewHolder();
            
            // Inflated with no parent, so the row is not attached here; the list attaches the
            // returned view.
            convertView = inflater.inflate(R.layout.order_info_grabitem, null);
            holder.productImage = (ProductImageView) convertView.findViewById(R.id.grabitem_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.grabitem_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.grabitem_price);
            holder.skuView = (TextView) convertView.findViewById(R.id.grabitem_count);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.order_item);
            
            holder.divider = convertView.findViewById(R.id.divider);
            holder.totalView = (TextView) convertView.findViewById(R.id.order_total);
            holder.weightView = (TextView) convertView.findViewById(R.id.grabitem_sku);
            holder.countView = (TextView) convertView.findViewById(R.id.grabitem_weight);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_action_first);
            holder.remarkView = (TextView) convertView.findViewById(R.id.item_action_second);
            
            holder.divider2 = convertView.findViewById(R.id.divider2);
            
            // These default button texts are set only at creation; the footer branches below
            // overwrite remarkView text for each order.
            holder.statusView.setText(R.string.order_third_action);
            holder.remarkView.setText(R.string.order_second_action);

            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.order_bottom_layout);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.order_item_bottom);            
            
            convertView.findViewById(R.id.sku_layout).setVisibility(View.VISIBLE);
            
            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }
        
        // 第一个操作按钮(group)
        holder.statusView.setOnClickListener(new OrderFirstActionListener(this, order));
        // 第二个操作按钮是确认订单(group)
        holder.remarkView.setOnClickListener(new OrderSecondActionListener(this, order));
        // 第三个操作按钮是订单补款(item)
        holder.actionLayout.setOnClickListener(new OrderThirdActionListener(this, order));
        
        // 订单状态颜色及名称显示
        convertView.findViewById(R.id.sku_layout).setVisibility(View.VISIBLE);
        // sku_layout is made visible again just above on every bind, so a recycled row hidden by
        // the default case reappears. Status codes 1 to 64 share one divider colour and differ
        // only in title; 200 and 250 get their own colours; any other code hides sku_layout.
        switch (child.getProductStauts()) {
        case 1:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_waiting);
            break;
        case 2:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_wait_for_cap);
            break;
        case 4:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_shelves);
            break;
        case 8:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_manual);
            break;
        case 16:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_sold_out);
            break;
        case 32:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_fee_rise);
            break;
        case 64:
            holder.divider.setBackgroundColor(Color.parseColor("#ff4D6B"));
            holder.totalView.setText(R.string.order_title_price_rise);
            break;
        case 200:
            holder.divider.setBackgroundColor(Color.parseColor("#555555"));
            holder.totalView.setText(R.string.order_title_grabbed);
            break;
        case 250:
            holder.divider.setBackgroundColor(Color.parseColor("#aaaaaa"));
            holder.totalView.setText(R.string.order_title_removed);
            break;
        default:
            convertView.findViewById(R.id.sku_layout).setVisibility(View.GONE);
            break;
        }
        
        // 加载(隐藏)图片
        if(TextUtils.isEmpty(child.getStoreName())) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            // The image loads only when the product has a store name, otherwise its view is
            // hidden; the cover is loaded into the ProductImageView's inner image with
            // default_avatar passed to the loader.
            ImageLoaderUtils.loadImage(holder.productImage.getImg(), child.getCover(), R.drawable.default_avatar, context);
            holder.productImage.setVisibility(View.VISIBLE);
        }
        // 价格，数量显示
        holder.priceView.setText(context.getString(R.string.item_price, 
                TextFormatter.formatMoney(child.getPrice())) + " x " + child.getQuantity());
        // 如果没有名字，显示地址
        String childName = child.getName();
        // Falls back to the product URL when the name is null or empty.
        childName = TextUtils.isEmpty(childName) ? child.getUrl() : childName;
        holder.nameView.setText(childName);
        // SKU显示
        holder.skuView.setText(child.getSku());
        
        // 补款按钮
        holder.actionLayout.setOnClickListener(new OrderPositionClickListener(this, groupPosition));
        
        // 备注显示，空则不显示
        String remark = child.getNote();
        // Notes appear, wrapped in curly quotes, only in read-only mode and only when non-empty;
        // otherwise weightView is hidden so a recycled row loses an old note.
        if(readOnly && !TextUtils.isEmpty(remark)) {
            holder.weightView.setVisibility(View.VISIBLE);
            holder.weightView.setText("“" + remark + "”");
        } else {
            holder.weightView.setVisibility(View.GONE);
        }
        
        // 只有最后一子项(item)有结算项(group)的操作列需要显示
        if ((childPosition == getChildrenCount(groupPosition) - 1) && !readOnly) {
            // Reached only for the last child of an editable order, e.g. childPosition 2 when the
            // order has three GrabAttrs; earlier children hide the footer.
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.divider2.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.VISIBLE);
            
            if(order!=null) {
                final Replenishment replenish = order.getReplenishment();
                // Replenishment status 2 with a replenishment present takes precedence over order
                // status: the first button is hidden, and countView reads the reason, then " + ",
                // then item_price applied to the formatted replenishment money.
                if (order.getReplenishmentStatus() == 2 && replenish!=null) {
                    // 补款后状态
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    holder.remarkView.setText(R.string.order_replenish_remark);
                    holder.statusView.setVisibility(View.GONE);
                    holder.countView.setText(replenish.getReason() + " + " 
                            + context.getString(R.string.item_price, TextFormatter.formatMoney(replenish.getMoney())));
                } else {
                    // 补款前状态
                    holder.bottomLayout.setVisibility(View.GONE);
                    // Order status 1 shows the payable total and both buttons; 2 shows a
                    // completion text with the bottom layout hidden; 250 shows a removed text with
                    // the bottom layout visible; any other status hides countView and divider2.
                    switch(order.getOrderStatus()) {
                    case 1:
                        holder.countView.setText(context.getString(R.string.item_total, order.getPayableTotalAmount()));
                        holder.bottomLayout.setVisibility(View.VISIBLE);
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.remarkView.setText(R.string.order_second_action);
                        break;
                    case 2:
                        holder.countView.setText(R.string.order_complete);
                        break;
                    case 250:
                        holder.countView.setText(R.string.order_removed);
                        holder.bottomLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.countView.setVisibility(View.GONE);
                        holder.divider2.setVisibility(View.GONE);
                        break;
                    }
                }
            }
            
        } else {
            // Non-last children, and every child in read-only mode, hide the footer.
            holder.footerLayout.setVisibility(View.GONE);
        }
     
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group has one child per GrabAttrs entry of its order.
        return orders.get(groupPosition).getGrabAttrs().size();
    }

    public OrderList getOrder(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getOrder(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SimpleTextHolder holder;
        OrderList order = getOrder(groupPosition);
        
        // Group headers use the same inflate-once holder pattern as child rows.
        if(convertView == null) {
            holder = new SimpleTextHolder();
            
            convertView = inflater.inflate(R.layout.order_item_summary, null);
            holder.firstView = (TextView) convertView.findViewById(R.id.order_item_summary_first);
            holder.secondView = (TextView) convertView.findViewById(R.id.order_item_summary_second);
            
            convertView.setTag(holder);
        } else {
            holder = (SimpleTextHolder) convertView.getTag();
        }
        
        // The header shows the order number through order_summary_no, with the order title beneath
        // it.
        holder.firstView.setText(context.getString(R.string.order_summary_no, order.getOrderNo()));
        holder.secondView.setText(order.getTitle());
        
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list that ids can change when the data changes, since ids are positions.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so the list can deliver child clicks for every row.
        return true;
    }

}
