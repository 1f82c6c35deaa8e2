/*
 * Mirrors WebView load progress onto the ProgressWebView's own progress bar, reached through
 * ProgressWebView.getProgressBar.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanlelio.android.sixcity.ui.widget.ProgressWebView;

public class ProgressWebChromeClient2 extends WebChromeClient {

    final ProgressWebView webView;

    public ProgressWebChromeClient2(ProgressWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // A value of 100 hides the bar. Any lower value makes the bar visible again if it was
        // hidden and sets the progress, so each new load shows it afresh.
        if (progress == 100) {
            ProgressWebView.getProgressBar(webView).setVisibility(View.GONE);
        } else {
            if (ProgressWebView.getProgressBar(webView).getVisibility() == View.GONE)
                ProgressWebView.getProgressBar(webView).setVisibility(View.VISIBLE);
            ProgressWebView.getProgressBar(webView).setProgress(progress);
        }

        super.onProgressChanged(view, progress);
    }
}
