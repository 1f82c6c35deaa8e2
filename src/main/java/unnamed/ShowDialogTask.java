/*
 * Posts message 1 to FragmentTabActivity's handler; TabHandler shows the URL popup for it only
 * when currentUrl is non-empty.
 */
package unnamed;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class ShowDialogTask implements Runnable {
	final FragmentTabActivity activity;

	public ShowDialogTask(FragmentTabActivity fragmenttabactivity)
    {
        activity = fragmenttabactivity;
    }

    public void run()
    {
        FragmentTabActivity.getHandler(activity).sendMessage(FragmentTabActivity.getHandler(activity).obtainMessage(1));
    }
}
