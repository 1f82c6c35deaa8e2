/*
 * Holds the root view, the icon and the title, content and time text views of one
 * ServiceMsgAdapter row. The adapter reference is set by the private constructor, which the public
 * one forwards to.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.MySixCity.message.ServiceMsgAdapter;

public class ServiceMsgViewHolder {
  final ServiceMsgAdapter adapter;

  public View rootView;
  public ImageView iconView;
  public TextView titleView;
  public TextView contentView;
  public TextView timeView;

  private ServiceMsgViewHolder(ServiceMsgAdapter adapter) {
    this.adapter = adapter;
  }

  public ServiceMsgViewHolder(ServiceMsgAdapter adapter, ServiceMsgAdapterAccess tag) {
    this(adapter);
  }
}
