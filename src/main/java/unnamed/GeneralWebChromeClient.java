/*
 * Drives two progress bars for a GeneralWebView: the super call updates the ProgressWebView's own
 * bar, then this class mirrors the progress onto the extra ProgressBar passed in.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lanlelio.android.sixcity.ui.widget.GeneralWebView;

public class GeneralWebChromeClient extends ProgressWebChromeClient2 {

    final GeneralWebView webView;
    final ProgressBar    progressBar;

    public GeneralWebChromeClient(GeneralWebView webView, ProgressBar progressBar) {
        super(webView);
        this.webView = webView;
        this.progressBar = progressBar;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
        // This bar is only hidden here and never made visible again, so later loads leave it
        // hidden.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
