/*
 * Runnable that posts message 2 to the pay activity's handler; PayHandler answers message 2 by
 * requesting the balance again.
 */
package unnamed;

import com.lanlelio.android.sixcity.pay.BasePayActivity;

public class PayCheckTask implements Runnable {
	final BasePayActivity activity;

	public PayCheckTask(BasePayActivity basepayactivity)
    {
        activity = basepayactivity;
    }

    public void run()
    {
        activity.handler.sendMessage(activity.handler.obtainMessage(2));
    }
}
