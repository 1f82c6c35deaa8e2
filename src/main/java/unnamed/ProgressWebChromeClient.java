/*
 * WebView progress callback for FeedbackActivity that mirrors page-load progress on the activity's
 * progress bar and hides the bar once loading completes.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanlelio.android.sixcity.ui.MySixCity.FeedbackActivity;

public class ProgressWebChromeClient extends WebChromeClient {
    final FeedbackActivity activity;

    public ProgressWebChromeClient(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100: e.g. 40 shows the bar filled to 40, and 100 hides it.
        // INVISIBLE keeps the bar's layout space, so the page does not shift when the bar hides.
        if (newProgress == 100) {
            FeedbackActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
        } else {
            FeedbackActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            FeedbackActivity.getProgressBar(activity).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
