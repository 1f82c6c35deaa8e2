/*
 * Robolectric tests for the address book: adding an address with ID-card photos, editing it,
 * deleting by swipe and by icon, and choosing an address in select mode. Addresses are seeded and
 * read straight from the server through user/address/modify and user/address/list, so the
 * assertions check stored rows as well as what the list shows. The photo steps are simulated. The
 * test writes the camera's output file itself and supplies a gallery pick as an Intent carrying a
 * file Uri. It forwards CardPhotoActivity's result by hand through cropAndUpload. swipeDelete
 * replays a left drag as raw touch events to reach a row's hidden delete menu.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.address;

import static com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps;
import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;
import com.lanlelio.android.sixcity.ui.MySixCity.MySetActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Returns the user's addresses in the order the server lists them. The tests read get(0) as
     * the first row, which is also the first row the list screen shows.
     */
    private static JsonArray addresses(int userId) {
        return AppDriver.serverCall("user/address/list", "{\"UserId\":" + userId + "}").getAsJsonArray("List");
    }

    /**
     * Id 0 makes each call add a new row: three calls in editDeleteAndChoose give three rows.
     * Every seeded address shares one Beijing address, ID number and photo paths, and only the
     * recipient and the default flag vary.
     */
    private static void addOnServer(int userId, String name, boolean isDefault) {
        AppDriver.serverCall("user/address/modify", "{\"Address\":{\"UserId\":" + userId + ",\"Id\":0,\"Province\":\"北京市\",\"City\":\"北京市\","
                + "\"Area\":\"东城区\",\"RecipientName\":\"" + name + "\",\"PhoneNumber\":\"13900000000\",\"Postalcode\":\"100000\","
                + "\"StreetAddress1\":\"长安街1号\",\"IdCard\":\"11010519491231002X\",\"IsDefault\":" + isDefault
                + ",\"IdCardPositive\":\"/a.jpg\",\"IdCardOpposite\":\"/b.jpg\"}}");
    }

    /** Add: 返回 closes the edit and photo screens; city picker from catelog/position, ID-card front taken with the camera, back picked, both cropped and uploaded, saved. */
    @Test
    public void addAddress() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int id = AppDriver.register("13800000401", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.logIn(tabs, "13800000401", "secret1");
        AccountSteps.view(my, R.id.view_my_settings).performClick();
        MySetActivity set = AppDriver.next(tabs, MySetActivity.class);
        // As in the settings test, this row leads to AddressManageActivity.
        set.findViewById(R.id.clear_cache_layout).performClick();
        AddressManageActivity manage = AppDriver.next(set, AddressManageActivity.class);
        manage.findViewById(R.id.address_manage_add_img).performClick();
        AddressAddActivity left = AppDriver.next(manage, AddressAddActivity.class);
        // The 返回 text closes the add screen without saving anything.
        left.findViewById(R.id.base_activity_back_text).performClick();
        assertTrue(left.isFinishing());
        manage.findViewById(R.id.address_manage_add_img).performClick();
        AddressAddActivity add = AppDriver.next(manage, AddressAddActivity.class);

        TextView city = add.findViewById(R.id.address_edit_city_text);
        // The city field gets its click listener only after the city data has loaded. A click
        // before that would open no picker, hence the wait.
        AppDriver.waitFor(city::hasOnClickListeners);
        city.performClick();
        // The picker's own current choice is accepted, so only non-empty text is checked, not a
        // particular city.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertFalse(city.getText().toString().trim().isEmpty());

        add.findViewById(R.id.address_add_positive_img).performClick();
        // The take-photo sheet item must start ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT Uri.
        AccountSteps.tapSheetItem(add.getString(R.string.take_photo_photograph_title));
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera: it writes an 800x600 photo to the output path. The parent
        // folders are made first, because Files.copy fails when the target directory is missing.
        new java.io.File(output.getPath()).getParentFile().mkdirs();
        Files.copy(AccountSteps.photo(800, 600).toPath(), new java.io.File(output.getPath()).toPath());
        // The result carries no data, so the app has to read the photo from the output Uri it
        // chose itself.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent()); // a camera that answers with an empty intent
        cropAndUpload(add, R.id.address_add_positive_del_img);

        add.findViewById(R.id.address_add_opposite_img).performClick();
        // The local-album item starts a picker; its answer is an Intent whose data is the file Uri
        // of a 640x480 photo.
        AccountSteps.tapSheetItem(add.getString(R.string.take_photo_local_title));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().setData(Uri.fromFile(AccountSteps.photo(640, 480)));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        // The first crop screen is closed by its title subtitle without confirming. The same pick
        // result is then delivered again to reopen it for the real crop.
        CardPhotoActivity closed = AppDriver.next(add, CardPhotoActivity.class);
        closed.findViewById(R.id.title_bar_subtitle).performClick();
        assertTrue(closed.isFinishing());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        cropAndUpload(add, R.id.address_add_opposite_del_img);

        type(add, R.id.address_edit_recipient_et, "张三");
        type(add, R.id.address_edit_phone_et, "13900000001");
        type(add, R.id.address_edit_idcard_et, "11010519491231002X");
        type(add, R.id.address_edit_street_et, "长安街1号");
        type(add, R.id.address_edit_postcode_et, "100000");
        // The action text saves the form; the add screen finishing marks the save as done.
        add.findViewById(R.id.base_activity_action_text).performClick();
        AppDriver.waitFor(add::isFinishing);

        JsonObject saved = addresses(id).get(0).getAsJsonObject();
        assertEquals("张三", saved.get("RecipientName").getAsString());
        // No default was chosen, yet the user's first and only address is stored as the default.
        assertTrue(saved.get("IsDefault").getAsBoolean());
        // A non-null uploaded(path) means the server holds a file under the path saved in the
        // address.
        assertNotNull(AppDriver.server().uploaded(saved.get("IdCardPositive").getAsString()));
        assertNotNull(AppDriver.server().uploaded(saved.get("IdCardOpposite").getAsString()));
        // Coming back to the manager must reload the list, so the new recipient appears there.
        AccountSteps.comeBack(manage);
        AppDriver.waitFor(() -> AppDriver.screenText(manage).contains("张三"));
    }

    /**
     * Expects add to have just started CardPhotoActivity. It confirms the crop, forwards the
     * card's result code and intent to add, then waits for the given side's delete button to
     * appear. That button is address_add_positive_del_img for the front and
     * address_add_opposite_del_img for the back, and its appearance shows the photo was taken in.
     */
    private static void cropAndUpload(AddressAddActivity add, int deleteButton) {
        CardPhotoActivity card = AppDriver.next(add, CardPhotoActivity.class);
        card.findViewById(R.id.textConfirm).performClick();
        assertTrue(card.isFinishing());
        shadowOf(add).receiveResult(new Intent(add, CardPhotoActivity.class), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        AppDriver.waitFor(() -> add.findViewById(deleteButton).getVisibility() == View.VISIBLE);
    }

    /** Edit a row, delete the default by swipe (the next becomes default), another by its delete icon, choose one in select mode. */
    @Test
    public void editDeleteAndChoose() {
        int id = AppDriver.register("13800000402", "secret1");
        // Three seeded rows with 李四 as the default. The later checks expect the list in this
        // order.
        addOnServer(id, "李四", true);
        addOnServer(id, "王五", false);
        addOnServer(id, "孙七", false);
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.logIn(tabs, "13800000402", "secret1");
        AccountSteps.view(my, R.id.view_my_address).performClick();
        AddressManageActivity manage = AppDriver.next(tabs, AddressManageActivity.class);
        ListView list = manage.findViewById(R.id.address_manage_lv);
        AppDriver.waitFor(() -> list.getChildCount() == 3);

        // Clicking a row opens the edit screen with its fields already filled in.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddressAddActivity edit = AppDriver.next(manage, AddressAddActivity.class);
        assertEquals("李四", ((TextView) edit.findViewById(R.id.address_edit_recipient_et)).getText().toString());
        type(edit, R.id.address_edit_street_et, "王府井2号");
        edit.findViewById(R.id.base_activity_action_text).performClick();
        AppDriver.waitFor(edit::isFinishing);
        // The edited row stays first on the server with the new street.
        assertEquals("王府井2号", addresses(id).get(0).getAsJsonObject().get("StreetAddress1").getAsString());

        // Deleting the default row 李四 makes the server promote the next one, 王五, to default.
        swipeDelete(list, 0);
        AppDriver.waitFor(() -> addresses(id).size() == 2);
        JsonObject left = addresses(id).get(0).getAsJsonObject();
        assertEquals("王五", left.get("RecipientName").getAsString());
        assertTrue(left.get("IsDefault").getAsBoolean());
        AppDriver.waitFor(() -> list.getChildCount() == 2);
        // Child 1 is now 孙七. Its delete icon removes it without a swipe, leaving only 王五.
        list.getChildAt(1).findViewById(R.id.deleteIcon).performClick();
        AppDriver.waitFor(() -> addresses(id).size() == 1 && list.getChildCount() == 1);
        assertEquals("王五", addresses(id).get(0).getAsJsonObject().get("RecipientName").getAsString());

        // 赵六 is added after the deletes, so the select-mode list has two rows: 王五 and 赵六.
        addOnServer(id, "赵六", false);
        // IS_SELECTED opens the manager in select mode. There a row click sets the result, which
        // carries the chosen AddressInfo under ADDRESS_MODEL.
        Intent select = new Intent(manage, AddressManageActivity.class).putExtra("IS_SELECTED", true);
        AddressManageActivity chooser = AppDriver.open(AddressManageActivity.class, select);
        ListView choices = chooser.findViewById(R.id.address_manage_lv);
        AppDriver.waitFor(() -> choices.getChildCount() == 2);
        choices.performItemClick(choices.getChildAt(1), 1, 0);
        chooser.finish();
        AddressInfo chosen = (AddressInfo) shadowOf(chooser).getResultIntent().getSerializableExtra("ADDRESS_MODEL");
        assertEquals("赵六", chosen.getRecipientName());

        // the chosen address deleted: none is handed back
        AddressManageActivity again = AppDriver.open(AddressManageActivity.class, select.putExtra("CHECK_MODEL", chosen));
        // CHECK_MODEL marks 赵六, at child 1, as the current choice.
        ListView rows = again.findViewById(R.id.address_manage_lv);
        AppDriver.waitFor(() -> rows.getChildCount() == 2);
        swipeDelete(rows, 1);
        AppDriver.waitFor(() -> addresses(id).size() == 1 && rows.getChildCount() == 1);
        again.finish();
        assertNull(shadowOf(again).getResultIntent().getSerializableExtra("ADDRESS_MODEL"));
    }

    /** Swipes a row open and taps its menu's delete. */
    static void swipeDelete(ListView list, int index) {
        View row = list.getChildAt(index);
        int y = row.getTop() + row.getHeight() / 2;
        long t = android.os.SystemClock.uptimeMillis();
        // Down at x=200, then moves at 180, 160 … 20, eight more after the first, timed t+20 …
        // t+180 by t + 200 - x, then up at t+400. That is a 180-pixel leftward drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        for (int x = 180; x >= 20; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 20, y, 0));
        // A positive scrollX means the row slid left and uncovered its menu.
        assertTrue(row.getScrollX() > 0);
        java.util.ArrayList<View> delete = new java.util.ArrayList<>();
        // Finds the menu button by the R.string.delete text inside that row and clicks the first
        // match.
        row.findViewsWithText(delete, list.getContext().getString(R.string.delete), View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
    }
}
