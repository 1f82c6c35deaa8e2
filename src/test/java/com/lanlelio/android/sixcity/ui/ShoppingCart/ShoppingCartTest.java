/*
 * Checks the cart tab and checkout against a cart seeded on the test server before each test: a
 * mug and a pot from one US store, and a JP item below its store minimum. Tests open the cart tab,
 * build group and child views from the adapter and click them. Totals in yuan are compared with
 * figures worked from the seeded USD prices at 6.5 per dollar. Checkout runs through the company
 * list, a company's introduction and the company choice to the order screen. That screen pays from
 * the balance when it covers the total, and otherwise starts a payment that saves no order. Server
 * state is read back through the cart, order and balance calls.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

/** Shopping: the cart tab, editing and removing items, choosing ship companies, confirming and paying. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    /**
     * Page the test server serves for the pot. Its price 20 and shipping 5 match the pot's cart
     * entry, so the product screen can read it when the pot is edited.
     */
    static final String POT = "<html><head><meta property=\"og:title\" content=\"Tea Pot\">"
            + "<meta property=\"product:price:amount\" content=\"20\"><meta property=\"product:price:currency\" content=\"USD\">"
            + "<meta property=\"product:shipping_cost:amount\" content=\"5\"><meta property=\"og:site_name\" content=\"Mug Shop\"></head></html>";

    /**
     * Id of the new user that each test's cart and balance belong to.
     */
    private int userId;
    private String potUrl;

    /** A user whose cart holds a mug (USD 10 × 2, freight 3) and a pot (USD 20, freight 5) of one store, and a JP item below its store minimum. */
    @Before
    public void cartWithTwoStores() {
        AppConfig.retryCount = 0;
        userId = AppDriver.newUser().getId();
        potUrl = AppDriver.server().servePage("item/pot", POT);
        // servePage returns a URL containing "/pages/". The part before it is the server origin,
        // used for the mug link and as the store URL of both items, so they fall into one store
        // group.
        String origin = potUrl.substring(0, potUrl.indexOf("/pages/"));
        add("{\"Url\":\"" + origin + "/pages/item/mug\",\"Name\":\"Travel Mug\",\"StoreName\":\"Mug Shop\",\"StoreUrl\":\"" + origin
                + "\",\"SkuId\":\"RL\",\"Sku\":\"红色, 大号\",\"OriginalPrice\":10,\"ExpressFee\":3,\"Quantity\":2,\"CountryId\":1}");
        add("{\"Url\":\"" + potUrl + "\",\"Name\":\"Tea Pot\",\"StoreName\":\"Mug Shop\",\"StoreUrl\":\"" + origin
                + "\",\"SkuId\":\" \",\"Sku\":\" \",\"OriginalPrice\":20,\"ExpressFee\":5,\"Quantity\":1,\"CountryId\":1}");
        // The JP item costs 1000 JPY, shown as ¥60, under its store's JPY 2500 minimum. So it is
        // never selected and stays out of every total.
        add("{\"Url\":\"https://www.amazon.co.jp/dp/B000000001\",\"Name\":\"お茶\",\"StoreName\":\"amazon.co.jp-自营\","
                + "\"StoreUrl\":\"https://www.amazon.co.jp\",\"OriginalPrice\":1000,\"ExpressFee\":0,\"Quantity\":1,\"CountryId\":2}");
    }

    /**
     * Posts one raw cart entry; a false Success fails the test with the whole reply as the
     * message.
     */
    private void add(String grabAttr) {
        JsonObject reply = AppDriver.serverCall("cart/modify", "{\"UserId\":" + userId + ",\"GrabAttr\":" + grabAttr + "}");
        assertTrue(reply.toString(), reply.get("Success").getAsBoolean());
    }

    @Test
    public void theCartTabShowsStoresTotalsAndMinimumsAndEditsAndRemovesItems() {
        FragmentTabActivity tabs = AppDriver.launch(null);
        ExpandableListView list = openCart(tabs);
        assertEquals("Mug Shop", text(list.getExpandableListAdapter().getGroupView(0, true, null, list), R.id.shopingcart_header_text));
        assertEquals("运费：¥32.5", text(list.getExpandableListAdapter().getGroupView(0, true, null, list), R.id.shopingcart_header_freight));
        assertEquals("¥65 × 2", text(row(list, 0, 0), R.id.shopingcart_attr_price));
        assertEquals("¥60 × 1", text(row(list, 1, 0), R.id.shopingcart_attr_price));
        assertTrue(text(row(list, 1, 0), R.id.shopingcart_limit_text).contains("JPY2500.0"));
        TextView total = (TextView) tabs.findViewById(R.id.cart_tv_total);
        // 292.5 = mug 65 × 2 + pot 130 + freight 32.5; the ¥60 JP item is left out.
        assertEquals("¥292.5", total.getText().toString());

        // select all: everything off, then on again (the JP store below its minimum stays off); one item off
        View selectAll = tabs.findViewById(R.id.main_rl_large_bottom);
        selectAll.performClick();
        assertEquals("¥0", total.getText().toString());
        // With nothing selected, checkout is disabled.
        assertFalse(tabs.findViewById(R.id.cart_tv_checkout).isEnabled());
        selectAll.performClick();
        assertEquals("¥292.5", total.getText().toString());
        row(list, 0, 1).findViewById(R.id.shoppingcart_attr_line).performClick();
        // Deselecting the pot removes its 130, and freight falls from 32.5 to 19.5: 130 + 19.5 =
        // 149.5. Both freight figures fit the largest selected express fee at 6.5: 5 × 6.5 and 3 ×
        // 6.5.
        assertEquals("¥149.5", total.getText().toString());

        // edit: reopens the product screen on the item; a new quantity goes back to the cart
        row(list, 0, 1).findViewById(R.id.swipemenu_select_btn).performClick();
        // The edit intent is taken before the product screen opens, so it can later be replayed
        // through receiveResult.
        Intent edit = shadowOf(tabs).getNextStartedActivity();
        ProductActivity product = AppDriver.open(ProductActivity.class, edit);
        AppDriver.waitFor(() -> AppDriver.screenText(product).contains("Tea Pot"));
        product.findViewById(R.id.numpicker_btn_plus).performClick();
        product.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitFor(product::isFinishing);
        // The server now holds the pot at quantity 2 among three items. receiveResult then makes
        // the cart refresh to ¥130 × 2.
        assertEquals(3, items().size());
        assertEquals(2, items().get(1).getAsJsonObject().get("Quantity").getAsInt());
        shadowOf(tabs).receiveResult(edit, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> "¥130 × 2".equals(text(row(list, 0, 1), R.id.shopingcart_attr_price)));

        // remove: the delete button removes the item
        row(list, 0, 0).findViewById(R.id.swipemenu_delete_btn).performClick();
        // With the mug gone the store holds only the pot at 2. That gives 260 + 32.5, again 292.5.
        AppDriver.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertEquals(2, items().size());
        assertEquals("Tea Pot", items().get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("¥292.5", total.getText().toString());
    }

    @Test
    public void checkOutChoosesACompanyPerCountryAndPaysFromTheBalance() {
        // A balance of 500 covers the 292.5 order, so payment comes from the balance.
        AppDriver.server().addBalance(userId, 500, "充值");
        FragmentTabActivity tabs = AppDriver.launch(null);
        openCart(tabs);
        tabs.findViewById(R.id.cart_tv_checkout).performClick();
        FirmActivity firms = AppDriver.next(tabs, FirmActivity.class);
        ListView firmList = (ListView) firms.findViewById(R.id.lv_firms);
        // A single company row, as every selectable item has CountryId 1; the JP item stays
        // unselected.
        AppDriver.waitFor(() -> firmList.getAdapter().getCount() == 1);
        View firmRow = firmList.getAdapter().getView(0, null, firmList);
        assertEquals("六城美国仓", text(firmRow, R.id.firm_name_text));

        // read the company's introduction, then change the company
        firmRow.findViewById(R.id.firm_click_area).performClick();
        FirmIntroductionActivity intro = AppDriver.next(firms, FirmIntroductionActivity.class);
        assertEquals("六城美国仓", text(intro.getWindow().getDecorView(), R.id.tv_Name));
        firmRow.findViewById(R.id.country_list_item).performClick();
        Intent choose = shadowOf(firms).getNextStartedActivity();
        SelectExpressActivity select = AppDriver.open(SelectExpressActivity.class, choose);
        ListView choices = (ListView) select.findViewById(R.id.lv_firms);
        AppDriver.waitFor(() -> choices.getAdapter().getCount() == 2);
        // Picks the second of the two companies offered.
        choices.getAdapter().getView(1, null, choices).findViewById(R.id.firm_check_box).performClick();
        select.findViewById(R.id.btn_firm).performClick();
        // The select screen's result intent is handed back to the company screen, whose row then
        // names 飞鸟转运.
        shadowOf(firms).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("飞鸟转运", text(firmList.getAdapter().getView(0, null, firmList), R.id.firm_name_text));

        // confirm and pay from the balance
        firms.findViewById(R.id.btn_firm).performClick();
        SubmitOrderActivity submit = AppDriver.next(firms, SubmitOrderActivity.class);
        AppDriver.waitFor(() -> AppDriver.screenText(submit).contains("¥292.5"));
        submit.findViewById(R.id.pay_button).performClick();
        // A started activity is the sign that the balance payment went through.
        AppDriver.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        SubmitOrderSuccessActivity success = AppDriver.next(submit, SubmitOrderSuccessActivity.class);
        assertTrue(AppDriver.screenText(success).contains("订单提交成功"));
        JsonArray orders = orders();
        assertEquals(1, orders.size());
        assertEquals("飞鸟转运", orders.get(0).getAsJsonObject().get("ShippingCompanyName").getAsString());
        assertEquals(292.5, orders.get(0).getAsJsonObject().get("TotalAmount").getAsDouble(), 0.001);
        // Only the JP item stays in the cart, and the balance drops to 500 − 292.5 = 207.5.
        assertEquals(1, items().size());
        assertEquals(207.5, balance(), 0.001);
    }

    @Test
    public void withTooLittleBalanceTheTopUpRunsAndTheUnpaidPaymentSavesNoOrder() {
        // No balance is added here, so the user's balance is 0 and the whole total must be paid
        // another way.
        FragmentTabActivity tabs = AppDriver.launch(null);
        openCart(tabs);
        tabs.findViewById(R.id.cart_tv_checkout).performClick();
        FirmActivity firms = AppDriver.next(tabs, FirmActivity.class);
        AppDriver.waitFor(() -> ((ListView) firms.findViewById(R.id.lv_firms)).getAdapter().getCount() == 1);
        firms.findViewById(R.id.btn_firm).performClick();
        SubmitOrderActivity submit = AppDriver.next(firms, SubmitOrderActivity.class);
        AppDriver.waitFor(() -> AppDriver.screenText(submit).contains("支付宝"));
        // the balance keeps its label; the shortfall is the amount still to pay
        String screen = AppDriver.screenText(submit);
        // With a balance of 0, all of 292.5 is shown as still to pay.
        assertTrue(screen, screen.contains("账户余额\n") && screen.contains("还需支付\n¥292.5"));
        // No payment number exists before pay is clicked.
        assertNull(AppDriver.server().lastPaymentNo(userId));

        submit.findViewById(R.id.pay_button).performClick();
        AppDriver.waitFor(() -> AppDriver.server().lastPaymentNo(userId) != null);
        // payButton is read directly from the activity. It becomes clickable again once the
        // payment attempt ends.
        AppDriver.waitFor(() -> submit.payButton.isClickable());
        // The unpaid attempt saves no order, leaves all three items and the 0 balance as they
        // were, and opens no success screen.
        assertEquals(0, orders().size());
        assertEquals(3, items().size());
        assertEquals(0, balance(), 0);
        assertNull(shadowOf(submit).peekNextStartedActivity());
    }

    /**
     * Tab index 1 is the cart. idle lets the tab's content start, and the wait lasts until both
     * store groups have loaded from the server.
     */
    private ExpandableListView openCart(FragmentTabActivity tabs) {
        // what a tap on the cart tab does
        FragmentTabActivity.getTabHost(tabs).setCurrentTab(1);
        AppDriver.idle();
        PullToRefreshExpandableListView cart = (PullToRefreshExpandableListView) tabs.findViewById(R.id.include_lv_cart);
        AppDriver.waitFor(() -> cart.getRefreshableView().getExpandableListAdapter().getGroupCount() == 2);
        return cart.getRefreshableView();
    }

    /**
     * Builds a new child view from the adapter on each call, so it reflects the adapter's data at
     * that moment. Tests call it again after a change instead of keeping an old view.
     */
    private static View row(ExpandableListView list, int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Flattens every store's GrabAttrs in the server's order. While the mug exists it comes first
     * and the pot second.
     */
    private JsonArray items() {
        JsonArray all = new JsonArray();
        for (com.google.gson.JsonElement store : AppDriver.serverCall("cart/list", "{\"UserId\":" + userId + "}").getAsJsonArray("List")) {
            all.addAll(store.getAsJsonObject().getAsJsonArray("GrabAttrs"));
        }
        return all;
    }

    private JsonArray orders() {
        return AppDriver.serverCall("order/list", "{\"UserId\":" + userId + "}").getAsJsonArray("List");
    }

    /**
     * Reads the user's balance from the server. AccountType 0 is the request this test uses for
     * the money balance.
     */
    private double balance() {
        return AppDriver.serverCall("user/score/balance", "{\"UserId\":" + userId + ",\"AccountType\":0}")
                .getAsJsonObject("Data").get("Balance").getAsDouble();
    }
}
