/*
 * Drives the My tab's order screens under Robolectric against the API server from AppDriver,
 * setting up each case through OrderFixture's HTTP calls before the app is launched. openOrders
 * taps a My row, takes the MyOrderActivity it starts and waits until its window shows any text.
 * page, orderList and waitGroups then reach the order fragment's expandable list and poll it until
 * the server's reply has filled it. Child activities are taken with AppDriver.next, and their
 * results are handed back by hand through shadowOf(...).receiveResult with an intent peeked
 * beforehand, which is what makes the list reload. serverOrder reads the server's own record of an
 * order to check what a tap changed.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import static com.lanlelio.android.sixcity.AppDriver.text;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.child;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.json;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.pay.ReplenishmentActivity;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.ShoppingCart.SubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import unnamed.PrefsCache;
import unnamed.TextFormatter;

/** Orders from the My tab: list with paging, empty and retry views, problem toggle, cancel, detail, pay, replenishment. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Taken from AppDriver, as OrderFixture's setup calls are; used for setup steps the app has no
     * request for, such as adding balance or a replenishment.
     */
    private final ApiServer server = AppDriver.server();

    /**
     * Also used by ShipJobsTest, where the row id picks the package or shipment list. Waiting for
     * non-empty window text keeps callers from looking up fragments and lists before the screen
     * has drawn anything.
     */
    static MyOrderActivity openOrders(int row) {
        FragmentTabActivity tabs = OrderFixture.tapMyRow(row);
        MyOrderActivity screen = AppDriver.next(tabs, MyOrderActivity.class);
        AppDriver.waitFor(() -> !text(screen.getWindow().getDecorView()).isEmpty());
        return screen;
    }

    /**
     * Returns the first attached fragment of the given type, so the screen's pages must already be
     * in the fragment manager; it fails with an AssertionError rather than returning null.
     */
    static <T extends Fragment> T page(MyOrderActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The pull-to-refresh widget wraps the real ExpandableListView, and the adapter and row views
     * live on that inner list, so it is unwrapped here.
     */
    static ExpandableListView orderList(MyOrderActivity screen) {
        return ((PullToRefreshExpandableListView) page(screen, OrderFragment.class).getView().findViewById(R.id.ptr_order_list))
                .getRefreshableView();
    }

    /**
     * Each group is one order; the poll waits for the exact count, so a reload that stays short or
     * overshoots is left for AppDriver.waitFor to give up on.
     */
    static void waitGroups(ExpandableListView list, int count) {
        AppDriver.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == count);
    }

    /**
     * Looks the order up by number in the server's order/list reply, so checks see the stored
     * state and not what the screen shows.
     */
    static JsonObject serverOrder(int user, String orderNo) {
        for (com.google.gson.JsonElement e : OrderFixture.post("order/list", json("UserId", user)).getAsJsonArray("List")) {
            if (e.getAsJsonObject().get("OrderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderNo);
    }

    @Test
    public void orderListShowsEmptyThenPagesOfSixAndRetryOnFailure() {
        // A fresh user has no orders, so the first load must show the empty layout.
        int user = AppDriver.newUser().getId();
        MyOrderActivity screen = openOrders(R.id.view_my_order);
        OrderFragment orders = page(screen, OrderFragment.class);
        AppDriver.waitFor(() -> orders.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

        // The seven orders are made after the screen opened, so a pull-down refresh is needed to
        // see them; with pages of six the first load holds item7 back to item2, and the pull-up
        // adds item1.
        for (int k = 1; k <= 7; k++) {
            OrderFixture.order(user, "item" + k, 10, 1);
        }
        ExpandableListView list = orderList(screen);
        orders.onPullDownToRefresh(null);
        waitGroups(list, 6);
        assertEquals(View.GONE, orders.getView().findViewById(R.id.empty_layout).getVisibility());
        assertTrue(text(list).contains("item7"));
        orders.onPullUpToRefresh(null);
        waitGroups(list, 7);
        assertTrue(text(list).contains("item1"));
        // Each order costs 10 USD at a rate of 6.5, rounded to cents: 10 × 6.5 = 65.0 for a
        // quantity of 1, the total a row shows.
        assertTrue(text(list).contains(screen.getString(R.string.item_total, "65.0")));

        // The test expects the list load for this saved user of id 1 to fail, which shows the
        // retry view instead of the list.
        User stranger = new User();
        stranger.setId(1);
        PrefsCache.saveUser(stranger);
        MyOrderActivity failing = openOrders(R.id.view_my_order);
        View retry = page(failing, OrderFragment.class).getView().findViewById(R.id.problem_btn_layout);
        AppDriver.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        // Tapping retry reloads behind a progress dialog; once it closes the load has failed
        // again, so the retry view is still shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the reload answered
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void problemToggleShowsOnlyOrdersWaitingForReplenishment() {
        // A balance of 100 covers only the first order: paidItem costs 65 and is paid, leaving 35,
        // while plainItem at 100 × 6.5 = 650 is saved unpaid; only the paid order then gets a
        // replenishment of 12.5.
        int user = AppDriver.newUser().getId();
        server.addBalance(user, 100, "test");
        String paid = OrderFixture.order(user, "paidItem", 10, 1);
        OrderFixture.order(user, "plainItem", 100, 1);
        server.replenish(paid, 12.5, "价格上涨");

        MyOrderActivity screen = openOrders(R.id.view_my_order);
        ExpandableListView list = orderList(screen);
        waitGroups(list, 2);
        // an unpaid order's row, recycled from the replenishment row that hides the cancel button, shows it again
        View recycled = list.getExpandableListAdapter().getChildView(0, 0, true, child(list, 1, 0), list);
        // An unpaid order's cancel action must be visible even in a recycled row.
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.item_action_first).getVisibility());
        // The badge counts orders waiting for replenishment, here only paidItem.
        TextView badge = (TextView) screen.findViewById(R.id.problem_badge);
        assertEquals("1", badge.getText().toString());

        // The toggle narrows the list to the replenishment order, relabels itself to all orders
        // and hides the badge; a second tap brings back both groups and the badge.
        screen.findViewById(R.id.problem_btn_layout).performClick();
        waitGroups(list, 1);
        assertTrue(text(list).contains("paidItem"));
        assertTrue(text(list).contains("价格上涨 + " + screen.getString(R.string.item_price, TextFormatter.formatMoney(12.5))));
        assertEquals(screen.getString(R.string.string_all_Order), ((TextView) screen.findViewById(R.id.problem_btn_text)).getText().toString());
        assertEquals(View.GONE, badge.getVisibility());

        screen.findViewById(R.id.problem_btn_layout).performClick();
        waitGroups(list, 2);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void cancelUnpaidOrderFromTheListAndFromItsDetail() {
        // Both orders are saved unpaid because the new user has no balance; the second totals 20 ×
        // 6.5 = 130 per piece, × 2 = 260.
        int user = AppDriver.newUser().getId();
        String first = OrderFixture.order(user, "firstItem", 10, 1);
        String second = OrderFixture.order(user, "secondItem", 20, 2);
        MyOrderActivity screen = openOrders(R.id.view_my_order);
        ExpandableListView list = orderList(screen);
        waitGroups(list, 2);

        // newest first: group 0 is the second order; its detail shows the items and the payable amount
        child(list, 0, 0).findViewById(R.id.order_item).performClick();
        // The intent is peeked before AppDriver.next takes the activity, because it is needed
        // later to hand the detail's result back to the list.
        Intent detailIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        OrderDetailActivity detail = AppDriver.next(screen, OrderDetailActivity.class);
        String shown = AppDriver.screenText(detail);
        assertTrue(shown, shown.contains("secondItem"));
        // The payable amount, 260, is formatted into a string resource given here by its raw id.
        assertTrue(shown, shown.contains(detail.getString(2131165490, TextFormatter.formatMoney(260))));
        assertTrue(shown, shown.contains(detail.getString(R.string.order_OrderPending)));
        detail.findViewById(R.id.cancel_btn).performClick();
        AppDriver.waitFor(detail::isFinishing);
        // After the cancel the server reports status 250 and the detail finishes with RESULT_OK;
        // handing that result to the list makes the order's row show the removed text.
        assertEquals(250, serverOrder(user, second).get("OrderStatus").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(screen).receiveResult(detailIntent, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> text(list).contains(screen.getString(R.string.order_removed)));

        // Group 1 is the first order; its first action cancels straight from the list. rowText
        // gives an empty string while a reload has emptied the list, so the wait simply polls
        // again.
        child(list, 1, 0).findViewById(R.id.item_action_first).performClick();
        AppDriver.waitFor(() -> serverOrder(user, first).get("OrderStatus").getAsInt() == 250);
        AppDriver.waitFor(() -> OrderFixture.rowText(list, 1).contains(screen.getString(R.string.order_removed)));
    }

    @Test
    public void actionsShowOnlyUnderTheLastItemAndEachItemShowsItsState() {
        // One order of two products at the same price makes a single group with two children.
        int user = AppDriver.newUser().getId();
        OrderFixture.order(user, "pairA", 10, 1, "pairB");
        MyOrderActivity screen = openOrders(R.id.view_my_order);
        ExpandableListView list = orderList(screen);
        waitGroups(list, 1);
        String cancel = screen.getString(R.string.order_third_action);
        String pay = screen.getString(R.string.order_second_action);
        String waiting = screen.getString(R.string.order_title_waiting);
        // Both item rows show the waiting state, but the cancel and pay actions appear only on the
        // group's last child.
        String first = text(child(list, 0, 0));
        String last = text(child(list, 0, 1));
        assertTrue(first, first.contains(waiting) && !first.contains(cancel) && !first.contains(pay));
        assertTrue(last, last.contains(waiting) && last.contains(cancel) && last.contains(pay));

        // the detail's rows are read-only
        child(list, 0, 0).findViewById(R.id.order_item).performClick();
        OrderDetailActivity detail = AppDriver.next(screen, OrderDetailActivity.class);
        // The detail's list, under the order_listview id, must show the second product with
        // neither action text.
        String rows = text((ExpandableListView) detail.findViewById(R.id.order_listview));
        assertTrue(rows, rows.contains("pairB") && !rows.contains(cancel) && !rows.contains(pay));
    }

    @Test
    public void payUnpaidOrderFromTheBalance() {
        // The order is made before any balance exists, so it is saved unpaid; the 100 added
        // afterwards covers its 65.
        int user = AppDriver.newUser().getId();
        String orderNo = OrderFixture.order(user, "payItem", 10, 1);
        server.addBalance(user, 100, "test");
        MyOrderActivity screen = openOrders(R.id.view_my_order);
        ExpandableListView list = orderList(screen);
        waitGroups(list, 1);

        // The second action starts SubmitOrderActivity for result; its pay button is waited on
        // until clickable before it is tapped.
        child(list, 0, 0).findViewById(R.id.item_action_second).performClick();
        Intent payIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        SubmitOrderActivity pay = AppDriver.next(screen, SubmitOrderActivity.class);
        View button = pay.findViewById(R.id.pay_button);
        AppDriver.waitFor(button::isClickable);
        button.performClick();
        AppDriver.waitFor(pay::isFinishing);
        // Paying sets the server's status to 2 and leaves 100 − 65 = 35 of balance.
        assertEquals(2, serverOrder(user, orderNo).get("OrderStatus").getAsInt());
        assertEquals(35.0, OrderFixture.post("user/score/balance", json("UserId", user)).getAsJsonObject("Data").get("Balance").getAsDouble(), 0.001);

        // Handing RESULT_OK back makes the list reload and show the complete text.
        shadowOf(screen).receiveResult(payIntent, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> text(list).contains(screen.getString(R.string.order_complete)));
    }

    @Test
    public void payReplenishmentFromTheBalanceAfterTheGatewayLeftItUnpaid() {
        // A balance of exactly 65 pays the 10 USD order, so the later replenishment of 20 meets an
        // empty balance.
        int user = AppDriver.newUser().getId();
        server.addBalance(user, 65, "test");
        String orderNo = OrderFixture.order(user, "dearItem", 10, 1);
        server.replenish(orderNo, 20, "价格上涨");
        MyOrderActivity screen = openOrders(R.id.view_my_order);
        ExpandableListView list = orderList(screen);
        waitGroups(list, 1);

        // the balance is spent: the shortfall is topped up through the gateway, whose stand-in answers unpaid
        child(list, 0, 0).findViewById(R.id.item_action_second).performClick();
        // The replenishment screen is started for result with request code 3002.
        assertEquals(3002, shadowOf(screen).peekNextStartedActivityForResult().requestCode);
        Intent payIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ReplenishmentActivity pay = AppDriver.next(screen, ReplenishmentActivity.class);
        TextView button = (TextView) pay.findViewById(R.id.pay_button);
        AppDriver.waitFor(button::isClickable);
        String shown = AppDriver.screenText(pay);
        // The screen shows the reason with its amount, Alipay as the method, and 20 as the money
        // to pay.
        assertTrue(shown, shown.contains(pay.getString(R.string.add_reason, "价格上涨", TextFormatter.formatMoney(20))));
        assertTrue(shown, shown.contains(pay.getString(R.string.Alipay)));
        assertTrue(shown, shown.contains(pay.getString(R.string.money_format, TextFormatter.formatMoney(20))));
        button.performClick();
        // Waits until the server holds a payment number for the user and the button is clickable
        // again, that is, until the gateway round has returned.
        AppDriver.waitFor(() -> server.lastPaymentNo(user) != null && button.isClickable());
        // Settling for a second checks that the unpaid reply neither finishes the screen nor moves
        // ReplenishmentStatus off 2.
        OrderFixture.settle(1000);
        assertEquals(2, serverOrder(user, orderNo).get("ReplenishmentStatus").getAsInt());
        assertFalse(pay.isFinishing());

        // the test pays the recharge; paying again takes the replenishment from the grown balance
        server.confirmPayment(server.lastPaymentNo(user));
        // The first screen is finished and a new one opened from the same intent, so the fresh
        // screen reads the grown balance.
        pay.finish();
        ReplenishmentActivity again = AppDriver.open(ReplenishmentActivity.class, payIntent);
        TextView payButton = (TextView) again.findViewById(R.id.pay_button);
        AppDriver.waitFor(payButton::isClickable);
        payButton.performClick();
        AppDriver.waitFor(again::isFinishing);
        // Paying from the balance moves ReplenishmentStatus to 4 and finishes with RESULT_OK;
        // after the result the list no longer shows the reason text.
        assertEquals(4, serverOrder(user, orderNo).get("ReplenishmentStatus").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        shadowOf(screen).receiveResult(payIntent, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> !text(list).contains("价格上涨"));

        // from the order's detail: once its replenishment is paid, the button no longer leads to paying it again
        server.replenish(orderNo, 5, "运费上涨");
        // The detail is opened directly with the server's order parsed into OrderList, which now
        // carries the new replenishment of 5.
        OrderDetailActivity detail = AppDriver.open(OrderDetailActivity.class, new Intent(screen, OrderDetailActivity.class)
                .putExtra("ORDER_DETAIL", new Gson().fromJson(serverOrder(user, orderNo), OrderList.class)));
        detail.findViewById(R.id.pay_btn).performClick();
        Intent replenish = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReplenishmentActivity.class.getName(), replenish.getComponent().getClassName());
        // Once the replenishment screen has returned RESULT_OK, the same button starts
        // SubmitOrderActivity instead.
        shadowOf(detail).receiveResult(replenish, Activity.RESULT_OK, null);
        detail.findViewById(R.id.pay_btn).performClick();
        assertEquals(SubmitOrderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
