/*
 * Shows or hides FragmentTabActivity's URL popup on the handler's thread. Message 1, posted by
 * ShowDialogTask, shows it only when currentUrl is non-empty; every other code, such as
 * DismissDialogTask's 2, dismisses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class TabHandler extends Handler {
	final FragmentTabActivity activity;

	public TabHandler(FragmentTabActivity fragmenttabactivity)
    {
		super();
        activity = fragmenttabactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(message.what == 1)
        {
            if(!TextUtils.isEmpty(FragmentTabActivity.currentUrl)) {
                FragmentTabActivity.showUrlPopup(activity);
            }
        } else
        {
            FragmentTabActivity.getUrlPopup(activity).dismiss();
        }
    }
}
