/*
 * Broadcast receiver that asks MyOrderActivity to refresh its problem count on every intent it
 * gets, whatever that intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.ui.MySixCity.order.MyOrderActivity;

public class MyOrderReceiver extends BroadcastReceiver {
  final MyOrderActivity activity;

  public MyOrderReceiver(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    MyOrderActivity.refreshProblemCount(activity);
  }
}
