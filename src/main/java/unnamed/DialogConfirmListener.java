/*
 * Confirm button of the URL popup: dismisses the popup, then opens the product screen through
 * AppNavigator for the URL stored in FragmentTabActivity.currentUrl.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class DialogConfirmListener implements View.OnClickListener {
	final FragmentTabActivity activity;

	public DialogConfirmListener(FragmentTabActivity fragmenttabactivity)
    {
        activity = fragmenttabactivity;
    }

    public void onClick(View view)
    {
        FragmentTabActivity.getUrlPopup(activity).dismiss();
        AppNavigator.startProduct(activity, null, FragmentTabActivity.currentUrl, 4);
    }
}
