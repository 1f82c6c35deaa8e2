/*
 * Message loop for BasePayActivity's payment polling. Message 1 requests the balance and starts
 * the pay task with the activity's handler, 1111 stores arg1 as the retry count, 2 requests the
 * balance only, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.pay.BasePayActivity;

public class PayHandler extends Handler {
	final BasePayActivity activity;

	public PayHandler(BasePayActivity basepayactivity)
    {
		super();
        activity = basepayactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(message.what == 1)
        {
            activity.requestBalance("REQUEST_PAY");
            BasePayActivity.getPayTask(activity).start(activity.handler, 10);
        } else
        if(message.what == 1111)
        {
            activity.retryCount = message.arg1;
        } else
        if(message.what == 2) {
            activity.requestBalance("REQUEST_PAY");
        }
    }
}
