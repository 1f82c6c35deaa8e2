/*
 * Click handler that flips the isShow flag of the SystemMsg it was built for, then asks
 * SystemMsgAdapter to redraw.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.SystemMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.message.SystemMsgAdapter;

public class SystemMsgToggleListener implements View.OnClickListener {
  final SystemMsgAdapter adapter;
  final SystemMsg msg;

  public SystemMsgToggleListener(SystemMsgAdapter adapter, SystemMsg msg) {
    this.adapter = adapter;
    this.msg = msg;
  }

  @Override
  public void onClick(View v) {
    msg.setIsShow(!msg.isShow());
    // Without this call, the flipped flag would not show until the list redraws for some other
    // reason.
    adapter.notifyDataSetChanged();
  }
}
