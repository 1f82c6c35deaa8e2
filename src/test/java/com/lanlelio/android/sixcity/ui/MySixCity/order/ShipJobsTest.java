/*
 * Drives the My tab's package and shipment screens under Robolectric, reusing OrderJobsTest's
 * openOrders, page and waitGroups and building state with OrderFixture. Each package comes from a
 * paid order whose goods the server marks as arrived at a given weight, and each shipment from
 * ship/create over one such package. The screens' lists, the activities they start and the
 * server's ship/list record are then checked against each other. As in the order tests, activities
 * are taken with AppDriver.next and results are passed back by hand with receiveResult, using
 * intents peeked beforehand.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import static com.lanlelio.android.sixcity.AppDriver.text;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.child;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.json;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.text;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderJobsTest.openOrders;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderJobsTest.page;
import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderJobsTest.waitGroups;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;
import com.lanlelio.android.sixcity.ui.widget.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import unnamed.TextFormatter;

/** Packages and shipments from the My tab: depot list and detail, submit depot, merge, pay, shipment list, detail, tracking. */
@RunWith(RobolectricTestRunner.class)
public class ShipJobsTest {

    /**
     * Taken from AppDriver and used for setup steps the app has no request for: balance, points,
     * dispatch and tracking lines.
     */
    private final ApiServer server = AppDriver.server();

    /**
     * Finds the fragment of the given page class, then unwraps the pull-to-refresh view under the
     * given id; each page uses its own id for the list.
     */
    static ExpandableListView list(MyOrderActivity screen, Class<?> page, int id) {
        return ((PullToRefreshExpandableListView) page(screen, page.asSubclass(android.support.v4.app.Fragment.class)).getView()
                .findViewById(id)).getRefreshableView();
    }

    /**
     * Finds a shipment by number in the server's ship/list reply, failing when it is absent.
     */
    static JsonObject ship(int user, String shippingNo) {
        for (JsonElement e : OrderFixture.post("ship/list", json("UserId", user)).getAsJsonArray("List")) {
            if (e.getAsJsonObject().get("ShippingNo").getAsString().equals(shippingNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no shipment " + shippingNo);
    }

    /**
     * Prefixes the yuan sign to TextFormatter's formatting so that expected texts match the price
     * views exactly.
     */
    static String money(double v) {
        return "¥" + TextFormatter.formatMoney(v);
    }

    @Test
    public void packageListDetailAndShipFromTheDepotAfterAddingAnAddress() {
        int user = AppDriver.newUser().getId();
        // A 1200 g package from a paid 10 USD order, for a user who has no address yet.
        OrderFixture.depotPackage(user, "bootA", 10, 1200);
        MyOrderActivity screen = openOrders(R.id.view_my_package);
        ExpandableListView packages = list(screen, PackageFragment.class, R.id.listView);
        waitGroups(packages, 1);
        assertTrue(text(packages).contains("bootA"));

        // detail: header from the list, items from package/detail
        child(packages, 0, 0).findViewById(R.id.order_item).performClick();
        // The detail's header comes from the list's copy, while its items arrive from
        // package/detail, hence the wait.
        PackageDetailActivity detail = AppDriver.next(screen, PackageDetailActivity.class);
        AppDriver.waitFor(() -> AppDriver.screenText(detail).contains("bootA"));
        // The weight from the package's record shows in grams.
        assertTrue(AppDriver.screenText(detail).contains("1200g"));

        // ship from the depot without an address: add one first, then on to the depot screen
        detail.findViewById(R.id.address).performClick();
        // The address tap first checks for addresses, so the test waits for the next start; with
        // none, AddressAddActivity is started for result with request code 3004.
        AppDriver.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(3004, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), add.getComponent().getClassName());
        // The address is stored on the server before the result is handed back, so the check that
        // follows finds it and goes on to SubmitDepotActivity.
        OrderFixture.address(user);
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SubmitDepotActivity depot = AppDriver.next(detail, SubmitDepotActivity.class);
        // 1200 g on the standard way: 60 for the first 500 g, then the 700 g over it starts two
        // blocks of 500 g at 25 each, 60 + 50 = 110.
        AppDriver.waitFor(() -> AppDriver.screenText(depot).contains(money(110)));
        String shown = AppDriver.screenText(depot);
        assertTrue(shown, shown.contains("张三，13800000000"));
        // The ID card shows only its first four and last four digits, taken from the fixture
        // address.
        assertTrue(shown, shown.contains(depot.getString(R.string.text_depot_close_idcard, "4403", "1234")));

        // the same from the list's action, when the address exists
        child(packages, 0, 0).findViewById(R.id.item_action_second).performClick();
        // With an address in place, the list's second action starts SubmitDepotActivity straight
        // away.
        AppDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        AppDriver.next(screen, SubmitDepotActivity.class);
    }

    @Test
    public void submitDepotPricesByWeightMergesWithinLimitsAndPaysWithPointsAndBalance() {
        // Packages list newest first, so group 0 is firstA at 1200 g, and the merge screen offers
        // the other two.
        int user = AppDriver.newUser().getId();
        OrderFixture.address(user);
        OrderFixture.depotPackage(user, "heavyC", 10, 29000);
        OrderFixture.depotPackage(user, "lightB", 10, 800);
        OrderFixture.depotPackage(user, "firstA", 10, 1200);
        // 195 points came with the three orders
        server.addScore(user, 305, "test");
        // Each depotPackage adds exactly its order's cost and spends it, so the balance here is
        // just 150; the points come to 195 + 305 = 500.
        server.addBalance(user, 150, "test");
        MyOrderActivity screen = openOrders(R.id.view_my_package);
        ExpandableListView packages = list(screen, PackageFragment.class, R.id.listView);
        waitGroups(packages, 3);
        child(packages, 0, 0).findViewById(R.id.item_action_second).performClick();
        AppDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        SubmitDepotActivity depot = AppDriver.next(screen, SubmitDepotActivity.class);

        // 1200 g: the standard way costs 60 for the first 500 g and 25 for each started 500 g more
        TextView price = (TextView) depot.findViewById(R.id.text_depot_submit_price);
        AppDriver.waitFor(() -> money(110).equals(price.getText().toString()));
        // the box rules, which the merge screen needs, have arrived too
        AppDriver.answered();
        // 敏感线 picked before the merge, which reloads the ways: the first one (标准线) is then priced and ticked
        ListView ways = (ListView) depot.findViewById(R.id.listview_submit_package);
        // Picks way 1 with a freshly built row view, position 1 and adapter id 1, so the merge's
        // reload of the ways can be seen to reset the choice.
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);

        // Opening the merge option and then its number field starts MergeBoxActivity for result.
        depot.findViewById(R.id.layout_depot_submit_merge).performClick();
        depot.findViewById(R.id.text_depot_submit_merge_number).performClick();
        Intent mergeIntent = shadowOf(depot).peekNextStartedActivityForResult().intent;
        MergeBoxActivity merge = AppDriver.next(depot, MergeBoxActivity.class);
        ExpandableListView others = (ExpandableListView) merge.findViewById(R.id.ExpandableListView);
        // The two groups are the other packages in the depot, heavyC and lightB, without firstA.
        AppDriver.waitFor(() -> others.getExpandableListAdapter().getGroupCount() == 2);
        View next = merge.findViewById(R.id.Button_PackageNext);
        // 1200 g + 29000 g is over the 30000 g a box may weigh
        others.getExpandableListAdapter().getGroupView(1, true, null, others).performClick();
        // Ticking heavyC leaves Next unclickable; unticking it and ticking lightB gives 1200 + 800
        // = 2000 g and makes Next clickable.
        assertFalse(next.isClickable());
        others.getExpandableListAdapter().getGroupView(1, true, null, others).performClick();
        others.getExpandableListAdapter().getGroupView(0, true, null, others).performClick();
        assertTrue(next.isClickable());
        next.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(merge).getResultCode());
        // The merge screen's own result intent is passed on, so the depot screen learns which
        // packages were chosen.
        shadowOf(depot).receiveResult(mergeIntent, Activity.RESULT_OK, shadowOf(merge).getResultIntent());

        // 2000 g: 60 + 3 x 25 = 135, plus 10 for a box of two
        AppDriver.waitFor(() -> money(145).equals(price.getText().toString()));
        assertEquals(money(10), ((TextView) depot.findViewById(R.id.text_submit_depot_extra_fee)).getText().toString());
        // After the merge reloaded the ways, the first way is ticked and way 1, picked before, is
        // not.
        assertTrue(((CheckBox) ways.getAdapter().getView(0, null, ways).findViewById(R.id.rb_shipfee)).isChecked());
        assertFalse(((CheckBox) ways.getAdapter().getView(1, null, ways).findViewById(R.id.rb_shipfee)).isChecked());
        ((EditText) depot.findViewById(R.id.edit_depot_submit_summary)).setText("请加固");
        // Submitting opens DepotPayActivity, and the typed summary is stored as the shipment's
        // note.
        depot.findViewById(R.id.text_depot_submit).performClick();
        DepotPayActivity pay = AppDriver.next(depot, DepotPayActivity.class);
        TextView payButton = (TextView) pay.findViewById(R.id.pay_button);
        // the balance and points have arrived (the button is clickable from the start)
        AppDriver.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_usescore)).length() > 0);

        // 800 points typed, clamped to the 500 held: 5.00 off, 140.00 from the balance
        EditText points = (EditText) pay.findViewById(R.id.et_PayScore);
        // Any entry above the points held is clamped to them, whether an eleven-digit number or
        // 800.
        points.setText("12345678901");
        assertEquals("500", points.getText().toString());
        points.setText("800");
        assertEquals("500", points.getText().toString());
        assertEquals(money(5), ((TextView) pay.findViewById(R.id.TextView_ScoreR_Red)).getText().toString());
        assertEquals(money(140), ((TextView) pay.findViewById(R.id.TextView_ExchangeMoneyR)).getText().toString());
        payButton.performClick();
        AppDriver.waitFor(pay::isFinishing);

        // The newest shipment records status 2, 140 paid, the 500 points and the note; the balance
        // falls from 150 to 150 − 140 = 10.
        JsonObject made = OrderFixture.post("ship/list", json("UserId", user)).getAsJsonArray("List").get(0).getAsJsonObject();
        assertEquals(2, made.get("ShippingStatus").getAsInt());
        assertEquals(140, made.get("PayableTotalAmount").getAsDouble(), 0.001);
        assertEquals(500, made.get("Score").getAsInt());
        assertEquals("请加固", made.get("Note").getAsString());
        JsonObject left = OrderFixture.post("user/score/balance", json("UserId", user)).getAsJsonObject("Data");
        assertEquals(10, left.get("Balance").getAsDouble(), 0.001);
        assertEquals(140, left.get("Score").getAsInt());
    }

    @Test
    public void packageOfNoWeightCannotBeSubmitted() {
        int user = AppDriver.newUser().getId();
        OrderFixture.address(user);
        // A package recorded at 0 g, which the depot screen must refuse to submit.
        OrderFixture.depotPackage(user, "unweighed", 10, 0);
        MyOrderActivity screen = openOrders(R.id.view_my_package);
        ExpandableListView packages = list(screen, PackageFragment.class, R.id.listView);
        waitGroups(packages, 1);
        child(packages, 0, 0).findViewById(R.id.item_action_second).performClick();
        AppDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        SubmitDepotActivity depot = AppDriver.next(screen, SubmitDepotActivity.class);
        AppDriver.answered();
        View submit = depot.findViewById(R.id.text_depot_submit);
        // The submit view is left unclickable and dimmed to alpha 0.3.
        assertFalse(submit.isClickable());
        assertEquals(0.3f, submit.getAlpha(), 0.001);
    }

    @Test
    public void shipmentActionsShowOnlyUnderTheLastItemAndPayOffersEveryMethod() {
        int user = AppDriver.newUser().getId();
        OrderFixture.address(user);
        // One shipment over a package of two products, saved unpaid because the 60 finds an empty
        // balance.
        OrderFixture.shipment(user, "pairA", "pairB");
        MyOrderActivity screen = openOrders(R.id.view_my_shipping);
        ExpandableListView ships = list(screen, ShipFragment.class, R.id.ship_elist_view);
        waitGroups(ships, 1);
        // The variable holds the action_pay text, which must show only on the group's last child.
        String cancel = screen.getString(R.string.action_pay);
        String first = text(child(ships, 0, 0));
        assertFalse(first, first.contains(cancel));
        View last = child(ships, 0, 1);
        assertTrue(text(last).contains(cancel));

        // the balance is short: both payment methods show, and WeChat Pay can be chosen
        last.findViewById(R.id.action2_view).performClick();
        DepotPayActivity pay = AppDriver.next(screen, DepotPayActivity.class);
        ListView methods = (ListView) pay.findViewById(R.id.payMethod);
        // Waits for both method rows to be laid out; clicking the second sets the method text to
        // WeChat Pay.
        AppDriver.waitFor(() -> methods.getChildCount() == 2);
        methods.getChildAt(1).performClick();
        assertEquals(pay.getString(R.string.weixin_pay), ((TextView) pay.findViewById(R.id.payMethod_text)).getText().toString());
    }

    @Test
    public void shipmentListPagesCancelsAndPays() {
        int user = AppDriver.newUser().getId();
        OrderFixture.address(user);
        String first = null;
        String second = null;
        // Seven unpaid shipments of 60: first keeps the sixth (parcel6) and second the seventh
        // (parcel7), the two newest.
        for (int k = 1; k <= 7; k++) {
            String no = OrderFixture.shipment(user, "parcel" + k);
            first = k == 6 ? no : first;
            second = k == 7 ? no : second;
        }
        MyOrderActivity screen = openOrders(R.id.view_my_shipping);
        ExpandableListView ships = list(screen, ShipFragment.class, R.id.ship_elist_view);
        // Pages of six: the first load holds parcel7 back to parcel2, and the pull-up adds
        // parcel1.
        waitGroups(ships, 6);
        assertTrue(text(ships).contains("parcel7"));
        page(screen, ShipFragment.class).onPullUpToRefresh(null);
        waitGroups(ships, 7);
        assertTrue(text(ships).contains("parcel1"));

        // the newest shipment: the first button cancels it
        String newest = second;
        View row = child(ships, 0, 0);
        assertTrue(text(row).contains(screen.getString(R.string.action_pay)));
        // The first button on the newest row cancels it, after which the server reports status
        // 250.
        row.findViewById(R.id.action_view).performClick();
        AppDriver.waitFor(() -> ship(user, newest).get("ShippingStatus").getAsInt() == 250);

        // the next one: the second button pays it from the balance
        server.addBalance(user, 60, "test");
        // The 60 just added covers exactly the parcel6 shipment's 60; the wait on row 1 lets any
        // reload after the cancel finish first.
        String paid = first;
        AppDriver.waitFor(() -> OrderFixture.rowText(ships, 1).contains("parcel6"));
        child(ships, 1, 0).findViewById(R.id.action2_view).performClick();
        Intent payIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        DepotPayActivity pay = AppDriver.next(screen, DepotPayActivity.class);
        // points were settled when the shipment was made: paying it later offers none
        assertEquals(View.GONE, pay.findViewById(R.id.LinearLayout_Package).getVisibility());
        TextView payButton = (TextView) pay.findViewById(R.id.pay_button);
        // the balance and points have arrived (the button is clickable from the start)
        AppDriver.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_usescore)).length() > 0);
        payButton.performClick();
        AppDriver.waitFor(pay::isFinishing);
        // Paying sets the shipment's status to 2; after the result the row shows the submitted
        // text.
        assertEquals(2, ship(user, paid).get("ShippingStatus").getAsInt());
        shadowOf(screen).receiveResult(payIntent, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> OrderFixture.rowText(ships, 1).contains(screen.getString(R.string.package_submitted)));
    }

    @Test
    public void shipmentDetailShowsRecipientAndTrackingAndConfirmsReceipt() {
        int user = AppDriver.newUser().getId();
        OrderFixture.address(user);
        // waitingParcel stays unpaid; for sentParcel, the 65 added plus depotPackage's 65, minus
        // 65 for the order, leave 65, of which the shipment takes 60, leaving 5.
        String waiting = OrderFixture.shipment(user, "waitingParcel");
        server.addBalance(user, 65, "test");
        String sent = OrderFixture.shipment(user, "sentParcel");
        // The server dispatches sentParcel, returning its tracking number, and a tracking line is
        // added to it.
        String tracking = server.dispatch(sent);
        server.track(tracking, "已到达上海");
        MyOrderActivity screen = openOrders(R.id.view_my_shipping);
        ExpandableListView ships = list(screen, ShipFragment.class, R.id.ship_elist_view);
        // Newest first: group 0 is sentParcel and group 1 waitingParcel.
        waitGroups(ships, 2);

        // a shipped one: the newest tracking line, then the tracking list
        child(ships, 0, 0).findViewById(R.id.content_layout).performClick();
        Intent detailIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ShipDetailsActivity detail = AppDriver.next(screen, ShipDetailsActivity.class);
        TextView status = (TextView) detail.findViewById(R.id.express_status);
        AppDriver.waitFor(() -> status.getText().toString().contains("已到达上海"));
        String shown = AppDriver.screenText(detail);
        assertTrue(shown, shown.contains("张三，13800000000"));
        assertTrue(shown, shown.contains(detail.getString(R.string.my_six_city_id_card, "4403", "1234")));
        assertTrue(shown, shown.contains(tracking));
        status.performClick();
        ExpressActivity lines = AppDriver.next(detail, ExpressActivity.class);
        // The tracking screen lists two lines for this shipment.
        assertEquals(2, ((android.widget.ListView) lines.findViewById(R.id.listview)).getAdapter().getCount());

        // Confirming receipt sets status 200 and finishes the detail; after the result the row
        // shows the finished text, and a reopened detail shows the confirmed status.
        detail.findViewById(R.id.confirm).performClick();
        AppDriver.waitFor(detail::isFinishing);
        assertEquals(200, ship(user, sent).get("ShippingStatus").getAsInt());
        shadowOf(screen).receiveResult(detailIntent, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> OrderFixture.rowText(ships, 0).contains(screen.getString(R.string.package_finished)));
        child(ships, 0, 0).findViewById(R.id.content_layout).performClick();
        ShipDetailsActivity received = AppDriver.next(screen, ShipDetailsActivity.class);
        AppDriver.waitFor(() -> received.getString(R.string.ship_status_has_confirmed)
                .equals(((TextView) received.findViewById(R.id.status)).getText().toString()));

        // one without a tracking number: the carrier's page
        child(ships, 1, 0).findViewById(R.id.content_layout).performClick();
        ShipDetailsActivity unsent = AppDriver.next(screen, ShipDetailsActivity.class);
        TextView line = (TextView) unsent.findViewById(R.id.express_status);
        AppDriver.waitFor(() -> unsent.getString(R.string.tab_orderdetail_t5).equals(line.getText().toString()));
        line.performClick();
        ExpressActivity page = AppDriver.next(unsent, ExpressActivity.class);
        ProgressWebView web = (ProgressWebView) page.findViewById(R.id.webview);
        assertEquals("https://tools.usps.com/go/TrackConfirmAction?tLabels=", shadowOf(web).getLastLoadedUrl());
        // Viewing the detail left the unpaid shipment at status 1.
        assertEquals(1, ship(user, waiting).get("ShippingStatus").getAsInt());

        // paid meanwhile: the detail's reply hides the actions that the list's copy offered
        server.addBalance(user, 60, "test");
        // Pays waitingParcel straight over HTTP, the 5 left plus 60 covering its 60; the list is
        // not reloaded, so its row still carries the old state.
        OrderFixture.post("payment/shipping/info", json("UserId", user, "BusinessId", ship(user, waiting).get("Id").getAsInt(),
                "PaymentType", 1, "TotalAmount", 60, "BusinessNo", waiting));
        child(ships, 1, 0).findViewById(R.id.content_layout).performClick();
        ShipDetailsActivity paid = AppDriver.next(screen, ShipDetailsActivity.class);
        // The detail fetches its own reply, so it shows the paid status and hides the action
        // layout.
        AppDriver.waitFor(() -> paid.getString(R.string.ship_status_has_pay).equals(((TextView) paid.findViewById(R.id.status)).getText().toString()));
        assertEquals(View.GONE, paid.findViewById(R.id.action_layout).getVisibility());
    }
}
