/*
 * Click handler that ends the SysMsgActivity it was built with by calling its finish() each time
 * the clicked view is tapped.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.message.SysMsgActivity;

public class ActivityCloseListener implements View.OnClickListener {
  final SysMsgActivity activity;

  public ActivityCloseListener(SysMsgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
