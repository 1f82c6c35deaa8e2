/*
 * Hosts the app's main screen: a three-tab bar (home, shopping cart, personal area) inside a
 * sliding side menu that lists product categories. On creation it builds the tabs and sends two
 * requests through DataManager, for the categories and for the cart count. The onResult callback
 * then fills the side menu or updates the cart badge. Fragments register themselves through
 * onAttachFragment, so that activity results and pending-refresh flags can reach them when their
 * tab is selected. Static accessors expose private state by instance to code outside the class.
 */
package com.lanlelio.android.sixcity.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.LanlelioApp;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.event.MenuDrawEvent;
import com.lanlelio.android.sixcity.model.MenuDrawItem;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.model.WebClass;
import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;
import com.lanlelio.android.sixcity.ui.ShoppingCart.FragmentShoppingCart;
import com.lanlelio.android.sixcity.ui.home.FragmentHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.IntegerResponseType;
import unnamed.CartRefreshReceiver;
import unnamed.DialogConfirmListener;
import unnamed.DismissDialogTask;
import unnamed.Logger;
import unnamed.MenuDrawAdapter;
import unnamed.OnActionListener;
import unnamed.OnCartRefreshListener;
import unnamed.OnTabIndexListener;
import unnamed.OrderRefreshReceiver;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.ShowDialogTask;
import unnamed.TabChangeListener;
import unnamed.TabHandler;
import unnamed.TabItemClickListener;
import unnamed.WebClassResponseType;

public class FragmentTabActivity extends BaseActivity implements ResponseCallback {

    /**
     * Static, so every instance and the static isMenuOpen share one drawer; each onCreate replaces
     * it.
     */
    public static MenuDrawer menuDrawer;
    /**
     * Set from the clipboard on the first onStart that finds AppConfig.debugMode false; the URL
     * popup then displays it.
     */
    public static String currentUrl;
    /**
     * Static and shared across instances; onResult clears it and refills it from each successful
     * category response before the menu is rebuilt.
     */
    private static List<WebClass> categories = new ArrayList<WebClass>();

    /**
     * Unselected icons indexed by tab position 0 to 2; its length sets how many tabs initTabs
     * adds.
     */
    private int[] tabIcons = {R.drawable.tab_home_selector, R.drawable.my_cart_selector, R.drawable.my_six_city_selector};
    private int[] tabSelectedIcons = {R.drawable.tab_home_selected, R.drawable.my_cart_selected, R.drawable.my_six_city_selected};
    private int currentTab = 0;
    /**
     * A tab index to switch to on the next onResume, or -1 for none; onActivityResult sets it
     * because results arrive before the activity resumes.
     */
    private int pendingTab = -1;
    /**
     * Two dp in pixels, set at the end of onCreate, and the unit for the badge padding in
     * updateCartBadge.
     */
    private int dpPadding;

    private TextView cartCountView;

    /**
     * When true, the next selection of the cart tab asks the cart fragment to refresh and then
     * clears the flag; the static setter sets it.
     */
    private boolean pendingCartRefresh = false;
    /**
     * When true, the next selection of tab 2 calls homeFragment.onAction and then clears the flag.
     */
    private boolean pendingHomeRefresh = false;

    private MenuDrawAdapter menuAdapter;
    private DataManager dataManager;
    private TextView popupUrlView;
    private CartRefreshReceiver cartChangeReceiver;
    private OrderRefreshReceiver mineReceiver;

    private ListView categoryListView;
    private FragmentTabHost tabHost;
    private View anchorView;
    private PopupWindow urlPopup;
    private OnCartRefreshListener cartFragment;
    private OnTabIndexListener mySixCityFragment;
    private OnActionListener homeFragment;
    private Handler handler = new TabHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化menudrawer
        initMenuDrawer();

        // DataManager reports every response back to this activity's onResult, where the action
        // string selects the handler.
        dataManager = new DataManager(this, this, "FragmentTabActivity");
        cartCountView = (TextView) findViewById(R.id.cartCount);
        // initTabs must run before loadCategories, because the anchor view and tab host it finds
        // are used by later callbacks.
        initTabs();
        loadCategories();

        // dpPadding is only read by updateCartBadge, which runs from onResume or from a response,
        // so both come after onCreate sets it.
        dpPadding = AppUtils.dp2px(this, 2);
    }

    private void initMenuDrawer(){
        // attach installs the drawer on the activity, so the layout goes in through
        // menuDrawer.setContentView and not through the activity's own setContentView.
        menuDrawer = MenuDrawer.attach(this);
        menuDrawer.setContentView(R.layout.activity_fragment_tab);
        menuDrawer.setMenuSize(AppUtils.dp2px(this, 180));
        menuDrawer.setDropShadowSize(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppConfig.logEnabled = false;
        // The null checks make each receiver register only once, even though onStart runs on every
        // return to the foreground; onDestroy unregisters them.
        if(cartChangeReceiver == null){
            cartChangeReceiver = new CartRefreshReceiver(this);
            registerReceiver(cartChangeReceiver, new IntentFilter("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast"));
        }
        if (mineReceiver == null) {
            mineReceiver = new OrderRefreshReceiver(this);
            registerReceiver(mineReceiver, new IntentFilter("com.lanlelio.android.sixcity.mine"));
        }

        // The flag is set to true before anything else, so the clipboard read and popup happen on
        // the first onStart in the process while the flag is false, and not again.
        if (!AppConfig.debugMode) {
            AppConfig.debugMode = true;
            currentUrl = getClipboardText();
            Logger.debug("url===", FragmentTabActivity.currentUrl);
            // Posting to the anchor view delays the popup until the view is attached, since
            // showAtLocation needs a window token.
            anchorView.post(new ShowDialogTask(this));
        }
    }

    /**
     * 显示链接提示弹框
     */
    private void showUrlPopup(){
        // The same 20 dp value narrows the popup from the screen width and lifts it from the
        // bottom edge.
        int offset = AppUtils.dp2px(this, 20);

        // The popup is built lazily once and reused; later calls only refresh the text.
        if (urlPopup == null){
            View view = LayoutInflater.from(this).inflate(R.layout.popup_url_layout, null);
            TextView closeView = (TextView) view.findViewById(R.id.confirmView);
            popupUrlView = (TextView) view.findViewById(R.id.popup_url);

            urlPopup = new PopupWindow(view, AppUtils.getScreenWidth() - offset, ActionBar.LayoutParams.WRAP_CONTENT);
            urlPopup.setAnimationStyle(R.style.popup);
            urlPopup.setFocusable(true);
            // A background drawable is set with focusable true so that touches outside dismiss the
            // popup.
            urlPopup.setBackgroundDrawable(new BitmapDrawable());
            closeView.setOnClickListener(new DialogConfirmListener(this));
        }

        popupUrlView.setText(currentUrl);
        urlPopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
        // The popup is dismissed about four seconds later through the handler, unless the confirm
        // button closes it first.
        handler.postDelayed(new DismissDialogTask(this), 4000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the pending tab as selected before switching. Example: cancelling from request
        // 1201 while on the cart sets pendingTab to 0, and here home is shown.
        if(pendingTab != -1){
            updateTab(pendingTab, true);
            tabHost.setCurrentTab(pendingTab);
            pendingTab = -1;
        }
        updateCartBadge();
    }

    private void updateCartBadge(){
        // AppConfig.retryCount holds the cart count here; the text is set first, then visibility
        // and padding depend on its range.
        cartCountView.setText(String.valueOf(AppConfig.retryCount));
        cartCountView.setVisibility(View.VISIBLE);
        // With dpPadding of 4 px, a count of 7 gives 14 px sides and 4 px top and bottom; 42 gives
        // 8 px sides; 150 shows the cart_count_max string with 8 px sides; 0 or below hides the
        // badge.
        if(AppConfig.retryCount <= 0){
            cartCountView.setVisibility(View.GONE);
        }else if(AppConfig.retryCount < 10){
            cartCountView.setPadding((int)(3.5 * dpPadding), dpPadding, (int)(3.5 * dpPadding), dpPadding);
        } else if (AppConfig.retryCount >= 10 && AppConfig.retryCount <= 99) {
            cartCountView.setPadding(2 * dpPadding, dpPadding, 2 * dpPadding, dpPadding);
        } else if (AppConfig.retryCount > 99) {
            cartCountView.setText(R.string.cart_count_max);
            cartCountView.setPadding(2 * dpPadding, dpPadding, 2 * dpPadding, dpPadding);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int hostTab = intent.getIntExtra("hostTab", -1);
        // A hostTab extra lets a new intent open a given tab. It is ignored when absent (-1) or
        // when the tab host is not built yet.
        if (hostTab != -1 && tabHost != null){
            tabHost.setCurrentTab(hostTab);
        }
    }

    private void loadCategories(){
        // The cart count is asked for only when a user is stored; the categories are always
        // requested.
        loadCartCount();
        requestCategories();
    }

    private void requestCategories(){
        dataManager.requestCached("catelog/categories", null, new WebClassResponseType(this).getType(), "catelog/categories", 3600000);
    }

    private void loadCartCount(){
        User user = PrefsCache.getUser();
        // A logged-out user (null) gets no count request, so the badge keeps its last value.
        if(user != null){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("UserId", user.getId());
            dataManager.request("cart/count", map, new IntegerResponseType(this).getType());
        }
    }

    /**
     * Builds a fresh ListView on each call and replaces the drawer menu. Row 0 is a fixed first
     * item with url "0", followed by one row per category, with the category id as its url.
     */
    private void buildCategoryMenu(){
        categoryListView = new ListView(this);
        categoryListView.setFocusableInTouchMode(false);
        categoryListView.setFadingEdgeLength(0);
        categoryListView.setSelector(R.color.green_dark);
        categoryListView.setDrawSelectorOnTop(false);
        categoryListView.setDividerHeight(0);
        categoryListView.setVerticalScrollBarEnabled(false);

        List<MenuDrawItem> data = new ArrayList<MenuDrawItem>();
        menuAdapter = new MenuDrawAdapter(this);
        MenuDrawItem itemFirst = new MenuDrawItem();
        itemFirst.setTitle(getString(R.string.side_category_title_first));
        itemFirst.setUrl("0");
        data.add(itemFirst);
        for(int i=0;i<categories.size();i++){
            MenuDrawItem item = new MenuDrawItem();
            item.setTitle(categories.get(i).getName());
            item.setUrl(categories.get(i).getId() + "");
            data.add(item);
        }
        menuAdapter.setItems(data);
        categoryListView.setAdapter(menuAdapter);
        categoryListView.setOnItemClickListener(new TabItemClickListener(this));
        menuDrawer.setMenuView(categoryListView);
    }

    private void initTabs(){
        anchorView = findViewById(R.id.rootBottomBar);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup the tab host
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0; i < tabIcons.length; i++)
            addTab(i);
        // The first tab is styled as selected by hand, since the change listener is attached only
        // after the initial setCurrentTab.
        updateTab(0, true);
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    /**
     * Restyles one tab indicator as selected or not. On selection it also sends a deferred
     * refresh: tab 1 to the cart fragment and tab 2 to homeFragment, each only if its flag is set
     * and the fragment has attached.
     */
    private void updateTab(int position, boolean isSelected){
        View tabView = tabHost.getTabWidget().getChildAt(position);
        // getChildAt returns null for an index outside the tab widget, and then nothing is done.
        if(tabView != null){
            TextView textView = (TextView) tabView.findViewById(R.id.tabIcon);
            int color = R.color.gray_dark;
            int icon = tabIcons[position];
            if(isSelected){
                color = R.color.green_normal;
                icon = tabSelectedIcons[position];
            }

            //购物车fragment刷新cart
            if(position == 1 && isSelected){
                if (pendingCartRefresh && cartFragment != null) {
                    cartFragment.onCartRefresh(true);
                    pendingCartRefresh = false;
                }
            } else if (position == 2 && isSelected) {
                if (pendingHomeRefresh && homeFragment != null) {
                    homeFragment.onAction();
                    pendingHomeRefresh = false;
                }
            }
            textView.setTextColor(getResources().getColor(color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    private void addTab(int position){
        String[] titles = getResources().getStringArray(R.array.tabs_title);
        View tabView = createTabView(titles[position], tabIcons[position]);
        // Positions outside 0 to 2 leave clazz null; only initTabs calls this method, with indices
        // below tabIcons.length.
        Class clazz = null;
        switch (position) {
            case 0:
                clazz = FragmentHome.class;
                break;
            case 1:
                clazz = FragmentShoppingCart.class;
                break;
            case 2:
                clazz = FragmentMySixCity.class;
                break;
        }
        // The tab tag is the position as a string, for example "1" for the cart.
        tabHost.addTab(tabHost.newTabSpec("" + position).setIndicator(tabView), clazz, null);
    }

    private View createTabView(String title, int resId) {
        View view = getLayoutInflater().inflate(R.layout.activity_tab_view_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tabIcon);
        textView.setText(title);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return view;
    }

    /**
     * Event-bus callback on the main thread; only MENU_DRAW_PLAY_DISPLAY toggles the drawer, and
     * other values are ignored.
     */
    public void onEventMainThread(MenuDrawEvent event) {
        switch (event){
            case MENU_DRAW_PLAY_DISPLAY:
                menuDrawer.toggleMenu();
                break;
        }
    }

    @Override
    public void onResult(ResponseBase response, String action) {
        if("catelog/categories".equals(action)){
            if(response.isSuccess()){
                List<WebClass> list = response.getList();
                // A successful but empty (null) list leaves the current categories and menu
                // unchanged.
                if(list != null){
                    if(categories != null){
                        categories.clear();
                    }
                    categories.addAll(list);
                    buildCategoryMenu();
                }
            }
        } else if("cart/count".equals(action)){
            if(response.isSuccess()){
                // The response data is unboxed into the shared count; a null value would throw
                // here.
                AppConfig.retryCount = (Integer)response.getData();
                updateCartBadge();
            }
        }
    }

    /**
     * 处理是否返回购物车
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses Android result codes 0 (cancelled) and -1 (OK). Cancelling request 1201 on the cart
        // tab schedules a return to home in onResume; OK refreshes the cart with true; OK on 5001
        // refreshes with false on any tab.
        if (requestCode == 1201 && resultCode == 0 && tabHost.getCurrentTab() == 1) {
            pendingTab = 0;
        } else if (requestCode == 1201 && resultCode == -1 && tabHost.getCurrentTab() == 1) {
            if (cartFragment != null) {
                cartFragment.onCartRefresh(true);
            }
        } else if (requestCode == 5001 && resultCode == -1) {
            if (cartFragment != null) {
                cartFragment.onCartRefresh(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Only receivers that onStart registered are unregistered, which keeps the calls balanced.
        if(cartChangeReceiver != null){
            unregisterReceiver(cartChangeReceiver);
        }
        if (mineReceiver != null) {
            unregisterReceiver(mineReceiver);
        }
        AppConfig.logEnabled = true;
        super.onDestroy();
    }

    /**
     * 保存各个tab的fragment引用
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The checks are ordered, so a fragment that implements several of these interfaces is
        // stored only under the first that matches.
        if (fragment instanceof OnCartRefreshListener) {
            cartFragment = (OnCartRefreshListener) fragment;
        } else if (fragment instanceof OnTabIndexListener) {
            mySixCityFragment = (OnTabIndexListener) fragment;
        } else if (fragment instanceof OnActionListener) {
            homeFragment = (OnActionListener) fragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            if(keyCode == KeyEvent.KEYCODE_BACK){
                // The class check leaves subclasses with back consumed and no further action,
                // since true is still returned below.
                if (getClass().equals(FragmentTabActivity.class)){
                    if (menuDrawer.isMenuVisible()){
                        menuDrawer.toggleMenu();
                    }else {
                        long currentTime = System.currentTimeMillis();
                        // timestamp holds the last back press that showed the hint. Example:
                        // presses 800 ms apart close every activity, while presses 1500 ms apart
                        // show the hint again.
                        long deltaTime = currentTime - timestamp;
                        if (deltaTime > 1000) {
                            AppUtils.showToastResource(R.string.exit_hint_msg);
                            timestamp = currentTime;
                        } else {
                            timestamp = 0;
                            LanlelioApp.getInstance().finishAllActivities();
                        }
                    }
                }
                // Back is always consumed here, so the default finish never runs for this key.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static FragmentTabHost getTabHost(FragmentTabActivity activity) {
        return activity.tabHost;
    }

    public static OnCartRefreshListener getCartFragment(FragmentTabActivity activity) {
        return activity.cartFragment;
    }

    public static void setPendingCartRefresh(FragmentTabActivity activity, boolean pending) {
        activity.pendingCartRefresh = pending;
    }

    public static void refreshCartCount(FragmentTabActivity activity) {
        activity.loadCartCount();
    }

    public static void refreshCategories(FragmentTabActivity activity) {
        activity.requestCategories();
    }

    public static OnActionListener getHomeFragment(FragmentTabActivity activity) {
        return activity.homeFragment;
    }

    public static void setPendingHomeRefresh(FragmentTabActivity activity, boolean pending) {
        activity.pendingHomeRefresh = pending;
    }

    public static void showUrlPopup(FragmentTabActivity activity) {
        activity.showUrlPopup();
    }

    public static PopupWindow getUrlPopup(FragmentTabActivity activity) {
        return activity.urlPopup;
    }

    public static Handler getHandler(FragmentTabActivity activity) {
        return activity.handler;
    }

    public static OnTabIndexListener getMySixCityFragment(FragmentTabActivity activity) {
        return activity.mySixCityFragment;
    }

    public static MenuDrawAdapter getMenuAdapter(FragmentTabActivity activity) {
        return activity.menuAdapter;
    }

    public static int getCurrentTab(FragmentTabActivity activity) {
        return activity.currentTab;
    }

    public static void updateTabState(FragmentTabActivity activity, int position, boolean isSelected) {
        activity.updateTab(position, isSelected);
    }

    public static void setTabIndex(FragmentTabActivity activity, int position) {
        activity.currentTab = position;
    }

    /**
     * Reads the shared static drawer; the activity argument is not used.
     */
    public static boolean isMenuOpen(FragmentTabActivity activity) {
        return menuDrawer.isMenuVisible();
    }
}
