/*
 * Holds the container, the arrow icon and the title, time, status and content text views of one
 * SystemMsgAdapter row. The adapter reference is assigned by the private constructor that the
 * public one calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.MySixCity.message.SystemMsgAdapter;

public class SystemMsgItemViewHolder {
  final SystemMsgAdapter adapter;

  public RelativeLayout container;
  public TextView titleView;
  public TextView timeView;
  public TextView statusView;
  public TextView contentView;
  public ImageView arrowView;

  private SystemMsgItemViewHolder(SystemMsgAdapter adapter) {
    this.adapter = adapter;
  }

  public SystemMsgItemViewHolder(SystemMsgAdapter adapter, SystemMsgToggleListener tag) {
    this(adapter);
  }
}
