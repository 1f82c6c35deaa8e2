/*
 * Tests the customer-service chat: signing in to the chat service, the conversation kept on the
 * device, sending and resending messages, the message menu, clearing the chat and rating the
 * service. openChat is the shared path through the app. It starts the chat sign-in with a product
 * card or a text, waits for that screen to finish itself, and returns the ChatActivity it starts
 * once no message is still in progress. The helpers read messages straight from the ChatFragment's
 * list. The accounts helper reads the chat accounts file from app storage, so tests can check
 * which accounts were created or removed. Before each test the chat account is logged out and the
 * static ChatActivity.instance is cleared, so no test starts signed in or with an earlier chat.
 */
package com.lanlelio.android.sixcity.ui.service;

import static com.lanlelio.android.sixcity.AppDriver.launch;
import static com.lanlelio.android.sixcity.AppDriver.next;
import static com.lanlelio.android.sixcity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppChatHelper;
import unnamed.AppNavigator;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Before
    public void signedOutOfChat() {
        EMChatManager.getInstance().logout(true);
        // Otherwise the static field would still hold an activity from an earlier test.
        ChatActivity.instance = null;
    }

    /** The chat sign-in as the product screen (with its card) or a pay screen (with its text) starts it, then the chat. */
    private static ChatActivity openChat(FragmentTabActivity tabs, boolean product) {
        // With product true the sign-in is started with a product card. With false it is started
        // with the requestData text.
        if (product)
            AppNavigator.startLoginWithProduct(tabs, new TrackMessageEntity(tabs.getString(R.string.product_message), "¥65.00", "保温杯",
                    "http://shop.example/p/1", null));
        else
            AppNavigator.startLoginWithMessage(tabs, tabs.getString(R.string.requestData));
        LoginActivity signIn = next(tabs, LoginActivity.class);
        // The sign-in screen finishes by itself once the chat account is ready, and only then
        // starts the chat.
        waitFor(signIn::isFinishing);
        ChatActivity chat = next(signIn, ChatActivity.class);
        // Waiting until no message is INPROGRESS makes the counts and statuses that callers read
        // settled.
        waitFor(() -> statuses(chat).stream().noneMatch(s -> s == EMMessage.Status.INPROGRESS));
        return chat;
    }

    @Test
    public void chatSignInRegistersOnceLogsInAfterAndAReturningUserReachesTheChat() throws Exception {
        // The returned user's id names the chat account: "sixcity_" followed by the id.
        int a = AppDriver.loggedIn("13800001311").getId();
        FragmentTabActivity tabs = launch(null);
        ChatActivity chat = openChat(tabs, true);
        assertEquals("sixcity_" + a, EMChatManager.getInstance().getCurrentUser());
        assertTrue(accounts().has("sixcity_" + a));
        // the product card of the browsed page went out first
        EMMessage card = messages(chat).get(0);
        assertTrue(card.getJSONObjectAttribute("msgtype").has("track"));
        assertEquals(EMMessage.Status.SUCCESS, card.status);
        chat.finish();

        int b = AppDriver.loggedIn("13800001312").getId();
        openChat(tabs, true).finish();
        assertEquals("sixcity_" + b, EMChatManager.getInstance().getCurrentUser());

        AppDriver.loggedIn("13800001311");
        String before = accounts().toString();
        ChatActivity again = openChat(tabs, true);
        assertEquals("sixcity_" + a, EMChatManager.getInstance().getCurrentUser());
        // A returning user reuses the stored account, so the accounts file is unchanged. The
        // conversation then holds the first visit's card plus this visit's card, 2 messages.
        assertEquals(before, accounts().toString());
        assertEquals(2, messages(again).size());
    }

    @Test
    public void aVisitorAfterAUsersLogoutGetsAVisitorAccountAndARemovedAccountRegistersAgain() throws Exception {
        int a = AppDriver.loggedIn("13800001315").getId();
        FragmentTabActivity tabs = launch(null);
        openChat(tabs, true).finish();
        assertEquals("sixcity_" + a, EMChatManager.getInstance().getCurrentUser());

        // the user logs out in Settings; the next visitor's chat is a visitor's, the same one each time
        FragmentTabActivity.getTabHost(tabs).setCurrentTab(2);
        // Lets the tab switch finish before the settings entry is looked up.
        AppDriver.idle();
        tabs.findViewById(R.id.view_my_settings).performClick();
        Activity settings = next(tabs, com.lanlelio.android.sixcity.ui.MySixCity.MySetActivity.class);
        settings.findViewById(R.id.unbind_layout).performClick();
        // Confirming the dialog logs the user out, which leaves no cached user.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertNull(unnamed.PrefsCache.getUser());
        // Takes the intent that settings started, so it is not mistaken later for a started
        // activity.
        shadowOf(settings).getNextStartedActivity(); // back on the tab screen
        openChat(tabs, true).finish();
        String visitor = EMChatManager.getInstance().getCurrentUser();
        assertTrue(visitor, visitor.startsWith("visitor_"));
        ChatActivity chat = openChat(tabs, false);
        assertEquals(visitor, EMChatManager.getInstance().getCurrentUser());

        // the service removes the account: the chat closes, and the next sign-in registers it again
        EMChatManager.getInstance().disconnect(EMError.USER_REMOVED);
        // After USER_REMOVED the chat finishes and the account is dropped from the accounts file.
        // The next sign-in registers the same visitor name again.
        waitFor(chat::isFinishing);
        assertFalse(accounts().has(visitor));
        openChat(tabs, false);
        assertEquals(visitor, EMChatManager.getInstance().getCurrentUser());
        assertTrue(accounts().has(visitor));
    }

    @Test
    public void forcedLogoutThenSendTextAndQuickPhrasePageResendFailedCopyDeleteAndClear() throws Exception {
        AppDriver.loggedIn("13800001313");
        FragmentTabActivity tabs = launch(null);
        ChatActivity first = openChat(tabs, false);
        // Stores 25 incoming messages. With the opening text of this visit and of the next one,
        // the conversation holds 27 messages.
        for (int i = 1; i <= 25; i++) EMChatManager.getInstance().importMessage(received("客服消息" + i), false);
        // a forced logout (a sign-in elsewhere) closes the chat, signs the chat account out and leaves the app open;
        // the next sign-in reads the conversation back from the device store
        EMChatManager.getInstance().disconnect(EMError.CONNECTION_CONFLICT);
        waitFor(first::isFinishing);
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertFalse(tabs.isFinishing());
        ChatActivity chat = openChat(tabs, false);
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        // a page of the stored conversation, older ones on pulling down
        assertEquals(21, messages(chat).size());
        SwipeRefreshLayout swipe = fragment.swipeRefreshLayout;
        // The refresh listener sits in a private field. Reflection lets the test call onRefresh
        // directly instead of simulating a pull, and the refresh loads the other 6 messages.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> messages(chat).size() == 27);

        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        input.setText("你好，在吗");
        chat.findViewById(R.id.btn_send).performClick();
        ((View) findText(chat, chat.getString(R.string.chat_prompt_shipping)).getParent()).performClick();
        assertEquals(chat.getString(R.string.chat_prompt_shipping), input.getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        // Indexes 27 and 28 are the two new messages after the 27 loaded ones.
        waitFor(() -> texts(chat).subList(27, 29).equals(java.util.Arrays.asList("你好，在吗", chat.getString(R.string.chat_prompt_shipping)))
                && statuses(chat).get(28) == EMMessage.Status.SUCCESS);

        // without a network the message fails; its status icon offers a resend
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the next send, at index 29, fails. The network is restored before
        // the resend.
        shadowOf(cm).setActiveNetworkInfo(null);
        input.setText("断网时发的");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> statuses(chat).get(29) == EMMessage.Status.FAIL);
        shadowOf(cm).setActiveNetworkInfo(network);
        // The failed message's status icon opens a confirm dialog, and its positive button
        // resends.
        rowOf(chat, "断网时发的").findViewById(R.id.msg_status).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> statuses(chat).get(29) == EMMessage.Status.SUCCESS);

        // the message menu: copy, then delete
        rowOf(chat, "你好，在吗").findViewById(R.id.bubble).performLongClick();
        ContextMenuActivity menu = next(chat, ContextMenuActivity.class);
        findText(menu, chat.getString(R.string.copy_message)).performClick();
        // The menu screen's result is delivered to the chat by hand, which performs the chosen
        // action.
        shadowOf(chat).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好，在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rowOf(chat, "你好，在吗").findViewById(R.id.bubble).performLongClick();
        menu = next(chat, ContextMenuActivity.class);
        findText(menu, chat.getString(R.string.delete_message)).performClick();
        shadowOf(chat).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        AppDriver.idle();
        assertFalse(texts(chat).contains("你好，在吗"));
        // 30 messages minus the deleted one leaves 29.
        assertEquals(29, messages(chat).size());

        // clearing asks first; cancel keeps, confirm empties the conversation
        chat.findViewById(R.id.right_layout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(29, messages(chat).size());
        chat.findViewById(R.id.right_layout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(0, messages(chat).size());
        // Confirming empties both the shown list and the stored conversation with the service id.
        assertEquals(0, EMChatManager.getInstance().getConversation(AppChatHelper.SERVICE_IM_ID).getAllMsgCount());
    }

    @Test
    public void rateTheServiceFromAnInvitationAtLeastOneStarAndAFailureStaysOpen() throws Exception {
        AppDriver.loggedIn("13800001314");
        ChatActivity chat = openChat(launch(null), false);
        EMMessage invite = received("请为本次服务评价");
        // An incoming message whose weichat attribute has ctrlType inviteEnquiry shows an
        // evaluation button in its row.
        invite.setAttribute("weichat", new JSONObject("{\"ctrlType\":\"inviteEnquiry\",\"ctrlArgs\":{\"inviteId\":7,\"serviceSessionId\":\"s-1\"}}"));
        EMChatManager.getInstance().importMessage(invite, true);
        // The count is 2: the opening text plus the invitation.
        waitFor(() -> messages(chat).size() == 2);
        rowOf(chat, "请为本次服务评价").findViewById(R.id.btn_eval).performClick();
        SatisfactionActivity rate = next(chat, SatisfactionActivity.class);
        RatingBar stars = (RatingBar) rate.findViewById(R.id.ratingBar);
        stars.setRating(0);
        // A rating of 0 is raised to the minimum of one star.
        assertEquals(1f, stars.getRating(), 0f);
        stars.setRating(4);
        ((EditText) rate.findViewById(R.id.edittext)).setText("很满意");

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Without a network the submit fails with the rater_failed toast, and the rating screen
        // stays open.
        shadowOf(cm).setActiveNetworkInfo(null);
        rate.findViewById(R.id.submit).performClick();
        waitFor(() -> rate.getString(R.string.rater_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rate.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(network);
        rate.findViewById(R.id.submit).performClick();
        waitFor(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        // The rating result is delivered by hand. The chat then removes the invitation and sends
        // an enquiry message whose summary is the star count, "4".
        shadowOf(chat).receiveResult(rate.getIntent(), Activity.RESULT_OK, null);
        AppDriver.idle();
        assertFalse(texts(chat).contains("请为本次服务评价"));
        JSONObject sent = messages(chat).get(messages(chat).size() - 1).getJSONObjectAttribute("weichat");
        assertEquals("enquiry", sent.getString("ctrlType"));
        assertEquals("4", sent.getJSONObject("ctrlArgs").getString("summary"));
    }

    private static EMMessage received(String text) {
        // Builds an incoming text message from the service id. Tests store it with importMessage
        // rather than sending it.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(AppChatHelper.SERVICE_IM_ID);
        message.addBody(new TextMessageBody(text));
        return message;
    }

    private static JSONObject accounts() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "easemob/accounts.json");
        // Parses the chat accounts file as UTF-8 JSON. The file must exist, or the read throws.
        return new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    private static List<EMMessage> messages(ChatActivity chat) {
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        List<EMMessage> out = new ArrayList<>();
        // The count comes from the list view's adapter, while the items come from the fragment's
        // messageList.
        for (int i = 0; i < fragment.listView.getAdapter().getCount(); i++) out.add(fragment.messageList.getItem(i));
        return out;
    }

    private static List<EMMessage.Status> statuses(ChatActivity chat) {
        List<EMMessage.Status> out = new ArrayList<>();
        for (EMMessage m : messages(chat)) out.add(m.status);
        return out;
    }

    private static List<String> texts(ChatActivity chat) {
        List<String> out = new ArrayList<>();
        for (EMMessage m : messages(chat)) out.add(((TextMessageBody) m.getBody()).getMessage());
        return out;
    }

    /** The row that shows the message text (scrolled into view). */
    private static View rowOf(ChatActivity chat, String text) {
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        int position = texts(chat).indexOf(text);
        // ListView keeps only visible rows as children, so the message is first scrolled into view
        // and laid out. The child index is then its position minus the first visible position.
        fragment.listView.setSelection(position);
        AppDriver.idle();
        View row = fragment.listView.getChildAt(position - fragment.listView.getFirstVisiblePosition());
        assertTrue(row != null);
        return row;
    }

    private static View findText(Activity activity, String text) {
        // Searches the whole window from the decor view for a view showing the text.
        return AppDriver.find(activity.getWindow().getDecorView(), text);
    }
}
