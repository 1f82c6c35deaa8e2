/*
 * Drives the browser's one progress bar from page loading progress. The bar is hidden at 100 and
 * shown with the value otherwise.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final ShoppingBrowserView browser;
	ProgressChromeClient(ShoppingBrowserView browser) {
		this.browser = browser;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Every tab reports here, so a background tab can move the bar too. At 100 the bar is
		// hidden; at 40 it is shown at 40.
		if (newProgress == 100) {
			browser.progressBar.setVisibility(View.INVISIBLE);

		} else {
			browser.progressBar.setVisibility(View.VISIBLE);
			browser.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
