/*
 * Reports page start and finish in the shopping web view to its activity, and loads http and https
 * links in the activity's web view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlelio.android.sixcity.ui.common.ShoppingWebActivity;

public class ShoppingWebViewClient extends WebViewClient {
	final ShoppingWebActivity activity;

	public ShoppingWebViewClient(ShoppingWebActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		Logger.debug("加载===", "onPageStarted");

		ShoppingWebActivity.handlePageStarted(activity, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true marks the URL as handled after loading it into getWebView's view; other
		// schemes return false, so the WebView itself attempts them.
		if (url.startsWith("http:") || url.startsWith("https:")) {

			ShoppingWebActivity.getWebView(activity).loadUrl(url);
			return true;
		}

		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.onPageLoadFinished();
	}

}
