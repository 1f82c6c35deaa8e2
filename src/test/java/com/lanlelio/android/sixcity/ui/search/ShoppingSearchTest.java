package com.lanlelio.android.sixcity.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.cachemanager.CacheManager;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.ShoppingCart.ShoppingCartActivity;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Shopping: search the chosen sites for a keyword from the home tab and work in the search browser. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingSearchTest {

    @Test
    public void searchFromTheHomeTabOpensOneTabPerChosenSite() {
        AppDriver.newUser();
        FragmentTabActivity tabs = AppDriver.launch(null);
        tabs.findViewById(R.id.title_right_button).performClick();
        SearActivity search = AppDriver.next(tabs, SearActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.search_et_keyword);
        View searchButton = search.findViewById(R.id.search_btn_search);

        // before a search the top bar's translate and consult have no page to act on
        search.findViewById(R.id.search_btn_connect).performClick();
        search.findViewById(R.id.search_btn_menu).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());

        // an empty keyword is refused; with no site chosen the site picker opens
        searchButton.performClick();
        assertEquals(text(R.string.null_search_key), ShadowToast.getTextOfLatestToast());
        keyword.setText("mug");
        searchButton.performClick();
        assertEquals(text(R.string.search_hint_choosesite), ShadowToast.getTextOfLatestToast());
        Intent picker = shadowOf(search).getNextStartedActivity();
        SearchSiteActicity sites = AppDriver.open(SearchSiteActicity.class, picker);
        ListView list = (ListView) sites.findViewById(R.id.search_site_listview);
        AppDriver.waitFor(() -> list.getCount() == 4);
        for (String name : new String[]{"Amazon US", "6PM"}) {
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(((com.lanlelio.android.sixcity.model.MyWebSite) list.getItemAtPosition(i)).getName())) {
                    list.performItemClick(null, i, i);
                }
            }
        }
        sites.findViewById(R.id.search_site_confirm_btn).performClick();
        assertTrue(sites.isFinishing());
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, null);
        AppDriver.idle();
        String title = ((TextView) search.findViewById(R.id.title_website)).getText().toString();
        assertTrue(title, title.contains("Amazon US") && title.contains("6PM"));

        // the search: one tab per site on its search URL, keyword kept in the history
        keyword.setText("mug");
        searchButton.performClick();
        AppDriver.idle();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) search.findViewById(R.id.browser_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(CacheManager.getInstance().searchKeywords("").contains("mug"));
        WebView first = (WebView) ((com.lanlelio.android.sixcity.ui.common.ShoppingWebPagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
        assertTrue(first.getUrl(), first.getUrl().endsWith("/s?k=mug"));
        assertEquals("6PM", pager.getAdapter().getPageTitle(1).toString());

        // a product page in the tab can be bought; back/forward step through the tab's pages
        View buy = search.findViewById(R.id.shopping_web_check);
        assertFalse(buy.isEnabled());
        // a product page in the tab not shown doesn't make the shown page buyable
        visit((WebView) ((com.lanlelio.android.sixcity.ui.common.ShoppingWebPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1),
                AppDriver.server().baseUrl() + "items/678");
        AppDriver.answered();
        assertFalse(buy.isEnabled());
        String item = AppDriver.server().baseUrl() + "items/12345";
        shadowOf(first).pushEntryToHistory(first.getUrl());
        visit(first, item);
        AppDriver.waitFor(buy::isEnabled);
        search.findViewById(R.id.shopping_web_back).performClick();
        assertTrue(first.getUrl(), first.getUrl().endsWith("/s?k=mug"));
        loaded(first);
        AppDriver.answered();
        assertFalse(buy.isEnabled());
        search.findViewById(R.id.shopping_web_forward).performClick();
        assertEquals(item, first.getUrl());
        loaded(first);
        AppDriver.waitFor(buy::isEnabled);
        buy.performClick();
        Intent product = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(item, product.getStringExtra("PRODUCT_URL"));
        assertEquals(1, product.getIntExtra("TYPE", 0));

        // cart and customer service from the browser
        search.findViewById(R.id.shopping_web_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        search.findViewById(R.id.bottom_bar_ask).performClick();
        TrackMessageEntity card = (TrackMessageEntity) shadowOf(search).getNextStartedActivity().getSerializableExtra("product");
        assertEquals(item, card.getTitle());

        // hardware Back steps back in the tab first
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(first.getUrl().endsWith("/s?k=mug"));
        assertFalse(search.isFinishing());

        // translate: the dialog's positive button runs the translator's script in the page
        search.findViewById(R.id.search_btn_connect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(first.getUrl().startsWith("javascript:"));
        assertTrue(first.getSettings().getJavaScriptEnabled());
    }

    /** The user follows a link in the page: the view loads it and keeps it in its history. */
    static void visit(WebView view, String url) {
        view.loadUrl(url);
        shadowOf(view).pushEntryToHistory(url);
        loaded(view);
    }

    /** The page now in the view has loaded, as the web view reports it. */
    public static void loaded(WebView view) {
        shadowOf(view).getWebViewClient().onPageStarted(view, view.getUrl(), null);
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
