/*
 * Shows shopping carts as groups, with their items as children, in an expandable list; each item
 * row can swipe open a menu with edit and delete buttons. setCarts copies the carts, resets their
 * check and limit flags, and marks the two minimum-order stores as not enough when their item
 * total is too low. getGroupView and getChildView then draw checkboxes, limit hints and prices
 * from those flags and from the rates given to setRates. Row taps become CartActionListener calls
 * through small listener objects, and swipe menus report back through the SwipeMenuOwner methods
 * so the adapter tracks which menu is open. With a null listener the list is read-only: checkboxes
 * are hidden and no swipe menus are built.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ShopingCart;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

import java.util.ArrayList;
import java.util.List;

public class CartExpandableAdapter extends BaseExpandableListAdapter implements SwipeMenuOwner {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Exchange rates matched to items by country id. While null or empty, item prices are shown
     * unconverted and a nonzero freight text is not set.
     */
    private List<Rate> rates;
    private List<ShopingCart> carts;
    /**
     * Menu recorded as open by onSwipeMenuOpened; only closeOpenSwipeMenu clears it.
     */
    private SwipeMenuLayout openSwipeMenu;
    private PullToRefreshExpandableListView listView;
    /**
     * Last non-null menu passed to registerSwipeMenu; onSwipeMenuOpened closes it when a different
     * menu opens.
     */
    private SwipeMenuLayout registeredSwipeMenu;
    /**
     * Package-private so the click listener classes can read it; null makes the list read-only.
     */
    CartActionListener listener;

    /**
     * Group and child positions of the last delete-button tap, written by CartAttrsSelectListener
     * just before onAttrsSelected.
     */
    int selectedGroup;
    int selectedChild;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildAttrs(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCart(groupPosition);
    }

    /**
     * listView supplies the inner list that each item row's SwipeMenuLayout is built against in
     * getChildView.
     */
    public CartExpandableAdapter(Context context, PullToRefreshExpandableListView listView,
                                 CartActionListener listener) {
        this.context = context;
        this.registeredSwipeMenu = null;
        this.inflater = LayoutInflater.from(this.context);
        this.carts = new ArrayList<ShopingCart>();
        this.listView = listView;
        this.listener = listener;
    }

    /**
     * Redraws only when there are carts to show; with none, the rates are just kept for the next
     * bind.
     */
    public void setRates(List<Rate> rates) {
        this.rates = rates;
        if (!CollectionUtils.isListEmpty(this.carts)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list in place, so a list obtained earlier from getCarts is emptied too.
     */
    public void clearCarts() {
        carts.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the given carts into a new list, so later changes to the caller's list do not reach
     * the adapter. The ShopingCart objects themselves are shared, and their flags are overwritten
     * here.
     */
    public void setCarts(List<ShopingCart> carts) {
        this.carts = new ArrayList<ShopingCart>();
        if (!CollectionUtils.isListEmpty(carts)) {
            this.carts.addAll(carts);
        }

        // Amazon self-operated carts need a minimum order value before they can be checked out
        for (ShopingCart cart : this.carts) {
            // Every cart starts checked, unlimited and enough; only the two titled stores below
            // can lose that.
            cart.setIsCheck(true);
            cart.setIsJPLimit(false);
            cart.setIsUSLimit(false);
            cart.setIsEnough(true);
            String title = cart.getTitle();
            if ("amazon.com-自营".equals(title)) {
                cart.setIsUSLimit(true);
                // For example, items of 10.0 × 2 and 3.0 × 1 total 23, which is below 25, so the
                // cart and all its items end up unchecked and not enough.
                if (isBelowMinimum(cart.getGrabAttrs(), 25)) {
                    cart.setIsEnough(false);
                    cart.setIsCheck(false);
                }
            } else if ("amazon.co.jp-自营".equals(title)) {
                cart.setIsJPLimit(true);
                if (isBelowMinimum(cart.getGrabAttrs(), 2500)) {
                    cart.setIsEnough(false);
                    cart.setIsCheck(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sums original price times quantity in the item's own currency, without rates. When the sum
     * is below the minimum, it also unchecks every item. An empty list totals 0, so it is below
     * any positive minimum.
     */
    private boolean isBelowMinimum(List<GrabAttrs> attrsList, double minimum) {
        double total = 0;
        for (GrabAttrs attrs : attrsList) {
            total += attrs.getOriginalPrice() * attrs.getQuantity();
        }

        if (total < minimum) {
            for (GrabAttrs attrs : attrsList) {
                attrs.setIsCheck(false);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the internal list itself; changes made through it need notifyDataSetChanged to show.
     */
    public List<ShopingCart> getCarts() {
        return carts;
    }

    /**
     * Returns null when childPosition is past the cart's items; getChildView then binds nothing
     * and returns the row as it was.
     */
    public GrabAttrs getChildAttrs(int groupPosition, int childPosition) {
        List<GrabAttrs> attrses = getCart(groupPosition).getGrabAttrs();
        if (attrses.size() > childPosition) {
            return attrses.get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View buffer, ViewGroup parent) {
        final GrabAttrs attrs = getChildAttrs(groupPosition, childPosition);

        CartChildViewHolder holder;
        // A new row builds its holder once and keeps it in the view tag; recycled rows reuse it.
        if (buffer == null) {
            holder = new CartChildViewHolder(this);
            buffer = inflater.inflate(R.layout.item_shoppingcart_home_child, parent, false);
            holder.checkBox = (CheckBox) buffer.findViewById(R.id.shopingcart_attr_checkbox);
            holder.titleText = (TextView) buffer.findViewById(R.id.shopingcart_attr_text);
            holder.priceText = (TextView) buffer.findViewById(R.id.shopingcart_attr_price);
            holder.skuText = (TextView) buffer.findViewById(R.id.shopingcart_attr_sku);
            holder.image = (ProductImageView) buffer.findViewById(R.id.attr_image);
            holder.contentLayout = (RelativeLayout) buffer.findViewById(R.id.shoppingcart_attr_line);
            holder.deleteButton = (TextView) buffer.findViewById(R.id.swipemenu_delete_btn);
            holder.selectButton = (TextView) buffer.findViewById(R.id.swipemenu_select_btn);

            // The swipe menu exists only when a listener is set; later binds touch it only under
            // the same listener check.
            if (listener != null) {
                holder.swipeMenu = new SwipeMenuLayout(holder.contentLayout, listView.getRefreshableView());
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            holder.limitText = (TextView) buffer.findViewById(R.id.shopingcart_limit_text);
            holder.limitCheckBox = (CheckBox) buffer.findViewById(R.id.shopingcart_limit_checkbox);

            buffer.setTag(holder);
        } else {
            holder = (CartChildViewHolder) buffer.getTag();
        }

        if (attrs != null) {
            final ShopingCart cart = getCart(groupPosition);

            // Listeners are recreated on every bind so they capture this row's current cart, item
            // and positions, not those of the row the view was recycled from.
            if (listener != null) {
                holder.swipeMenu.setSwipeMenuOwner(this);
                holder.contentLayout.setOnClickListener(new CartAttrsClickListener(this, cart, attrs));
                holder.selectButton.setOnClickListener(new CartAttrsToggleListener(this, holder, attrs));
                holder.deleteButton.setOnClickListener(new CartAttrsSelectListener(this, holder,
                        groupPosition, childPosition, attrs));
            }

            holder.skuText.setText(TextFormatter.normalizeText(attrs.getSku()));
            String title = attrs.getName();
            // Falls back to the item's URL when it has no name.
            if (TextUtils.isEmpty(title)) {
                title = attrs.getUrl();
            }
            holder.titleText.setText(TextFormatter.normalizeText(title));

            String priceStr = TextFormatter.formatMoney(attrs.getOriginalPrice());
            // Converts with the rate whose id equals the item's country id. If several match, the
            // last one wins; with no match, the original price is shown. For example, 10.0 at rate
            // 6.5 is formatted from 65.0.
            if (!CollectionUtils.isListEmpty(rates)) {
                for (Rate rate : rates) {
                    if (attrs.getCountryId() == rate.getId()) {
                        double originalPrice = attrs.getOriginalPrice();
                        double price = originalPrice * rate.getRate();
                        priceStr = TextFormatter.formatMoney(price);
                    }
                }
            }
            holder.priceText.setText(context.getString(R.string.item_priceAndamount,
                    priceStr, attrs.getQuantity()));

            // The cover image is shown only for items that have a store name.
            if (TextUtils.isEmpty(attrs.getStoreName())) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(holder.image.getImg(), attrs.getCover(),
                        R.drawable.logo_product_default, context);
            }

            // Both branches set the checkbox drawable and both limit views, because a recycled row
            // may carry another item's state.
            if (!cart.isEnough()) {
                holder.checkBox.setButtonDrawable(R.drawable.radio_disable);
                holder.checkBox.setChecked(false);
                // The minimum order hint is shown only under the last item of the cart
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.limitText.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the limit checkbox but keeps its space beside the hint.
                    holder.limitCheckBox.setVisibility(View.INVISIBLE);
                    // JP-limited carts get the 2500 yen hint and any other not-enough cart gets
                    // the 25 dollar one, matching the two minimums in setCarts.
                    String limit = cart.isJPLimit() ? "JPY2500.0" : "$25.0";
                    holder.limitText.setText(context.getString(R.string.cart_amzon_limit, limit));
                } else {
                    holder.limitCheckBox.setVisibility(View.GONE);
                    holder.limitText.setVisibility(View.GONE);
                }
            } else {
                holder.limitCheckBox.setVisibility(View.GONE);
                holder.limitText.setVisibility(View.GONE);

                // An item's own check state is shown only when its cart meets the minimum.
                holder.checkBox.setChecked(attrs.isCheck());
                holder.checkBox.setButtonDrawable(R.drawable.selector_shoppingcart_submit_checkbox);
            }
        }
        return buffer;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException for a group position outside the list, as getCart does.
        return carts.get(groupPosition).getGrabAttrs().size();
    }

    public ShopingCart getCart(int groupPosition) {
        return carts.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return carts.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View buffer, ViewGroup parent) {
        final ShopingCart cart = carts.get(groupPosition);
        CartGroupViewHolder holder;
        if (buffer == null) {
            buffer = inflater.inflate(R.layout.item_shoppingcart_home_group, parent, false);

            holder = new CartGroupViewHolder(this);
            holder.headerLayout = (LinearLayout) buffer.findViewById(R.id.shopingcart_header);
            holder.titleText = (TextView) buffer.findViewById(R.id.shopingcart_header_text);
            holder.freightText = (TextView) buffer.findViewById(R.id.shopingcart_header_freight);
            holder.checkBox = (CheckBox) buffer.findViewById(R.id.shopingcart_header_checkbox);

            if (this.listener == null) {
                holder.checkBox.setVisibility(View.GONE);
            }

            buffer.setTag(holder);
        } else {
            holder = (CartGroupViewHolder) buffer.getTag();
        }

        // The header listener is set on every bind so it reports the cart now at this position.
        holder.headerLayout.setOnClickListener(new CartItemClickListener(this, cart));
        holder.titleText.setText(cart.getTitle());

        // Freight is converted by the rate of the first item's country, so the cart needs at least
        // one item. If rates are not set or no rate matches, the text is left unchanged on this
        // bind.
        if (cart.getGetFreight() > 0) {
            int countryId = cart.getGrabAttrs().get(0).getCountryId();
            if (!CollectionUtils.isListEmpty(rates)) {
                for (Rate rate : rates) {
                    if (rate.getId() == countryId) {
                        holder.freightText.setText(context.getString(R.string.cart_freight,
                                TextFormatter.formatMoney(cart.getGetFreight() * rate.getRate())));
                    }
                }
            }
        } else {
            holder.freightText.setText(R.string.string_Carriage_Free);
        }

        // setClickable(false) must come after setOnClickListener, because setting a click listener
        // makes the view clickable again. In this order, a cart below its minimum cannot be
        // selected from its header.
        if (!cart.isEnough()) {
            holder.checkBox.setButtonDrawable(R.drawable.radio_disable);
            holder.checkBox.setChecked(false);
            holder.headerLayout.setClickable(false);
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.selector_shoppingcart_submit_checkbox);
            holder.checkBox.setChecked(cart.isCheck());
            holder.headerLayout.setClickable(true);
        }
        return buffer;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Every item row is selectable, including rows of carts below their minimum.
        return true;
    }

    @Override
    public void registerSwipeMenu(SwipeMenuLayout swipeMenu) {
        // A null menu is ignored, so the previous registration stays.
        if (swipeMenu != null) {
            this.registeredSwipeMenu = swipeMenu;
        }
    }

    @Override
    public boolean onSwipeMenuOpened(SwipeMenuLayout swipeMenu) {
        // Returns true, without recording anything, when a different menu is already recorded as
        // open. Otherwise the given menu becomes the open one, and the registered menu is closed
        // if it is another one. For example, with A open, opening B returns true; after
        // closeOpenSwipeMenu, opening B records B and closes a registered A.
        boolean shouldIntercept = false;
        if (swipeMenu != null && openSwipeMenu != null && !swipeMenu.equals(openSwipeMenu)) {
            shouldIntercept = true;
        } else {
            openSwipeMenu = swipeMenu;

            if (swipeMenu != null && !swipeMenu.equals(registeredSwipeMenu)
                    && registeredSwipeMenu != null) {
                registeredSwipeMenu.closeMenu();
            }
        }
        return shouldIntercept;
    }

    @Override
    public void closeOpenSwipeMenu() {
        openSwipeMenu = null;
    }
}
