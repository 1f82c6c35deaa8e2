/*
 * Robolectric tests for the My tab's two message streams: system messages, with their badge,
 * paging and folding of long bodies, and service talks started from an order. Messages, cart items
 * and orders are put on the server directly. The app is then launched on the My tab through myTab.
 * The lists are read through their adapters: titles and contents keep only items of the message
 * model type and return them in adapter order.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.message;

import static com.lanlelio.android.sixcity.AppDriver.launch;
import static com.lanlelio.android.sixcity.AppDriver.next;
import static com.lanlelio.android.sixcity.AppDriver.screenText;
import static com.lanlelio.android.sixcity.AppDriver.server;
import static com.lanlelio.android.sixcity.AppDriver.serverCall;
import static com.lanlelio.android.sixcity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.model.SystemMsg;
import com.lanlelio.android.sixcity.model.TalkMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.widget.EmptyPullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Launches with no intent and switches to the My tab. Each test logs in with
     * AppDriver.loggedIn before calling this.
     */
    private static FragmentTabActivity myTab() {
        FragmentTabActivity tabs = launch(null);
        AccountSteps.myTab(tabs);
        return tabs;
    }

    @Test
    public void systemMessagesListFoldLongBodiesPageAndClearTheBadge() {
        int user = AppDriver.loggedIn("13800001301").getId();
        StringBuilder longBody = new StringBuilder();
        // The long body repeats one sentence 100 times, far more than four lines.
        for (int i = 0; i < 100; i++) longBody.append("您的包裹已经到达仓库，请尽快安排合箱发货。");
        for (int i = 1; i <= 10; i++) server().systemMessage(user, "通知" + i, "短消息" + i);
        server().systemMessage(user, "长通知", longBody.toString());
        FragmentTabActivity tabs = myTab();
        TextView badge = (TextView) tabs.findViewById(R.id.view_my_sysmsg_badge);
        // Eleven messages are seeded, ten short ones and the long one, so the unread badge must
        // show at least 11.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && Integer.parseInt(badge.getText().toString()) >= 11);

        tabs.findViewById(R.id.view_my_sysmsg).performClick();
        SysMsgActivity messages = next(tabs, SysMsgActivity.class);
        waitFor(() -> screenText(messages).contains("长通知"));
        // The system list is the first page of the message pager.
        EmptyPullToRefreshListView list = (EmptyPullToRefreshListView) ((ViewGroup) messages.findViewById(R.id.viewpagerMsgs)).getChildAt(0);
        // newest first, ten a page; the long body is folded to four lines with an expand bar
        assertEquals(10, titles(list).size());
        // Ten per page, newest first: of the eleven, 长通知 and 通知10 down to 通知2 fill page one,
        // leaving the oldest, 通知1, for page two.
        assertFalse(titles(list).contains("通知1"));
        TextView body = findText(messages, longBody.toString());
        assertEquals(4, body.getMaxLines());
        assertTrue(screenText(messages).contains(messages.getString(R.string.common_expand)));
        messages.findViewById(R.id.view_expand_container).performClick();
        // Runs the pending main-thread work so the expanded text is laid out before its maxLines
        // is read.
        AppDriver.idle();
        assertEquals(Integer.MAX_VALUE, findText(messages, longBody.toString()).getMaxLines());
        assertTrue(screenText(messages).contains(messages.getString(R.string.common_collapse)));

        // Calling the pull-up handler directly loads page two, which brings in 通知1.
        messages.onPullUpToRefresh(list);
        waitFor(() -> titles(list).contains("通知1"));

        messages.finish();
        // Delivering the closed screen's result, even with null data, makes the tab refresh and
        // hide the badge.
        shadowOf(tabs).receiveResult(messages.getIntent(), shadowOf(messages).getResultCode(), null);
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void serviceTalkFromAnOrderSendRefuseEmptyThenListedOpenedAndPaged() {
        int user = AppDriver.loggedIn("13800001302").getId();
        // Builds a real order: one item put in the cart, its GrabAttr Id read back, an order saved
        // with that Id, then the order read from order/list for its OrderNo.
        serverCall("cart/modify", "{\"UserId\":" + user + ",\"GrabAttr\":{\"Url\":\"http://shop.example/p/1\",\"Title\":\"保温杯\","
                + "\"OriginalPrice\":10,\"Quantity\":1,\"CountryId\":1,\"ExpressFee\":0}}");
        JsonObject item = serverCall("cart/list", "{\"UserId\":" + user + "}").getAsJsonArray("List").get(0).getAsJsonObject()
                .getAsJsonArray("GrabAttrs").get(0).getAsJsonObject();
        serverCall("order/save", "{\"UserId\":" + user + ",\"PaymentType\":1,\"TotalAmount\":65,\"SaveGrab\":[{\"ShipComapnyId\":1,"
                + "\"GrabAttrs\":[{\"Ids\":[" + item.get("Id").getAsInt() + "]}]}]}");
        JsonObject order = serverCall("order/list", "{\"UserId\":" + user + ",\"Page\":{\"PageIndex\":1,\"PageSize\":10}}")
                .getAsJsonArray("List").get(0).getAsJsonObject();
        String orderNo = order.get("OrderNo").getAsString();
        FragmentTabActivity tabs = myTab();

        // the order's detail, as the order list hands it on: "contact the service" creates the talk
        Intent intent = new Intent(tabs, OrderDetailActivity.class).putExtra("ORDER_DETAIL", new Gson().fromJson(order, OrderList.class));
        OrderDetailActivity detail = AppDriver.open(OrderDetailActivity.class, intent);
        // right_btn on the order detail starts the talk with customer service.
        detail.findViewById(R.id.right_btn).performClick();
        ContactServiceActivity talk = next(detail, ContactServiceActivity.class);
        waitFor(() -> screenText(talk).contains(talk.getString(R.string.title_complaint, orderNo)));
        talk.findViewById(R.id.textViewSend).performClick();
        // Sending with an empty box is refused with the empty-feedback toast.
        assertEquals(talk.getString(R.string.error_empty_feedback_content), ShadowToast.getTextOfLatestToast());
        ((EditText) talk.findViewById(R.id.editTextInput)).setText("请问什么时候发货");
        talk.findViewById(R.id.textViewSend).performClick();
        // After sending, the talk holds exactly the one customer message.
        waitFor(() -> contents(talk).equals(java.util.Arrays.asList("请问什么时候发货")));
        int talkId = serverCall("catelog/talk/list", "{\"UserId\":" + user + ",\"Page\":{\"PageIndex\":1,\"PageSize\":10}}")
                .getAsJsonArray("List").get(0).getAsJsonObject().get("Id").getAsInt();
        // Ten replies follow the customer's message, making eleven in all: more than one page.
        for (int i = 1; i <= 10; i++) server().serviceReply(talkId, "回复" + i);

        // My tab → service messages: the talk with the unread marker; opening it shows the newest page, pulling down the older one
        tabs.findViewById(R.id.view_my_talk).performClick();
        SysMsgActivity list = next(tabs, SysMsgActivity.class);
        waitFor(() -> screenText(list).contains(list.getString(R.string.title_service, orderNo)));
        assertTrue(screenText(list).contains("回复10"));
        ViewGroup pager = (ViewGroup) list.findViewById(R.id.viewpagerMsgs);
        ListView rows = null;
        // Chooses the pager page whose adapter item at index 1 is a SericeMsg, and uses its inner
        // ListView.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((EmptyPullToRefreshListView) pager.getChildAt(i)).getRefreshableView().getAdapter().getItem(1) instanceof SericeMsg)
                rows = ((EmptyPullToRefreshListView) pager.getChildAt(i)).getRefreshableView();
        int at = 0;
        while (rows.getChildAt(at).findViewById(R.id.view_message_remind) == null) at++;
        View row = rows.getChildAt(at);
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_message_remind).getVisibility());
        assertEquals("回复10", ((TextView) row.findViewById(R.id.textViewContent)).getText().toString());
        rows.performItemClick(row, rows.getFirstVisiblePosition() + at, 0);
        AppDriver.idle();
        // Opening the talk hides the marker but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, row.findViewById(R.id.view_message_remind).getVisibility());
        ContactServiceActivity opened = next(list, ContactServiceActivity.class);
        // The open talk shows the newest ten, 回复1 to 回复10. Pulling down loads the older page,
        // which puts the customer's own message at the top and brings the count to 11.
        waitFor(() -> contents(opened).size() == 10);
        assertEquals("回复1", contents(opened).get(0));
        opened.onPullDownToRefresh(null);
        waitFor(() -> contents(opened).size() == 11);
        assertEquals("请问什么时候发货", contents(opened).get(0));
        // The server's unread talk count drops to 0 once the talk has been read.
        assertEquals(0, AppDriver.serverCall("user/center", "{\"UserId\":" + user + "}").getAsJsonObject("Data").get("TalkMsgCount").getAsInt());
    }

    /**
     * Only TalkMsg items are kept, so the count checks are not thrown off by other rows.
     */
    private static java.util.List<String> contents(ContactServiceActivity talk) {
        ListView list = ((PullToRefreshListView) talk.findViewById(R.id.listViewMessages)).getRefreshableView();
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof TalkMsg) out.add(((TalkMsg) list.getAdapter().getItem(i)).getMsgContent());
        return out;
    }

    private static java.util.List<String> titles(EmptyPullToRefreshListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getRefreshableView().getAdapter().getCount(); i++)
            if (list.getRefreshableView().getAdapter().getItem(i) instanceof SystemMsg)
                out.add(((SystemMsg) list.getRefreshableView().getAdapter().getItem(i)).getMsgTitle());
        return out;
    }

    /**
     * Searches the whole window's view tree, starting from the decor view, for the TextView
     * showing exactly this text.
     */
    private static TextView findText(Activity activity, String text) {
        return AppDriver.find(activity.getWindow().getDecorView(), text);
    }
}
