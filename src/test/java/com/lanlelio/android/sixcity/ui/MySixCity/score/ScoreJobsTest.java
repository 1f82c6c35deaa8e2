/*
 * Drives the balance and points screens against the shared test server. Each test seeds records
 * for a new user, opens an account screen from a My-tab row and waits for its numbers and lists.
 * Helpers open an account, read the overview list, pull a history tab's private list by reflection
 * and count its data rows without header and footer views. The top-up test runs the recharge
 * screen under two PayTask statuses. It then confirms the payment on the server and hands the
 * recharge result back to the balance screen itself. After each test the PayTask status is set
 * back to "6001".
 */
package com.lanlelio.android.sixcity.ui.MySixCity.score;

import static com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFixture;
import com.lanlelio.android.sixcity.ui.widget.EmptyPullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import unnamed.PrefsCache;

/** Balance and points from the My tab: overview, full history, a record's detail, top up. */
@RunWith(RobolectricTestRunner.class)
public class ScoreJobsTest {

    /**
     * Shared test server from AppDriver. Tests seed balance records on it directly and read or
     * confirm payments there, bypassing the screens.
     */
    private final ApiServer server = AppDriver.server();

    /**
     * Runs after every test so the next one starts with PayTask answering "6001", the status the
     * top-up test treats as unpaid.
     */
    @After
    public void gatewayAnswersUnpaidAgain() {
        PayTask.setTestResultStatus("6001");
    }

    /**
     * Balance and points open the same activity class, so the My-tab row id alone decides which
     * account is shown.
     */
    static MyScoreActivity openAccount(int row) {
        FragmentTabActivity tabs = OrderFixture.tapMyRow(row);
        return AppDriver.next(tabs, MyScoreActivity.class);
    }

    static ListAdapter rows(MyScoreActivity screen) {
        return ((ListView) screen.findViewById(R.id.score_detail_list)).getAdapter();
    }

    /**
     * The three history tabs are reached only as private fields, so this reads one by field name.
     * A wrong name fails the test with an AssertionError instead of returning null.
     */
    static EmptyPullToRefreshListView tab(ScoreRecordActivity screen, String name) {
        try {
            java.lang.reflect.Field f = ScoreRecordActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return (EmptyPullToRefreshListView) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The wrapped ListView's adapter also counts header and footer views, so these are subtracted.
     * With one header and 15 records, getCount() is 16 and this returns 15.
     */
    static int count(EmptyPullToRefreshListView list) {
        ListAdapter a = list.getRefreshableView().getAdapter();
        return a.getCount() - list.getRefreshableView().getHeaderViewsCount() - list.getRefreshableView().getFooterViewsCount();
    }

    @Test
    public void overviewShowsTheLatestRecordsAndARecordsDetail() {
        // Records are a 100 reward, one order, then cashbacks 1 to 5. The expected balance of 50
        // means the order took 65, since 100 − 65 + 1+2+3+4+5 = 50.
        int user = AppDriver.newUser().getId();
        server.addBalance(user, 100, "奖励");
        OrderFixture.order(user, "cup", 10, 1);
        for (int k = 1; k <= 5; k++) {
            server.addBalance(user, k, "返现" + k);
        }
        MyScoreActivity balance = openAccount(R.id.view_my_balance);
        TextView number = (TextView) balance.findViewById(R.id.balance_num);
        // Seven records exist but the overview lists only five, the newest first.
        AppDriver.waitFor(() -> "50".equals(number.getText().toString()) && rows(balance).getCount() == 5);
        assertEquals(View.VISIBLE, balance.findViewById(R.id.balance_change_text).getVisibility());
        ListView list = (ListView) balance.findViewById(R.id.score_detail_list);
        View newest = rows(balance).getView(0, null, list);
        // Compares the drawable's resource id: the newest record, 返现5, must use the income icon.
        assertEquals(R.drawable.icon_income, shadowOf(((ImageView) newest.findViewById(R.id.expense_icon)).getDrawable()).getCreatedFromResId());

        list.performItemClick(newest, 0, 0);
        ScoreDetailActivity detail = AppDriver.next(balance, ScoreDetailActivity.class);
        String shown = AppDriver.screenText(detail);
        assertTrue(shown, shown.contains("返现5"));
        assertTrue(shown, shown.contains(detail.getString(R.string.detail_in_string)));
        // The detail also shows 50, the same figure as the balance after that last cashback.
        assertTrue(shown, shown.contains(detail.getString(R.string.format_amount, "50")));

        // points: 65 for the order, no recharge entry
        MyScoreActivity points = openAccount(R.id.view_my_score);
        TextView score = (TextView) points.findViewById(R.id.balance_num);
        // The points account holds a single record, the order, worth the same 65 the order took
        // from the balance.
        AppDriver.waitFor(() -> "65".equals(score.getText().toString()) && rows(points).getCount() == 1);
        assertEquals(View.GONE, points.findViewById(R.id.balance_recharge_layout).getVisibility());
    }

    @Test
    public void fullHistoryPagesAllIncomeAndExpense() {
        // 17 records in all: the reward, the order and fifteen cashbacks of 1 each.
        int user = AppDriver.newUser().getId();
        server.addBalance(user, 100, "奖励");
        OrderFixture.order(user, "cup", 10, 1);
        for (int k = 1; k <= 15; k++) {
            server.addBalance(user, 1, "返现" + k);
        }
        MyScoreActivity balance = openAccount(R.id.view_my_balance);
        balance.findViewById(R.id.balance_alldetail_text).performClick();
        ScoreRecordActivity history = AppDriver.next(balance, ScoreRecordActivity.class);
        EmptyPullToRefreshListView all = tab(history, "allList");
        // The first page holds 15 of the 17 records; the pull-up below loads the remaining two.
        AppDriver.waitFor(() -> count(all) == 15);
        AppDriver.answered();
        assertEquals(15, count(all));
        history.onPullUpToRefresh(all);
        AppDriver.waitFor(() -> count(all) == 17);

        // rb_comment shows the expense tab, which holds only the order. rb_share shows income: 16
        // records, 15 on the first page and one more after the pull-up.
        history.findViewById(R.id.rb_comment).performClick();
        EmptyPullToRefreshListView expense = tab(history, "expenseList");
        AppDriver.waitFor(() -> count(expense) == 1);
        history.findViewById(R.id.rb_share).performClick();
        EmptyPullToRefreshListView income = tab(history, "incomeList");
        AppDriver.waitFor(() -> count(income) == 15);
        history.onPullUpToRefresh(income);
        AppDriver.waitFor(() -> count(income) == 16);

        // a user without records sees the empty view; a failing server, the error view
        AppDriver.newUser().getId();
        // The newUser call above is made only for its side effect. This screen is expected to end
        // with no rows and no error view.
        ScoreRecordActivity none = AppDriver.open(ScoreRecordActivity.class,
                new Intent(history, ScoreRecordActivity.class).putExtra("IS_BALANCE", true));
        AppDriver.waitFor(() -> !tab(none, "allList").isShowingError() && count(tab(none, "allList")) == 0);
        // Replaces the saved user with one whose id is 1. The test expects this screen's load to
        // end on the error view.
        User stranger = new User();
        stranger.setId(1);
        PrefsCache.saveUser(stranger);
        ScoreRecordActivity failing = AppDriver.open(ScoreRecordActivity.class,
                new Intent(history, ScoreRecordActivity.class).putExtra("IS_BALANCE", false));
        AppDriver.waitFor(() -> tab(failing, "allList").isShowingError());
    }

    @Test
    public void topUpStaysUnpaidUntilTheGatewaySaysPaidThenTheBalanceGrows() {
        int user = AppDriver.newUser().getId();
        MyScoreActivity balance = openAccount(R.id.view_my_balance);
        TextView number = (TextView) balance.findViewById(R.id.balance_num);
        // A new user starts at 0, and the test waits for that before opening the top-up.
        AppDriver.waitFor(() -> "0".equals(number.getText().toString()));
        balance.findViewById(R.id.balance_recharge_layout).performClick();
        // The started intent is captured before next() opens the screen, so the same intent can be
        // replayed to receiveResult at the end.
        Intent rechargeIntent = shadowOf(balance).peekNextStartedActivityForResult().intent;
        RechargeActivity recharge = AppDriver.next(balance, RechargeActivity.class);
        TextView pay = (TextView) recharge.findViewById(R.id.recharge_pay);
        AppDriver.waitFor(() -> AppDriver.screenText(recharge).contains(recharge.getString(R.string.text_alipay)));
        // Pay stays unclickable until an amount is typed.
        assertFalse(pay.isClickable());
        ((EditText) recharge.findViewById(R.id.recharge_amount)).setText("50");
        assertTrue(pay.isClickable());

        // the gateway stand-in answers unpaid: nothing changes
        pay.performClick();
        // Even the unpaid attempt creates a payment number on the server, and pay becomes
        // clickable again for another try.
        AppDriver.waitFor(() -> server.lastPaymentNo(user) != null && pay.isClickable());
        OrderFixture.settle(1000);
        assertFalse(recharge.isFinishing());
        // After the unpaid attempt the recharge screen is still open and the server balance is
        // still 0.
        assertEquals(0, OrderFixture.post("user/score/balance", json("UserId", user)).getAsJsonObject("Data").get("Balance").getAsDouble(), 0.001);

        // the test makes the gateway answer paid and pays the recharge on the server
        PayTask.setTestResultStatus("9000");
        pay.performClick();
        AppDriver.waitFor(recharge::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        // The test marks the payment paid on the server before handing RESULT_OK to the balance
        // screen, so the refresh that follows shows 50.
        server.confirmPayment(server.lastPaymentNo(user));
        shadowOf(balance).receiveResult(rechargeIntent, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> "50".equals(number.getText().toString()));
    }
}
