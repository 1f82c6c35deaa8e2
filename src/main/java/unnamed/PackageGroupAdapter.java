/*
 * Feeds MergeBoxActivity's expandable list. Each group is one Packages entry showing a check box
 * with the package number, a title, and the total amount with weight. Each child is one GrabAttrs
 * item of that package. setPackages replaces the data and redraws, and getCheckedPackageIds later
 * collects the ids of packages whose check flag is set. Group clicks go through
 * PackageClickListener to the activity, while every bind reads the check state fresh from the
 * Packages object.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MergeBoxActivity;

import java.util.ArrayList;
import java.util.List;

public class PackageGroupAdapter extends BaseExpandableListAdapter {
  final MergeBoxActivity activity;
  /**
   * Starts empty, so every count is 0 before data arrives. It is never null afterwards, because
   * setPackages swaps in an empty list for null.
   */
  private List<Packages> packages = new ArrayList<Packages>();

  private PackageGroupAdapter(MergeBoxActivity activity) {
    this.activity = activity;
  }

  public PackageGroupAdapter(MergeBoxActivity activity, MergeBoxResponseType tag) {
    this(activity);
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return getGrabAttr(groupPosition, childPosition);
  }

  @Override
  public Object getGroup(int groupPosition) {
    return getPackage(groupPosition);
  }

  public void setPackages(List<Packages> packages) {
    // The given list is kept by reference, not copied, so later edits to it appear after the next
    // notifyDataSetChanged.
    this.packages = packages;
    if (this.packages == null) {
      this.packages = new ArrayList<Packages>();
    }
    this.notifyDataSetChanged();
  }

  /**
   * Example: packages with ids 3, 5 and 8 where only 5 and 8 are checked give [5, 8] in list
   * order. If none are checked, the result is an empty list.
   */
  public List<Integer> getCheckedPackageIds() {
    List<Integer> ids = new ArrayList<Integer>();
    for (Packages temp : packages) {
      if (temp.isCheck()) {
        ids.add(temp.getId());
      }
    }
    return ids;
  }

  @Override
  public int getGroupCount() {
    return packages.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // A package whose getGrabAttrs() list is empty gives a group with no children.
    return getPackage(groupPosition).getGrabAttrs().size();
  }

  public Packages getPackage(int groupPosition) {
    // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
    return packages.get(groupPosition);
  }

  public GrabAttrs getGrabAttr(int groupPosition, int childPosition) {
    return getPackage(groupPosition).getGrabAttrs().get(childPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    // Every id is 0 and hasStableIds returns false, so the list cannot track rows by id across
    // data changes.
    return 0;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    final Packages mPackage = getPackage(groupPosition);

    GroupViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(R.layout.merge_group_item, null);
      holder = new GroupViewHolder(this);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.merge_group_title);
      holder.titleView = (TextView) convertView.findViewById(R.id.merge_group_content);
      holder.weightView = (TextView) convertView.findViewById(R.id.merge_group_weight);
      convertView.setTag(holder);
    } else {
      holder = (GroupViewHolder) convertView.getTag();
    }

    // A new listener is attached on every bind, so a recycled row acts on the package it shows
    // now, not the one it was inflated for.
    convertView.setOnClickListener(new PackageClickListener(this, mPackage));
    // The check state is copied from the model on each bind; otherwise a recycled row would show
    // the previous package's state.
    holder.checkBox.setChecked(mPackage.isCheck());
    //在checkBox旁边设置包裹编号
    holder.checkBox.setText(activity.getString(R.string.package_no, mPackage.getPackageNo()));
    holder.titleView.setText(mPackage.getTitle());
    // merge_group_weight is filled with the package total formatted by TextFormatter.formatMoney,
    // followed by the unformatted weight.
    holder.weightView.setText(
      activity.getString(
        R.string.merge_group_weight,
        TextFormatter.formatMoney(mPackage.getPackageTotalAmount()),
        mPackage.getWeight()
      )
    );

    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    ChildViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(R.layout.merge_child_item, null);
      holder = new ChildViewHolder(this);
      holder.nameView = (TextView) convertView.findViewById(R.id.merge_child_name);
      holder.priceView = (TextView) convertView.findViewById(R.id.merge_child_price);
      holder.skuView = (TextView) convertView.findViewById(R.id.merge_child_sku);
      holder.coverView = (ImageView) convertView.findViewById(R.id.merge_child_cover);
      convertView.setTag(holder);
    } else {
      holder = (ChildViewHolder) convertView.getTag();
    }
    GrabAttrs grabAttr = getGrabAttr(groupPosition, childPosition);
    // An empty or null store name hides the cover. Otherwise the cover is shown and loaded from
    // getCover, with product_cover passed along. Both branches set visibility, so a recycled row
    // is always reset.
    if(TextUtils.isEmpty(grabAttr.getStoreName())){
      holder.coverView.setVisibility(View.GONE);
    }else{
      holder.coverView.setVisibility(View.VISIBLE);
      ImageLoaderUtils.loadImage(holder.coverView,grabAttr.getCover(),R.drawable.product_cover,activity);
    }
    holder.nameView.setText(grabAttr.getName());
    // merge_child_price takes the price first and the quantity second.
    holder.priceView.setText(activity.getString(R.string.merge_child_price, grabAttr.getPrice(), grabAttr.getQuantity()));
    holder.skuView.setText(grabAttr.getSku());

    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Returning false makes child rows unselectable.
    return false;
  }
}
