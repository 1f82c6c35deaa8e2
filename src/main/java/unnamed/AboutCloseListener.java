/*
 * Closes the about screen: a click on whatever view carries this listener finishes the
 * AboutActivity given at construction.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.AboutActivity;

public class AboutCloseListener implements android.view.View.OnClickListener {
    final AboutActivity activity;

    public AboutCloseListener(AboutActivity aboutactivity)
    {
        activity = aboutactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
