/*
 * Drives the app from a new user's home tab into the shop browser for the "6PM" site. It then
 * checks that the buy, back and forward controls follow the page being shown. The web view's
 * history and page-load callbacks are fed by hand, through shadow history entries and
 * ShoppingSearchTest.loaded, because the view under Robolectric loads nothing itself. Finally,
 * buying starts ProductActivity with the page URL, and the cart button opens the cart screen,
 * whose left button finishes it.
 */
package com.lanlelio.android.sixcity.ui.common;

import static com.lanlelio.android.sixcity.ui.search.ShoppingSearchTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.ShoppingCart.ShoppingCartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shopping: browse one site from the home tab, and buy a product page of it. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingWebTest {

    @Test
    public void aSiteOfTheHomeTabOpensInTheShopBrowser() {
        AppDriver.newUser();
        FragmentTabActivity tabs = AppDriver.launch(null);
        ListView list = ((PullToRefreshListView) tabs.findViewById(R.id.home_list)).getRefreshableView();
        // The list has loaded once the adapter holds more rows than its header rows. Before that,
        // the loop below would find no site to click.
        AppDriver.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Header rows share the adapter with the sites, so the type is checked before the
            // cast. Each match is clicked, with its position passed as both position and id.
            if (list.getAdapter().getItem(i) instanceof MyWebSite && "6PM".equals(((MyWebSite) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        ShoppingWebActivity web = AppDriver.next(tabs, ShoppingWebActivity.class);
        WebView page = (WebView) web.findViewById(R.id.shopping_webview);
        assertEquals("https://www.6pm.com", page.getUrl());
        assertEquals("6PM", ((TextView) web.findViewById(R.id.title_view)).getText().toString());

        // only a product page can be bought; back and forward step through the pages
        View buy = web.findViewById(R.id.shopping_web_check);
        // The shadow's history grows only through pushEntryToHistory. So the start page is pushed
        // first, which gives back an entry to return to.
        shadowOf(page).pushEntryToHistory(page.getUrl());
        String item = AppDriver.server().baseUrl() + "products/77";
        page.loadUrl(item);
        shadowOf(page).pushEntryToHistory(item);
        // Fires the client's onPageStarted and onPageFinished for the current URL. This is the
        // signal on which the activity decides whether the shown page is buyable.
        loaded(page);
        AppDriver.waitFor(buy::isEnabled);
        web.findViewById(R.id.shopping_web_back).performClick();
        assertEquals("https://www.6pm.com", page.getUrl());
        loaded(page);
        AppDriver.answered();
        assertFalse(buy.isEnabled());
        // Back is disabled here because the start page is the first entry of the history.
        assertFalse(web.findViewById(R.id.shopping_web_back).isEnabled());
        web.findViewById(R.id.shopping_web_forward).performClick();
        assertEquals(item, page.getUrl());
        loaded(page);
        AppDriver.waitFor(buy::isEnabled);
        buy.performClick();
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The page URL reaches the product screen as the "PRODUCT_URL" extra.
        assertEquals(item, product.getStringExtra("PRODUCT_URL"));

        // the cart opens on its own screen; its 返回 closes it
        web.findViewById(R.id.shopping_web_cart).performClick();
        ShoppingCartActivity cart = AppDriver.next(web, ShoppingCartActivity.class);
        cart.findViewById(R.id.left_button).performClick();
        assertTrue(cart.isFinishing());
    }
}
