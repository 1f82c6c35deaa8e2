/*
 * Builds the shopping cart screen and drives its loading chain. loadRates asks for app info when
 * no currency code is known, and that reply leads back to loadRates; otherwise it asks for country
 * rates, and a non-empty rate list leads to loadCart. onResult handles each reply by its request
 * path. Check state lives on the ShopingCart and GrabAttrs objects held by the adapter, and the
 * handlers here follow each change with updateSummary, which recomputes the total, the select-all
 * box and the checkout button. Checkout gathers the checked items, checks store minimums and opens
 * FirmActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShopingCart;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.ShoppingCart.FirmActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartView implements ResponseCallback, CartActionListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener {
	private DataManager dataManager;
	private Activity activity;
	private User user;
	private OnCheckoutListener listener;
	/**
	 * Rates from the last successful country request; getTotalPrice, the adapter and the checkout
	 * intent all use them.
	 */
	private List<Rate> rates = new ArrayList<Rate>();
	private AppInfo appInfo;

	private View rootView;
	private ImageView avatarView;
	private TextView loginText;
	private PullToRefreshExpandableListView listView;
	private RelativeLayout contentView;
	private LinearLayout bottomBar;
	private RelativeLayout selectAllRow;
	private RelativeLayout emptyView;

	private CheckBox selectAllBox;
	private TextView totalText;
	private TextView checkoutButton;
	private LinearLayout continueShoppingButton;

	private CartExpandableAdapter adapter;

	/**
	 * When false, the avatar is hidden and updateLoginState always shows the add-order icon with
	 * no login text.
	 */
	private boolean headerEnabled = true;

	/**
	 * No checkout listener is set here, so the collect button does nothing, and the avatar keeps
	 * the visibility given by its layout.
	 */
	public ShoppingCartView(Activity activity) {
		appInfo = PrefsCache.getAppInfo();
		dataManager = new DataManager(activity, this, activity.getClass().getSimpleName());
		this.activity = activity;
		initViews();
	}

	public ShoppingCartView(Activity activity, OnCheckoutListener listener, boolean headerEnabled) {
		this.headerEnabled = headerEnabled;
		this.listener = listener;
		appInfo = PrefsCache.getAppInfo();
		dataManager = new DataManager(activity, this, activity.getClass().getSimpleName());
		this.activity = activity;
		initViews();
		if (headerEnabled)
			avatarView.setVisibility(View.VISIBLE);
		else
			avatarView.setVisibility(View.GONE);
	}

	public View getView() {
		return rootView;
	}

	/**
	 * Only the continue and empty-view taps are wired here; the group, avatar, collect and login
	 * listeners wait for bindListeners after a cart-list reply.
	 */
	private void initViews() {
		rootView = AppUtils.inflateView(activity, R.layout.fragment_shoppingcart);

		avatarView = (ImageView) rootView.findViewById(R.id.include_iv_cart_avatar);
		loginText = (TextView) rootView.findViewById(R.id.include_tv_cart_login);
		listView = (PullToRefreshExpandableListView) rootView.findViewById(R.id.include_lv_cart);
		contentView = (RelativeLayout) rootView.findViewById(R.id.include_rl_cart_content);
		bottomBar = (LinearLayout) rootView.findViewById(R.id.include_ll_cart_bottom);
		selectAllBox = (CheckBox) rootView.findViewById(R.id.cart_cb_all);
		totalText = (TextView) rootView.findViewById(R.id.cart_tv_total);
		checkoutButton = (TextView) rootView.findViewById(R.id.cart_tv_checkout);
		selectAllRow = (RelativeLayout) rootView.findViewById(R.id.main_rl_large_bottom);
		continueShoppingButton = (LinearLayout) rootView.findViewById(R.id.cart_ll_continue);
		emptyView = (RelativeLayout) rootView.findViewById(R.id.include_rl_cart_empty);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		continueShoppingButton.setOnClickListener(this);
		emptyView.setOnClickListener(this);

		// A null indicator removes the default expand arrow from the groups.
		listView.getRefreshableView().setGroupIndicator(null);

		adapter = new CartExpandableAdapter(activity, listView, this);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(this);
	}

	/**
	 * Runs on every cart-list reply; setting the same listeners again just replaces them.
	 */
	private void bindListeners() {
		listView.getRefreshableView().setOnGroupClickListener(new ConsumeGroupClickListener(this));

		avatarView.setOnClickListener(this);
		rootView.findViewById(R.id.cart_tv_goto_collect).setOnClickListener(this);
		loginText.setOnClickListener(this);
	}

	public void updateLoginState() {
		// With a token and the header enabled, the add-link icon and login text appear; otherwise
		// the add-order icon shows and the login text is hidden.
		if (TextUtils.isEmpty(AppConfig.token) || !headerEnabled) {
			avatarView.setImageResource(R.drawable.btn_add_order);
			loginText.setVisibility(View.GONE);
		} else {
			avatarView.setImageResource(R.drawable.btn_add_link);
			loginText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A pull restarts the whole chain from rates, so the rates are refreshed before the cart.
	 */
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		loadRates();
	}

	/**
	 * Skips the rate request and refetches only the cart, using the current rates.
	 */
	public void reloadCart() {
		LoadingDialogHelper.showLoading(activity, false);
		loadCart();
	}

	/**
	 * The user is read from the cache here; while it is null, loadCart and removeItem send
	 * nothing.
	 */
	public void refreshOnResume() {
		user = PrefsCache.getUser();
		if (user != null) {
			LoadingDialogHelper.showLoading(activity, false);
			loadRates();
		}
	}

	/**
	 * Toggles one item, then marks its cart checked only if all its items are checked; the loop
	 * stops at the first unchecked item. Example: items checked, unchecked, checked give false
	 * after the second. A cart with no items ends up checked.
	 */
	@Override
	public void onAttrsClicked(ShopingCart cart, GrabAttrs attrs) {
		attrs.changeCheck();
		boolean cartCheck = true;
		for (GrabAttrs attrItem : cart.getGrabAttrs()) {
			cartCheck = attrItem.isCheck();
			if (!cartCheck)
				break;
		}
		cart.setIsCheck(cartCheck);
		adapter.notifyDataSetChanged();
		updateSummary();
	}
	
	@Override
	public void onAttrsSelected(GrabAttrs attrs) {
		removeItem(attrs);
	}

	/**
	 * Opens the product screen for this item with request code 5001 and mode 2.
	 */
	@Override
	public void onAttrsToggled(GrabAttrs attrs) {
		if (attrs != null)
			AppNavigator.startProductForResult(activity, attrs, null, 5001, 2);
	}

	/**
	 * A tap on a cart whose isEnough is false is ignored.
	 */
	@Override
	public void onCartSelected(ShopingCart cart) {
		if (cart.isEnough()) {
			cart.changeChecked();
			adapter.notifyDataSetChanged();
			updateSummary();
		}
	}

	private void expandAllGroups() {
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.getRefreshableView().expandGroup(i);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The app-info request is cached for 24*60*60*1000 = 86,400,000 ms, one day; its reply stores
	 * the info and calls back here. onResult matches replies by these same path strings.
	 */
	private void loadRates() {
		String code = appInfo.getCurrencyCode();
		if (TextUtils.isEmpty(code)) {
			dataManager.requestCached("app/info", null, new AppInfoResponseType2(this).getType(), "app/info", 24 * 60 * 60 * 1000);
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CurrencyCode", code);
			dataManager.request("catelog/countries", params, new RateListResponseType(this).getType());
		}
	}

	public void loadCart() {
		if (user != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("UserId", user.getId());
			dataManager.request("cart/list", params, new CartListResponseType(this).getType());
		}
	}

	/**
	 * showContent true shows contentView and hides the list, and false does the reverse; emptyView
	 * is always hidden, and failures call this with true. The bottom bar changes only when
	 * showTabBar is set, and it is hidden whenever contentView shows.
	 */
	private void showState(boolean showContent, boolean showTabBar) {
		contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(showContent ? View.GONE : View.VISIBLE);

		if (showTabBar)
			bottomBar.setVisibility(showContent ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Avatar and login open the product screen with the token, in mode 3 when no token is
		// stored and mode 4 otherwise.
		case R.id.include_iv_cart_avatar:
		case R.id.include_tv_cart_login:
			AppNavigator.startProductForResult(activity, null, AppConfig.token, 5001, 
					TextUtils.isEmpty(AppConfig.token) ? 3 : 4);
			break;
		// Both restart the chain from rates under a loading dialog.
		case R.id.cart_ll_continue:
		case R.id.include_rl_cart_empty:
			LoadingDialogHelper.showLoading(activity, false);
			loadRates();
			break;
		// If every valid cart is checked, all are unchecked; otherwise all are checked. Carts
		// whose isEnough is false are left alone.
		case R.id.main_rl_large_bottom:
			boolean all = isAllChecked();
			for (ShopingCart cart : adapter.getCarts()) {
				if (cart.isEnough())
					cart.checkAll(!all);
			}
			updateSummary();
			adapter.notifyDataSetChanged();
			break;
		case R.id.cart_tv_goto_collect:
			if (listener != null)
				listener.onCheckout();
			break;
		// Only checked items go out, and only if they pass validateOrderLimits; the total sent is
		// getTotalPrice.
		case R.id.cart_tv_checkout:
			List<ShopingCart> buildItems = buildCheckedCarts();
			if (validateOrderLimits(buildItems)) {
				Intent intent = new Intent(activity, FirmActivity.class);
				intent.putExtra("RATES", (Serializable) rates);
				intent.putExtra("PRODUCTS", (Serializable) buildItems);
				intent.putExtra("TOTAL_PRICE", getTotalPrice());
				activity.startActivity(intent);
			}
			break;
		}
	}

	/**
	 * An empty selection returns false with no message. Carts are checked in order, and the first
	 * that fails shows a dialog and stops the checkout; a cart flagged for both limits is checked
	 * against the US one only.
	 */
	private boolean validateOrderLimits(List<ShopingCart> carts) {
		if (CollectionUtils.isListEmpty(carts))
			return false;
		for (ShopingCart cart : carts) {
			if (cart.isUSLimit()) {
				double overAmount = calcRemainingAmount(cart.getGrabAttrs(), 25d);
				// A positive value means the items sum below the base. Example: a US cart with two
				// items at 10.0 each gives 25 - 20 = 5, so a dialog shows 25 and 5 and checkout
				// stops.
				if (overAmount > 0) {
					DialogUtils.showMessageDialog(activity, activity.getString(R.string.cart_us_limit, TextFormatter.formatMoney(25d), TextFormatter.formatMoney(overAmount)));
					return false;
				}
			} else if (cart.isJPLimit()) {
				double overAmount = calcRemainingAmount(cart.getGrabAttrs(), 2500d);
				if (overAmount > 0) {
					DialogUtils.showMessageDialog(activity, activity.getString(R.string.cart_jp_limit, TextFormatter.formatMoney(2500d), TextFormatter.formatMoney(overAmount)));
					return false;
				}
			}
		}
		return true;
	}

	// Difference between baseAmount and the summed original price of the given items.
	private double calcRemainingAmount(List<GrabAttrs> attrs, double baseAmount) {
		double totalAmount = 0d;
		for (GrabAttrs gattrs : attrs) {
			// Uses original price times quantity, not rate-converted prices.
			totalAmount += gattrs.getOriginalPrice() * gattrs.getQuantity();
		}
		return baseAmount - totalAmount;
	}

	private void removeItem(GrabAttrs attrs) {
		if (user != null) {
			LoadingDialogHelper.showLoading(activity, false);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("UserId", user.getId());
			params.put("GrabAttributeId", attrs.getId());
			dataManager.request("cart/remove", params, new CartRemoveResponseType(this).getType());
		}
	}

	/**
	 * Carts with isEnough false are skipped, and any other unchecked cart gives false. The result
	 * is also false when no cart counts. Example: carts [not enough, checked] give true, while
	 * carts that are all not enough give false.
	 */
	private boolean isAllChecked() {
		List<ShopingCart> validSet = new ArrayList<ShopingCart>();
		for (ShopingCart cart : adapter.getCarts()) {
			if (!cart.isEnough())
				continue;
			if (!cart.isCheck())
				return false;
			else
				validSet.add(cart);
		}

		return !CollectionUtils.isListEmpty(validSet);
	}

	/**
	 * Reads item check flags rather than cart flags, and only within carts whose isEnough is true.
	 */
	private boolean hasCheckedItem() {
		for (ShopingCart cart : adapter.getCarts()) {
			if (!cart.isEnough())
				continue;
			for (GrabAttrs attrs : cart.getGrabAttrs()) {
				if (attrs.isCheck())
					return true;
			}
		}
		return false;
	}

	/**
	 * Sums each cart's group price under the current rates, leaving what each cart adds to
	 * getGroupPrice; null rates give 0.
	 */
	private double getTotalPrice() {
		double total = 0;
		List<ShopingCart> carts = adapter.getCarts();
		if (rates != null) {
			for (ShopingCart cart : carts)
				total += cart.getGroupPrice(rates);
		}
		return total;
	}

	private List<ShopingCart> buildCheckedCarts() {
		new ArrayList<ShopingCart>().addAll(adapter.getCarts());
		List<ShopingCart> carts = new ArrayList<ShopingCart>();
		carts.addAll(adapter.getCarts());

		// Builds new carts that hold only the checked items, copying title, store URL and the
		// limit and isEnough flags; carts with no checked item are dropped, and isEnough does not
		// filter them.
		List<ShopingCart> submitCarts = new ArrayList<ShopingCart>();
		for (ShopingCart cart : carts) {
			List<GrabAttrs> attrs = getCheckedAttrs(cart);
			if (!CollectionUtils.isListEmpty(attrs))
				submitCarts.add(new ShopingCart(cart.getTitle(), cart.getStoreUrl(), attrs, cart.isJPLimit(), cart.isUSLimit(), cart.isEnough()));
		}
		return submitCarts;
	}

	private List<GrabAttrs> getCheckedAttrs(ShopingCart cart) {
		List<GrabAttrs> attrs = new ArrayList<GrabAttrs>();
		for (GrabAttrs grabAttrs : cart.getGrabAttrs()) {
			if (grabAttrs.isCheck())
				attrs.add(grabAttrs);
		}
		return attrs;
	}

	/**
	 * isEmpty true shows only emptyView, and false shows the list and bottom bar; contentView is
	 * hidden in both cases.
	 */
	private void showEmptyState(boolean isEmpty) {
		listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		bottomBar.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		contentView.setVisibility(View.GONE);
		emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
	}

	/**
	 * Replies are matched by request path. The cart-list branch always dismisses loading, binds
	 * the listeners and ends the pull refresh before looking at success.
	 */
	@Override
	public void onResult(ResponseBase base, String tag) {
		if ("cart/remove".equals(tag)) {
			if (base.isSuccess()) {
				// reloadCart keeps the loading dialog up through the refetch, and the broadcast
				// announces the cart change.
				reloadCart();

				Intent intent = new Intent("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast");
				activity.sendBroadcast(intent);
			} else {
				LoadingDialogHelper.dismissLoading();
				AppUtils.showToastText(base.getMessage());
			}
		} else if ("cart/list".equals(tag)) {
			LoadingDialogHelper.dismissLoading();
			bindListeners();
			listView.onRefreshComplete();
			// Success hides contentView and shows the list and bar, then showEmptyState settles on
			// either the list or the empty view.
			if (base.isSuccess()) {
				showState(false, true);
				showCartContent();
				List<ShopingCart> carts = base.getList();
				if (!CollectionUtils.isListEmpty(carts)) {
					adapter.setCarts(carts);
					expandAllGroups();
					updateSummary();
					showEmptyState(false);
				} else {
					adapter.clearCarts();
					showEmptyState(true);
				}
				// Stores the number of cart groups in AppConfig.retryCount.
				AppConfig.retryCount = adapter.getGroupCount();

				Intent intent = new Intent("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast");
				// This broadcast carries CART_REFRESH false, while the remove broadcast has no
				// extras.
				intent.putExtra("CART_REFRESH", false);
				activity.sendBroadcast(intent);
			} else {
				showState(true, true);
			}
		} else if ("catelog/countries".equals(tag)) {
			// A failure keeps the previous rates, so if those are non-empty the cart still loads
			// with them. Example: a first load succeeds, a later pull fails, and loadCart still
			// runs.
			if (base.isSuccess()) {
				showState(false, false);
				rates = base.getList();
				adapter.setRates(rates);
			} else {
				LoadingDialogHelper.dismissLoading();
				showState(true, false);
			}
			if (!CollectionUtils.isListEmpty(rates))
				loadCart();
			else {
				LoadingDialogHelper.dismissLoading();
				listView.onRefreshComplete();
			}
		} else if ("app/info".equals(tag)) {
			if (base.isSuccess()) {
				// A success with no data is handled the same way as a failure.
				AppInfo info = (AppInfo) base.getData();
				if (info != null) {
					appInfo = info;
					PrefsCache.saveAppInfo(appInfo);
					loadRates();
				} else {
					LoadingDialogHelper.dismissLoading();
					showState(true, false);
				}
			} else {
				LoadingDialogHelper.dismissLoading();
				showState(true, false);
			}
		}
	}

	/**
	 * Re-enables checkout and the select-all row after a good cart reply. The box itself is made
	 * non-clickable so taps reach the row, and updateSummary resets its check whenever carts are
	 * shown.
	 */
	private void showCartContent() {
		checkoutButton.setAlpha(1);
		selectAllBox.setChecked(true);
		selectAllBox.setClickable(false);
		checkoutButton.setEnabled(true);
		selectAllRow.setEnabled(true);
		selectAllRow.setOnClickListener(this);
		checkoutButton.setOnClickListener(this);
	}

	/**
	 * The checkout button is enabled only while some valid cart has a checked item, drawn with
	 * background alpha 255, or 100 when disabled.
	 */
	private void updateSummary() {
		totalText.setText(activity.getString(R.string.currency, TextFormatter.formatMoney(getTotalPrice())));
		selectAllBox.setChecked(isAllChecked());
		if (hasCheckedItem()) {
			checkoutButton.setEnabled(true);
			checkoutButton.getBackground().setAlpha(255);
		} else {
			checkoutButton.setEnabled(false);
			checkoutButton.getBackground().setAlpha(100);
		}
	}
}
