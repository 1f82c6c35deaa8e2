/*
 * Drives the whole app under Robolectric through the jobs a user does first: launching with or
 * without a link, switching tabs, the home list and its drawer, the cart badge, back-to-exit, the
 * clipboard link, login, logout and the update download. The three shadows named in @Config
 * replace Robolectric's defaults so that tab views are clickable and download queries return one
 * cursor row per recorded request. Each test starts with AppConfig and FragmentTabActivity's
 * static state reset, launches through AppDriver, and acts through views, touch events, broadcasts
 * or direct server calls. It then checks the screen text, the intents started or the saved user.
 */
package com.lanlelio.android.sixcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.model.MenuDrawItem;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.MySetActivity;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;
import com.lanlelio.android.sixcity.ui.common.ShoppingWebActivity;
import com.lanlelio.android.sixcity.ui.home.FragmentHome;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MyOrderActivity;
import com.lanlelio.android.sixcity.ui.search.SearActivity;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import unnamed.AppConfig;
import unnamed.PrefsCache;

/** Core jobs of the app: launch, the tab screen, the home tab, the clipboard link, login and logout, download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CoreJobsTest.RealTabHost.class, CoreJobsTest.RealTabSpec.class, CoreJobsTest.Downloads.class})
public class CoreJobsTest {

    /** The platform's own TabHost (Robolectric's stand-in puts the tab views outside the TabWidget, unclickable). */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Like RealTabHost, this shadow replaces no method, so the platform's own TabSpec code builds
    // the tab indicators.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** The platform's download list as a database cursor gives it (Robolectric's gives sizes only as longs). */
    @Implements(DownloadManager.class)
    public static class Downloads extends ShadowDownloadManager {
        /**
         * Ignores the query's filter and returns every recorded request, which is enough for a
         * single download in the test.
         */
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Only the four columns the download dialog reads are offered; sizes go in as plain
            // objects, so the cursor can hand them back through either getInt or getLong.
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR});
            // Ids are scanned from 0 up to and including the request count because the first id
            // may be 0 or 1; with one request under id 1, the loop skips 0 and adds row 1.
            for (long id = 0; id <= getRequestCount(); id++) {
                // Gaps in the id range are skipped, so no row is built from a missing request.
                if (getRequest(id) == null) continue;
                ShadowDownloadManager.ShadowRequest request = shadowOf(getRequest(id));
                // Each row mirrors the request's current shadow values, so a test changes progress
                // by setting them and then notifying the download uri.
                cursor.addRow(new Object[]{id, request.getStatus(), request.getTotalSize(), request.getBytesSoFar()});
            }
            return cursor;
        }
    }

    // Action of the broadcast that makes the open tab screen reload the cart count and the cart
    // tab.
    private static final String CART_CHANGED = "com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast";

    // The application context is used for reading colours and strings and for getting the
    // clipboard and download services.
    private final Context app = RuntimeEnvironment.getApplication();

    // These fields are static and live across tests that share a class loader, so each test resets
    // them before it launches.
    @Before
    public void reset() {
        AppConfig.retryCount = 0;
        // Debug mode stays on by default; the clipboard test turns it off before each launch that
        // should look at the clipboard.
        AppConfig.debugMode = true;
        AppConfig.token = null;
        FragmentTabActivity.currentUrl = null;
    }

    @Test
    public void launchHandsOverToTabsWithAppInfoSaved() {
        // A null link is a plain launch: the launch screen hands over to the tab screen and
        // nothing is started on top of it.
        FragmentTabActivity tabs = AppDriver.launch(null);
        assertEquals("六城海淘", PrefsCache.getAppInfo().getAppName());
        assertEquals(3, FragmentTabActivity.getTabHost(tabs).getTabWidget().getTabCount());
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    /** An app link "com.sixcity://host/path" opens its product on top, read as the http page it names. */
    @Test
    public void launchWithLinkOpensProductOnTop() {
        String page = AppDriver.server().servePage("core/mug.html", "<html><head><title>Core Mug</title>"
                + "<meta property=\"product:price:amount\" content=\"5\"><meta property=\"product:price:currency\" content=\"USD\"></head></html>");
        String link = "com.sixcity://" + page.substring("http://".length());
        AppDriver.launch(link);
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(link, product.getStringExtra("PRODUCT_URL"));
        // TYPE 4 is the value the launch gives a product opened from an app link; 0 here would
        // mean the extra was missing.
        assertEquals(4, product.getIntExtra("TYPE", 0));
        ProductActivity screen = AppDriver.open(ProductActivity.class, product);
        // The product screen is opened with the exact intent the launch started, so the title can
        // only appear if it turned the link back into the http page.
        AppDriver.waitFor(() -> AppDriver.screenText(screen).contains("Core Mug"));
    }

    @Test
    public void tabsSwitchAndRecolour() {
        FragmentTabActivity tabs = AppDriver.launch(null);
        TabWidget widget = FragmentTabActivity.getTabHost(tabs).getTabWidget();
        // The selected tab's label is green and every other label is gray, so each tap below
        // checks the new tab and the one it left.
        int green = app.getColor(R.color.green_normal);
        int gray = app.getColor(R.color.gray_dark);
        assertEquals(green, tabText(widget, 0).getCurrentTextColor());

        tapTab(tabs, 2);
        assertEquals(2, FragmentTabActivity.getTabHost(tabs).getCurrentTab());
        // Tab fragments are tagged by their index as a string, so "2" is the My tab's fragment.
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertEquals(green, tabText(widget, 2).getCurrentTextColor());
        assertEquals(gray, tabText(widget, 0).getCurrentTextColor());
        // On the My tab (index 2) the side drawer cannot be swiped open; back on the home tab
        // (index 0) it can be swiped from anywhere again.
        assertEquals(MenuDrawer.TOUCH_MODE_NONE, FragmentTabActivity.menuDrawer.getTouchMode());

        tapTab(tabs, 1);
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertEquals(green, tabText(widget, 1).getCurrentTextColor());
        assertEquals(gray, tabText(widget, 2).getCurrentTextColor());

        tapTab(tabs, 0);
        assertEquals(green, tabText(widget, 0).getCurrentTextColor());
        assertEquals(gray, tabText(widget, 1).getCurrentTextColor());
        assertEquals(MenuDrawer.TOUCH_MODE_FULLSCREEN, FragmentTabActivity.menuDrawer.getTouchMode());
    }

    @Test
    public void cartBadgeShowsServerCount() {
        // A saved user makes each launch ask the server for that user's cart count; with an empty
        // cart the badge stays hidden.
        User user = AppDriver.loggedIn("13710090001");
        TextView badge = AppDriver.launch(null).findViewById(R.id.cartCount);
        assertEquals(View.GONE, badge.getVisibility());

        addToCart(user, 0, 7);
        badge = AppDriver.launch(null).findViewById(R.id.cartCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("7", badge.getText().toString());

        // This adds items 7 to 99, making 100 in the cart, and at that count the badge shows the
        // cart_count_max text instead of a number.
        addToCart(user, 7, 100);
        badge = AppDriver.launch(null).findViewById(R.id.cartCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(app.getString(R.string.cart_count_max), badge.getText().toString());
    }

    @Test
    public void backTwiceWithinASecondExits() throws InterruptedException {
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentTabActivity.menuDrawer.openMenu(false);
        // With the drawer open, the first back only closes it and does not start the exit count.
        back(tabs);
        AppDriver.waitFor(() -> !FragmentTabActivity.menuDrawer.isMenuVisible());
        assertFalse(tabs.isFinishing());

        // The first back on a closed drawer only shows the exit hint.
        back(tabs);
        assertEquals(app.getString(R.string.exit_hint_msg), ShadowToast.getTextOfLatestToast());
        // Sleeping past one second lets the hint's window lapse, so the next back shows the hint
        // again instead of exiting.
        Thread.sleep(1100);
        back(tabs);
        assertFalse(tabs.isFinishing());
        // A second back within the second after a hint finishes the screen.
        back(tabs);
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void homeListsSitesByDrawerCategoryAndOpensSearchAndSites() {
        FragmentTabActivity tabs = AppDriver.launch(null);
        String text = AppDriver.screenText(tabs);
        assertTrue(text, text.contains("Amazon US") && text.contains("6PM"));

        ListView menu = (ListView) FragmentTabActivity.menuDrawer.getMenuView();
        // The drawer has one more row than the server's category list, because row 0 is the fixed
        // first title.
        assertEquals(1 + AppDriver.serverCall("catelog/categories", "{}").getAsJsonArray("List").size(), menu.getAdapter().getCount());
        assertEquals(app.getString(R.string.side_category_title_first), ((MenuDrawItem) menu.getAdapter().getItem(0)).getTitle());
        assertEquals("服饰鞋包", ((MenuDrawItem) menu.getAdapter().getItem(2)).getTitle());
        FragmentTabActivity.menuDrawer.openMenu(false);
        // Picking drawer row 2 filters the home list to that category and sets the title to it.
        menu.performItemClick(null, 2, 2);
        AppDriver.idle();
        text = AppDriver.screenText(tabs);
        assertTrue(text, text.contains("服饰鞋包") && text.contains("6PM") && !text.contains("Amazon US"));

        // The title bar's right button opens the search screen.
        tabs.findViewById(R.id.title_right_button).performClick();
        AppDriver.next(tabs, SearActivity.class);

        ListView sites = home(tabs).getRefreshableView();
        // The first site row comes right after the list's header views, so its position equals the
        // header count.
        sites.performItemClick(null, sites.getHeaderViewsCount(), 0);
        Intent web = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShoppingWebActivity.class.getName(), web.getComponent().getClassName());
        // Tapping a site opens the shopping web screen with the site's own address in the URL
        // extra.
        assertEquals("https://www.6pm.com", web.getStringExtra("URL"));
    }

    /** After a pull-to-refresh the drawer lists the home list's categories, each row selecting the one it names. */
    @Test
    public void pullToRefreshShowsNewSitesAndCategories() throws InterruptedException {
        FragmentTabActivity tabs = AppDriver.launch(null);
        // The new site and category exist only on the server, so the launch already done cannot
        // show them until a refresh.
        AppDriver.server().addSite(1, "Core Mall", "https://mall.core.example");
        AppDriver.server().addCategory("Core Outlet");
        Thread.sleep(1100);
        PullToRefreshListView list = home(tabs);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to 1200 in 50 px steps, then a lift, pulls the list far enough to start
        // a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1200, 0));
        // Refreshing must begin on the lift itself, before any waiting.
        assertTrue(list.isRefreshing());
        AppDriver.waitFor(() -> !list.isRefreshing());
        // Header views make the list wrap its adapter, so the site items are read from the wrapped
        // one.
        android.widget.ListAdapter sites = ((android.widget.HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        // The server appends the new site, so it is the last item.
        assertEquals("Core Mall", ((MyWebSite) sites.getItem(sites.getCount() - 1)).getName());

        ListView menu = (ListView) FragmentTabActivity.menuDrawer.getMenuView();
        assertEquals("Core Outlet", ((MenuDrawItem) menu.getAdapter().getItem(menu.getAdapter().getCount() - 1)).getTitle());
        TextView title = tabs.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.title_view);
        // Row 0 is skipped; each category row, when picked, sets the home title to its own title.
        for (int i = 1; i < menu.getAdapter().getCount(); i++) {
            menu.performItemClick(null, i, i);
            AppDriver.idle();
            assertEquals(((MenuDrawItem) menu.getAdapter().getItem(i)).getTitle(), title.getText().toString());
        }
    }

    @Test
    public void clipboardLinkOfferedOnceAndOpensProduct() {
        String link = "https://www.amazon.com/dp/B0CORE1";
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link sits inside other words; the popup must show only the extracted link.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "看看这个 " + link + " 不错"));
        AppConfig.debugMode = false;
        FragmentTabActivity tabs = AppDriver.launch(null);
        // The clipboard check runs after the screen starts, so the test waits for the popup to
        // appear.
        AppDriver.waitFor(() -> FragmentTabActivity.getUrlPopup(tabs) != null && FragmentTabActivity.getUrlPopup(tabs).isShowing());
        PopupWindow popup = FragmentTabActivity.getUrlPopup(tabs);
        assertEquals(link, ((TextView) popup.getContentView().findViewById(R.id.popup_url)).getText().toString());
        // Confirming closes the popup and opens the product screen with the link.
        popup.getContentView().findViewById(R.id.confirmView).performClick();
        assertFalse(popup.isShowing());
        Intent product = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(link, product.getStringExtra("PRODUCT_URL"));

        // the same link is not offered again
        AppConfig.debugMode = false;
        FragmentTabActivity again = AppDriver.launch(null);
        AppDriver.idle();
        // The link was already offered once, so the new tab screen never creates a popup.
        assertNull(FragmentTabActivity.getUrlPopup(again));
    }

    @Test
    public void cartAndMineBroadcastsRefreshBadgeAndTabs() {
        User user = AppDriver.loggedIn("13710090002");
        FragmentTabActivity tabs = AppDriver.launch(null);
        TextView badge = tabs.findViewById(R.id.cartCount);
        // Visiting the cart and My tabs first creates their fragments, so the broadcasts below
        // find them alive.
        tapTab(tabs, 1);
        tapTab(tabs, 2);
        TextView balance = tabs.findViewById(R.id.view_my_balance_money);
        // Waits for every request so the balance read next is the loaded one, not an empty
        // placeholder.
        AppDriver.answered();
        String before = balance.getText().toString();
        tapTab(tabs, 0);

        addToCart(user, 0, 2);
        // Only this broadcast tells the open screen that the cart changed; the badge then shows
        // the server's new count of 2.
        tabs.sendBroadcast(new Intent(CART_CHANGED));
        AppDriver.waitFor(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        tapTab(tabs, 1);
        // "Core item 1" is the name that addToCart gives item 0.
        AppDriver.waitFor(() -> AppDriver.screenText(tabs).contains("Core item 1"));

        AppDriver.server().addBalance(user.getId(), 88, "core");
        tapTab(tabs, 0);
        // The mine broadcast is sent while the home tab shows, so the My tab must reload its
        // summary without being visible.
        tabs.sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));
        AppDriver.idle();
        tapTab(tabs, 2);
        // The balance is compared with the text before, so the wait ends only once the reload has
        // changed it.
        AppDriver.waitFor(() -> !before.equals(balance.getText().toString()));
        assertTrue(balance.getText().toString(), balance.getText().toString().contains("88"));
    }

    @Test
    public void actionNeedingUserOpensLoginWhenNoneSaved() {
        FragmentTabActivity tabs = AppDriver.launch(null);
        tapTab(tabs, 2);
        // With no saved user, the order button starts the login screen for a result instead of the
        // orders.
        tabs.findViewById(R.id.view_my_order).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // 1201 is the request code under which the tab screen expects the login's result.
        assertEquals(1201, login.requestCode);

        // The saved user is read on each click, so the same button now opens the orders directly.
        AppDriver.loggedIn("13710090003");
        tabs.findViewById(R.id.view_my_order).performClick();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsUserAndLandsOnMyTab() {
        AppDriver.loggedIn("13710090004");
        // A non-zero retry count lets the test see that logout resets it to 0.
        AppConfig.retryCount = 3;
        FragmentTabActivity tabs = AppDriver.launch(null);
        tapTab(tabs, 2);
        tabs.findViewById(R.id.view_my_settings).performClick();
        MySetActivity settings = AppDriver.next(tabs, MySetActivity.class);
        // Switching to the home tab first lets the test see that logout brings the My tab back.
        tapTab(tabs, 0);

        settings.findViewById(R.id.unbind_layout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.LogoutTip), shadowOf(confirm).getMessage().toString());
        // The positive button confirms the logout that the LogoutTip message asks about.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertNull(PrefsCache.getUser());
        assertEquals(0, AppConfig.retryCount);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(FragmentTabActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not hand the started intent to the existing tab screen, so the test
        // delivers it through onNewIntent as the platform would.
        new android.app.Instrumentation().callActivityOnNewIntent(tabs, started);
        AppDriver.idle();
        assertEquals(2, FragmentTabActivity.getTabHost(tabs).getCurrentTab());
        // nothing of the user is left on the My tab
        String my = AppDriver.screenText(tabs);
        // With no user saved, the My tab shows the set_nickname prompt and none of the former
        // user's name.
        assertTrue(my, my.contains(app.getString(R.string.set_nickname)) && !my.contains("用户0004"));
    }

    @Test
    public void downloadDialogShowsProgressAndInstallsWhenDone() throws Exception {
        FragmentTabActivity tabs = AppDriver.launch(null);
        tapTab(tabs, 2);
        tabs.findViewById(R.id.view_my_settings).performClick();
        MySetActivity settings = AppDriver.next(tabs, MySetActivity.class);
        // In the settings screen this layout opens the update download dialog.
        settings.findViewById(R.id.logout_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_download).performClick();
        assertEquals(app.getString(R.string.downloading), ((TextView) dialog.findViewById(R.id.status)).getText().toString());
        ProgressBar progress = dialog.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        // The download button enqueues exactly one request with the download service.
        assertEquals(1, downloads.getRequestCount());
        long id = 0;
        while (downloads.getRequest(id) == null) id++;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        // the size is not known yet
        request.setTotalSize(0);
        // The dialog updates only when told that the download uri changed; each change here is
        // followed by idle so its query runs.
        app.getContentResolver().notifyChange(unnamed.DownloadHelper.downloadUri, null);
        AppDriver.idle();
        assertEquals(0, progress.getProgress());
        request.setTotalSize(40000000);
        request.setBytesSoFar(30000000);
        app.getContentResolver().notifyChange(unnamed.DownloadHelper.downloadUri, null);
        AppDriver.idle();
        // 30000000 of 40000000 bytes is 75 percent.
        assertEquals(75, progress.getProgress());
        assertTrue(dialog.isShowing());
        request.setBytesSoFar(40000000);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.getContentResolver().notifyChange(unnamed.DownloadHelper.downloadUri, null);
        AppDriver.idle();
        // A successful status closes the dialog even before the completion broadcast arrives.
        assertFalse(dialog.isShowing());

        // delivered as a device does to a receiver that an activity registered: with the activity as context
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Each receiver listening for download completion gets the intent directly, with the
        // settings screen as its context.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) receiver.broadcastReceiver.onReceive(settings, done);
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install is a view intent for the package-archive type, which the platform hands to
        // its installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // a device hands the package to the installer only for an app that asks for this permission
        assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
    }

    // Clicks the tab's own view, then idles so the fragment switch and any loading it starts can
    // finish.
    private static void tapTab(FragmentTabActivity tabs, int index) {
        FragmentTabActivity.getTabHost(tabs).getTabWidget().getChildAt(index).performClick();
        AppDriver.idle();
    }

    // The tab label is the text view inside each tab indicator, the view whose colour marks the
    // selected tab.
    private static TextView tabText(TabWidget widget, int index) {
        return widget.getChildAt(index).findViewById(R.id.tabIcon);
    }

    private static void back(FragmentTabActivity tabs) {
        // Calls onKeyDown directly so the screen's own back handling runs instead of the default
        // finish.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static PullToRefreshListView home(FragmentTabActivity tabs) {
        // The home fragment is the one tagged "0".
        return FragmentHome.getRefreshListView((FragmentHome) tabs.getSupportFragmentManager().findFragmentByTag("0"));
    }

    /** Puts items from..to-1 in the user's cart at the server, each its own product. */
    private static void addToCart(User user, int from, int to) {
        // Each item gets its own address, CORE plus the index, and the name "Core item" plus the
        // index plus one; addToCart(user, 0, 2) adds CORE0 and CORE1, named "Core item 1" and
        // "Core item 2".
        for (int i = from; i < to; i++) {
            AppDriver.serverCall("cart/modify", "{\"UserId\":" + user.getId() + ",\"GrabAttr\":{\"Url\":\"https://www.amazon.com/dp/CORE" + i
                    + "\",\"Name\":\"Core item " + (i + 1) + "\",\"OriginalPrice\":10,\"Quantity\":1,\"CountryId\":1}}");
        }
    }
}
