/*
 * WebViewClient for GeneralWebView whose two overrides only delegate to the defaults, so resource
 * loads and page completion behave as in a plain WebViewClient.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlelio.android.sixcity.ui.widget.GeneralWebView;

public class GeneralWebViewClient extends WebViewClient {

    final GeneralWebView webView;

    public GeneralWebViewClient(GeneralWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
