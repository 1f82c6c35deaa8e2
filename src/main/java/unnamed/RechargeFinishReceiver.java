/*
 * Broadcast receiver that calls onPayFinished(true) on the RechargeActivity it was built with. The
 * public constructor accepts a RechargePayMethodTypeToken but passes only the activity on to the
 * private one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.ui.MySixCity.score.RechargeActivity;

public class RechargeFinishReceiver extends BroadcastReceiver {

    private final RechargeActivity activity;

    private RechargeFinishReceiver(RechargeActivity activity) {
        this.activity = activity;
    }

    public RechargeFinishReceiver(RechargeActivity activity, RechargePayMethodTypeToken token) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any non-null intent triggers onPayFinished(true). The intent's action is not checked
        // here.
        if(intent!=null)
        activity.onPayFinished(true);
    }
}
