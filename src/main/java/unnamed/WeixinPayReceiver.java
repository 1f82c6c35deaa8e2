/*
 * Reports a finished payment to BasePayActivity: any non-null broadcast intent is logged and
 * treated as success, with no extras or result code checked.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.pay.BasePayActivity;

public class WeixinPayReceiver extends BroadcastReceiver {
	final BasePayActivity activity;

	public WeixinPayReceiver(BasePayActivity basepayactivity)
    {
		super();
        activity = basepayactivity;
    }

	public void onReceive(Context context, Intent intent)
    {
        // A null intent is ignored, leaving the activity unnotified.
        if(intent != null)
        {
            Logger.debug("\u652F\u4ED8", "\u5FAE\u4FE1\u6210\u529F!!!");
            activity.onPayFinished(true);
        }
    }
}
