/*
 * Web client shared by every tab of ShoppingBrowserView: it keeps web links inside the tab, checks
 * a page when it starts loading and refreshes the back and forward buttons when a page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
	final ShoppingBrowserView browser;
	BrowserWebViewClient(ShoppingBrowserView browser) {
		this.browser = browser;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// http and https links load in the same WebView and are reported as handled. Any other
		// scheme returns false and is left to the WebView.
		if (url.startsWith("http:") || url.startsWith("https:")) {
			view.loadUrl(url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Fires for every tab; only the current one is checked, and another when it is shown.
		if (view == browser.currentWebView) {
			browser.checkUrl(url);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// updateNavButtons reads currentWebView, so a finished load in any tab refreshes the
		// buttons for the tab being shown.
		browser.updateNavButtons();
	}
}
