/*
 * Keeps ShoppingBrowserView in step with the tab the pager shows: the current tab, the buy check
 * and the navigation buttons. Scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ShoppingBrowserView browser;
	PageChangeListener(ShoppingBrowserView browser) {
		this.browser = browser;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The position indexes webViews, which loadSearchResults filled in the same order as the
		// pager adapter.
		browser.currentWebView = browser.webViews.get(position);
		// A tab that loaded in the background was not checked when its page started, so it is
		// checked now that it is shown.
		browser.checkUrl(browser.currentWebView.getUrl());
		browser.updateNavButtons();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
