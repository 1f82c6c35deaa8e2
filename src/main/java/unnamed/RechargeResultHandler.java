/*
 * Handles messages for RechargeActivity on the looper of the thread that created the handler. A
 * message with what == 1 shows the paid toast, sets RESULT_OK, sends a broadcast with a fixed
 * action and finishes the activity. Any other what value is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.score.RechargeActivity;

public class RechargeResultHandler extends Handler {

    private final RechargeActivity activity;

    public RechargeResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {
                AppUtils.showToastResource(R.string.score_recharge_paid);
                // The result is set before finish() so that the calling activity receives
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
