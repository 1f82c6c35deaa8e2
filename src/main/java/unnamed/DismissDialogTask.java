/*
 * Posts message 2 to FragmentTabActivity's handler so the popup work runs on that handler's
 * thread; TabHandler dismisses the URL popup for any message except 1.
 */
package unnamed;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class DismissDialogTask implements Runnable {
	final FragmentTabActivity activity;

	public DismissDialogTask(FragmentTabActivity fragmenttabactivity)
    {
        activity = fragmenttabactivity;
    }

    public void run()
    {
        FragmentTabActivity.getHandler(activity).sendMessage(FragmentTabActivity.getHandler(activity).obtainMessage(2));
    }
}
