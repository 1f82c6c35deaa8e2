/*
 * Backs an ExpandableListView of packages. Each group is a Packages entry shown by package number
 * and shipping company, and its children are that package's GrabAttrs product rows, using the same
 * row layout as orders. setPackages replaces the whole list and redraws. The last child of each
 * package shows a footer whose action button calls onPackageAction, and the item area of any row
 * calls onPackageClick, both through the PackageActionCallback.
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
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

import java.util.ArrayList;
import java.util.List;

public class PackageExpandableAdapter extends BaseExpandableListAdapter {
    
    /**
     * Never null: the constructor and setPackages both put an ArrayList in place of null.
     */
    private List<Packages> packages;
    /**
     * Package-visible so the listener classes can reach it; they check it for null before calling.
     */
    PackageActionCallback callback;
    private Context context;
    private LayoutInflater inflater;

    public PackageExpandableAdapter(Context context, PackageActionCallback callback) {
        this.packages = new ArrayList<Packages>();
        this.callback = callback;
        this.context = context;
        // The inflater exists only for a non-null context, and both view methods inflate through
        // it, so rows can only be built when a context was given.
        if(context!=null) {
            this.inflater = LayoutInflater.from(context);
        }
    }
    
    public void setPackages(List<Packages> packages) {
        // Keeps the caller's list object itself rather than a copy, so later changes by the caller
        // show after the next notify.
        this.packages = packages;
        if(packages==null) {
            this.packages = new ArrayList<Packages>();
        }
        notifyDataSetChanged();
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildAttrs(groupPosition, childPosition);
    }
    
    public GrabAttrs getChildAttrs(int groupPosition, int childPosition) {
        // Casts the GrabAttrs at childPosition in the package's list; out-of-range positions
        // throw.
        return (GrabAttrs) packages.get(groupPosition).getGrabAttrs().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Packages pack = getPackage(groupPosition);
        OrderItemViewHolder holder ;
        
        // Inflate once, cache the views in the tag, and rebind data below on each call, since rows
        // are recycled.
        if(convertView==null) {
            convertView = inflater.inflate(R.layout.order_info_grabitem, null);
            holder = new OrderItemViewHolder();
            holder.productImage = (ProductImageView) convertView.findViewById(R.id.grabitem_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.grabitem_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.grabitem_price);
            holder.skuView = (TextView) convertView.findViewById(R.id.grabitem_count);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.order_item);
            
            holder.divider = convertView.findViewById(R.id.divider);
            holder.amountView = (TextView) convertView.findViewById(R.id.order_amount);
            holder.divider3 = convertView.findViewById(R.id.divider3);
            holder.totalView = (TextView) convertView.findViewById(R.id.order_total);
            holder.countView = (TextView) convertView.findViewById(R.id.grabitem_weight);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_action_first);
            holder.remarkView = (TextView) convertView.findViewById(R.id.item_action_second);
            
            // The first action button is never used for packages, and the second gets a fixed
            // label; both are set only at creation.
            holder.statusView.setVisibility(View.GONE);
            holder.remarkView.setText(R.string.package_second_action);
            
            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.order_bottom_layout);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.order_item_bottom);
            
            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }
        
        GrabAttrs child = getChildAttrs(groupPosition, childPosition);

        // The action button forwards the package bound now; the item area looks the package up by
        // position at click time.
        holder.remarkView.setOnClickListener(new PackageActionListener(this, pack));
        holder.actionLayout.setOnClickListener(new PackageItemClickListener(this, groupPosition));
        
         // 加载(隐藏)图片
        if(TextUtils.isEmpty(child.getStoreName())) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            // Same image rule as orders: a product without a store name hides the image.
            holder.productImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(holder.productImage.getImg(), child.getCover(), R.drawable.default_avatar, context);
        }

        String childName = child.getName();
        childName = TextUtils.isEmpty(childName) ? child.getUrl() : childName;
        holder.nameView.setText(childName);
        
        // Unlike order rows, price and quantity both go into package_item_price as format
        // arguments.
        holder.priceView.setText(context.getString(R.string.package_item_price, 
                TextFormatter.formatMoney(child.getPrice()), child.getQuantity()));
        
        holder.skuView.setText(child.getSku());
        // Reset on every bind so that a recycled last-child row does not carry its product count
        // onto a non-last row.
        holder.amountView.setVisibility(View.GONE);
        holder.divider3.setVisibility(View.GONE);
        
        // 只有包裹的最后一子项显示底部
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            int grabAttributeCount = pack.getGrabAttributeCount();
            // The product count appears only above two: a package with grabAttributeCount 3 shows
            // item_package_products with 3, while one with 2 keeps it hidden.
            if (grabAttributeCount > 2) {
                holder.amountView.setText(context.getString(R.string.item_package_products, grabAttributeCount));
                holder.divider3.setVisibility(View.VISIBLE);
                holder.amountView.setVisibility(View.VISIBLE);
            }
            holder.footerLayout.setVisibility(View.VISIBLE);
            // countView always shows the fixed package_PackageWarehouse text on the last row.
            holder.countView.setText(context.getString(R.string.package_PackageWarehouse));
        } else {
            // The footer is hidden for every non-last child.
            holder.footerLayout.setVisibility(View.GONE);
        }
        
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per GrabAttrs entry of the package.
        return packages.get(groupPosition).getGrabAttrs().size();
    }
    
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SimpleTextHolder holder;
        if (convertView == null) {
            holder = new SimpleTextHolder();

            // Inflated against the parent without attaching, so the header keeps the layout
            // parameters from its XML root.
            convertView = inflater.inflate(R.layout.order_item_summary, parent, false);
            holder.firstView = (TextView) convertView.findViewById(R.id.order_item_summary_first);
            holder.secondView = (TextView) convertView.findViewById(R.id.order_item_summary_second);

            convertView.setTag(holder);
        } else {
            holder = (SimpleTextHolder) convertView.getTag();
        }

        Packages pack = getPackage(groupPosition);
        holder.firstView.setText(context.getString(R.string.package_item_summary, pack.getPackageNo()));
        holder.secondView.setText(pack.getShippingCompanyName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
