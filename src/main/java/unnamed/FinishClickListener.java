/*
 * Click listener that finishes FeedbackActivity when its view is tapped.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.FeedbackActivity;

public class FinishClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    public FinishClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
