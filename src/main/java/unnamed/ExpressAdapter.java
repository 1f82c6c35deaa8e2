/*
 * Builds the rows of a list from ExpressData items, each showing an entry's content and time. The
 * row at position 0 gets its own color set, and every other row shares a second set. Rows are
 * recycled through an ExpressViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.ExpressData;
import com.lanlelio.android.sixcity.ui.MySixCity.order.ExpressActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

public class ExpressAdapter extends BaseArrayAdapter<ExpressData> {
  final ExpressActivity activity;

  public ExpressAdapter(ExpressActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ExpressViewHolder holder;
    // A new row inflates express_item and caches its three views in the tag. A recycled row reuses
    // that tag, so findViewById runs once per row view.
    if (convertView == null) {
      holder = new ExpressViewHolder(activity);
      convertView = LayoutInflater.from(context).inflate(R.layout.express_item, null);
      holder.rootView = convertView.findViewById(R.id.item_root);
      holder.contentView = (TextView) convertView.findViewById(R.id.item_content);
      holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
      convertView.setTag(holder);
    } else {
      holder = (ExpressViewHolder) convertView.getTag();
    }

    ExpressData express = getItem(position);
    // A null item leaves a recycled row with whatever colors and text it last had.
    if (null != express) {
      // Colors are set in both branches because a recycled view may still carry the other scheme.
      // For example, the view first used at position 0 may be reused at position 5 and must switch
      // to the second color set.
      if (position == 0) {
        holder.rootView.setBackgroundColor(Color.parseColor("#FF4D6B"));
        holder.contentView.setTextColor(Color.parseColor("#333333"));
        holder.timeView.setTextColor(Color.parseColor("#666666"));
      } else {
        holder.rootView.setBackgroundColor(Color.parseColor("#AAAAAA"));
        holder.contentView.setTextColor(Color.parseColor("#888888"));
        holder.timeView.setTextColor(Color.parseColor("#999999"));
      }
      holder.contentView.setText(express.getContent());
      holder.timeView.setText(express.getCurrentTime());
    }
    return convertView;
  }
}
