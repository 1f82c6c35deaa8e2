/*
 * WebChromeClient for NoProgressWebView that overrides nothing, so page progress gets only the
 * default handling.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.lanlelio.android.sixcity.ui.widget.NoProgressWebView;

public class NoProgressChromeClient extends WebChromeClient {

    final NoProgressWebView webView;

    public NoProgressChromeClient(NoProgressWebView webView) {
        super();
        this.webView = webView;
    }
}
