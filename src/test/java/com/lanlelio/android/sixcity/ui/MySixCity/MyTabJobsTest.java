/*
 * Tests the My tab's account jobs end to end: the summary with pull-to-refresh, the avatar change
 * through gallery, crop and upload, the nickname limit and save, and likes in the favourites list.
 * Each test registers its own phone on the server, launches, logs in through AccountSteps and then
 * checks both the screen and what the server returns from user/login.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import static com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps.type;
import static com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsCache;

@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

    /**
     * Reads the text of a TextView in the My fragment's own view.
     */
    private static String text(FragmentMySixCity my, int id) {
        return ((TextView) view(my, id)).getText().toString();
    }

    /** The summary from user/center (balance, score, badges) and pull to refresh. */
    @Test
    public void summaryAndRefresh() {
        int id = AppDriver.register("13800000201", "secret1");
        // Balance and score are set on the server before login, so the first summary load after
        // login must already show them.
        AppDriver.server().addBalance(id, 88.5, "充值");
        AppDriver.server().addScore(id, 120, "签到");
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.logIn(tabs, "13800000201", "secret1");
        // The score is the last value to arrive, so waiting for it makes the other summary fields
        // safe to read.
        AppDriver.waitFor(() -> text(my, R.id.view_my_score_value).equals("120"));
        assertTrue(text(my, R.id.view_my_balance_money), text(my, R.id.view_my_balance_money).contains("88.5"));
        // A new user has exactly one system message, so the badge starts at 1.
        assertEquals("1", text(my, R.id.view_my_sysmsg_badge)); // the welcome message
        assertEquals(View.VISIBLE, view(my, R.id.view_my_sysmsg_badge).getVisibility());
        assertEquals(View.GONE, view(my, R.id.view_my_talk_badge).getVisibility());
        assertEquals("0", text(my, R.id.view_my_order_count));

        // One more message and 5 more points are only on the server until the pull reloads the
        // summary: 120 + 5 = 125, and 2 messages.
        AppDriver.server().systemMessage(id, "通知", "您的包裹已入库");
        AppDriver.server().addScore(id, 5, "签到");
        pull(my);
        AppDriver.waitFor(() -> text(my, R.id.view_my_score_value).equals("125"));
        assertEquals("2", text(my, R.id.view_my_sysmsg_badge));
    }

    /** Avatar: action sheet, a picture from a gallery that no longer lists it, the crop screen, the upload; the server keeps the new face. */
    @Test
    public void changeAvatar() {
        // Registers UnlistingGallery under authority "gallery.test", so a content uri of that
        // authority followed by a file path reaches its query.
        org.robolectric.Robolectric.setupContentProvider(UnlistingGallery.class, "gallery.test");
        AppDriver.register("13800000202", "secret1");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.logIn(tabs, "13800000202", "secret1");
        view(my, R.id.view_my_avatar).performClick();
        AccountSteps.tapSheetItem(my.getString(R.string.gallery_pick));
        Intent pick = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked uri carries the photo's absolute path after the authority, while the
        // gallery's query returns no row, so the app cannot take the path from the cursor.
        shadowOf(tabs).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test" + AccountSteps.photo(400, 300).getAbsolutePath())));
        UserCropActivity crop = AppDriver.next(tabs, UserCropActivity.class);
        crop.findViewById(R.id.user_crop_confirm_tv).performClick();
        assertTrue(crop.isFinishing());
        AccountSteps.returnResult(tabs, crop);
        // The face is saved on the user only after the upload answers, so the test waits for it to
        // become non-empty.
        AppDriver.waitFor(() -> !PrefsCache.getUser().getFace().isEmpty());
        String face = PrefsCache.getUser().getFace();
        assertNotNull(AppDriver.server().uploaded(face));
        // A fresh login proves the server itself kept the uploaded face, not just the local cache.
        assertEquals(face, AppDriver.serverCall("user/login", "{\"Phone\":\"13800000202\",\"Password\":\"secret1\"}")
                .getAsJsonObject("Data").get("Face").getAsString());
    }

    /** Nickname: kept within 32 GBK bytes while typing, saved on the server and shown on the My tab. */
    @Test
    public void changeNickname() {
        AppDriver.register("13800000203", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.logIn(tabs, "13800000203", "secret1");
        view(my, R.id.view_my_nickname).performClick();
        NicknameActivity nick = AppDriver.next(tabs, NicknameActivity.class);
        View input = nick.findViewById(R.id.nickname_input_et);
        input.requestFocus(); // the user taps into the field
        shadowOf(nick).setCurrentFocus(input);
        // In GBK each of these characters takes 2 bytes, so 18 characters (36 bytes) are cut to 16
        // (32 bytes).
        type(nick, R.id.nickname_input_et, "六城六城六城六城六城六城六城六城六城");
        assertEquals("六城六城六城六城六城六城六城六城", ((TextView) nick.findViewById(R.id.nickname_input_et)).getText().toString());
        type(nick, R.id.nickname_input_et, "小六");
        nick.findViewById(R.id.nickname_save_tv).performClick();
        AppDriver.waitFor(nick::isFinishing);
        // Resuming the tab screen makes the My tab reread the nickname it shows.
        AccountSteps.comeBack(tabs);
        assertEquals("小六", text(my, R.id.view_my_nickname));
        assertEquals("小六", AppDriver.serverCall("user/login", "{\"Phone\":\"13800000203\",\"Password\":\"secret1\"}")
                .getAsJsonObject("Data").get("NickName").getAsString());
    }

    /** Favourites: a like shows on the row liked, and a tap on another row's like area leaves it there. */
    @Test
    public void likeAFavourite() {
        AppDriver.register("13800000204", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.logIn(tabs, "13800000204", "secret1");
        view(my, R.id.view_my_favorite).performClick();
        MyCollectionActivity favourites = AppDriver.next(tabs, MyCollectionActivity.class);
        android.widget.ListView list = MyCollectionActivity.getFirstList(favourites).getRefreshableView();
        AppDriver.idle();
        // The last visible row is the one liked; its view is kept and read again after tapping
        // another row.
        View liked = list.getChildAt(list.getChildCount() - 1);
        int position = list.getPositionForView(liked);
        list.performItemClick(liked, position, position);
        liked.findViewById(R.id.orderLiveLayout).performClick();
        // The liked row's like count reads 1257 after its own tap.
        assertEquals("1257", ((TextView) liked.findViewById(R.id.liveText)).getText().toString());
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.orderLiveLayout).performClick();
        // Tapping the first data row's like area, just after the headers, must leave the liked
        // row's count unchanged.
        assertEquals("1257", ((TextView) liked.findViewById(R.id.liveText)).getText().toString());
    }

    /** A gallery whose query for a picture has the path column but no row. */
    public static class UnlistingGallery extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers with the requested columns but no rows, whatever the uri.
         */
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new android.database.MatrixCursor(projection);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Descends through first children from the fragment's root until it reaches the
     * pull-to-refresh scroll view.
     */
    private static void pull(FragmentMySixCity my) {
        View v = my.getView();
        while (!(v instanceof PullToRefreshScrollView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        // a finger drags the page down from the top and lets go
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from y 10 to 900 in 30 px steps, with event times rising along with it, then a
        // lift at 1000 ms, pulls the page down far enough to refresh.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 100, 900, 0));
        // Idles so the refresh's summary request is sent and answered.
        AppDriver.idle();
    }
}
