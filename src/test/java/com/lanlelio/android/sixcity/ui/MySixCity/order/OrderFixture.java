package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps;

/** Sets up what the order jobs start from, over HTTP with the app's request shapes, and opens the My tab. */
public final class OrderFixture {

    private OrderFixture() {
    }

    /** POSTs a JSON body to the stand-in server and returns the reply; fails when it says no. */
    public static JsonObject post(String path, JsonObject body) {
        JsonObject reply = AppDriver.serverCall(path, body.toString());
        if (!reply.get("Success").getAsBoolean()) {
            throw new AssertionError(path + ": " + reply.get("Message"));
        }
        return reply;
    }

    public static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keyValues.length; k += 2) {
            o.add((String) keyValues[k], new Gson().toJsonTree(keyValues[k + 1]));
        }
        return o;
    }

    /** Puts one product (and more of the same price) in the cart and orders them; paid when the balance covers it. Returns the order number. */
    public static String order(int userId, String name, double usd, int quantity, String... more) {
        for (int k = -1; k < more.length; k++) {
            String each = k < 0 ? name : more[k];
            JsonObject item = json("Url", "http://shop.example/p/" + each, "Name", each, "OriginalPrice", usd, "Quantity", quantity,
                    "CountryId", 1, "StoreName", "shop.example", "Sku", "红色", "ExpressFee", 0, "Weight", 0);
            post("cart/modify", json("UserId", userId, "GrabAttr", item));
        }
        JsonArray ids = new JsonArray();
        for (JsonElement store : post("cart/list", json("UserId", userId)).getAsJsonArray("List")) {
            for (JsonElement g : store.getAsJsonObject().getAsJsonArray("GrabAttrs")) {
                ids.add(g.getAsJsonObject().get("Id"));
            }
        }
        JsonObject group = new JsonObject();
        group.add("Ids", ids);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject byCompany = json("ShipComapnyId", 1);
        byCompany.add("GrabAttrs", groups);
        JsonArray save = new JsonArray();
        save.add(byCompany);
        double total = Math.round(usd * 6.5 * 100) / 100.0 * quantity * (1 + more.length);
        JsonObject body = json("UserId", userId, "PaymentType", 1, "TotalAmount", total);
        body.add("SaveGrab", save);
        try {
            post("order/save", body);
        } catch (AssertionError unpaid) {
            // saved unpaid when the balance is short
        }
        JsonArray orders = post("order/list", json("UserId", userId)).getAsJsonArray("List");
        return orders.get(0).getAsJsonObject().get("OrderNo").getAsString();
    }

    /** A paid order of one product (or more) whose goods arrive in the depot at this weight; returns the package's id. */
    public static int depotPackage(int userId, String name, double usd, int grams, String... more) {
        AppDriver.server().addBalance(userId, Math.round(usd * 6.5 * 100) / 100.0 * (1 + more.length), "test");
        String packageNo = AppDriver.server().arrive(order(userId, name, usd, 1, more), grams);
        for (JsonElement p : post("package/list", json("UserId", userId)).getAsJsonArray("List")) {
            if (p.getAsJsonObject().get("PackageNo").getAsString().equals(packageNo)) {
                return p.getAsJsonObject().get("Id").getAsInt();
            }
        }
        throw new AssertionError("no package " + packageNo);
    }

    /** An unpaid shipment (standard way of company 1) of one new package of 500 g (of one product or more); returns its shipping number. */
    public static String shipment(int userId, String name, String... more) {
        int packageId = depotPackage(userId, name, 10, 500, more);
        int addressId = post("user/address/list", json("UserId", userId)).getAsJsonArray("List").get(0).getAsJsonObject().get("Id").getAsInt();
        try {
            post("ship/create", json("PaymentType", 1, "UserId", userId, "PackageIds", new int[]{packageId}, "ShippingCompanyId", 1,
                    "ShippingWayId", 11, "TotalAmount", 60, "AddressId", addressId, "Score", 0, "Note", ""));
        } catch (AssertionError unpaid) {
            // saved unpaid when the balance is short
        }
        return post("ship/list", json("UserId", userId)).getAsJsonArray("List").get(0).getAsJsonObject().get("ShippingNo").getAsString();
    }

    /** Gives the user a default address (with ID-card pictures as the address screen uploads them). */
    public static void address(int userId) {
        post("user/address/modify", json("UserId", userId, "Address", json("UserId", userId, "RecipientName", "张三",
                "PhoneNumber", "13800000000", "Province", "广东省", "City", "深圳市", "Area", "南山区", "StreetAddress1", "科技路1号",
                "IdCard", "440301199001011234", "IdCardPositive", "front.jpg", "IdCardOpposite", "back.jpg", "IsDefault", true)));
    }

    /** Launches the app, opens the My tab and taps one of its rows; returns the tab screen. */
    public static FragmentTabActivity tapMyRow(int rowId) {
        FragmentTabActivity tabs = AppDriver.launch(null);
        AccountSteps.myTab(tabs);
        tabs.findViewById(rowId).performClick();
        AppDriver.idle();
        return tabs;
    }

    /** Lets the server answer and the main looper run for a while, for checks that nothing more happens. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppDriver.waitFor(() -> System.currentTimeMillis() > end, millis);
    }

    /** The row a list shows for a group's child, built by its adapter as the list builds it. */
    public static View child(android.widget.ExpandableListView list, int group, int child) {
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        return a.getChildView(group, child, child == a.getChildrenCount(group) - 1, null, list);
    }

    /** What a group's first row shows, or nothing while the list does not hold that group (as during a reload). */
    public static String rowText(android.widget.ExpandableListView list, int group) {
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        return a.getGroupCount() > group && a.getChildrenCount(group) > 0 ? AppDriver.text(child(list, group, 0)) : "";
    }

    /** What an expandable list shows: every group header and its children. */
    public static String text(android.widget.ExpandableListView list) {
        StringBuilder out = new StringBuilder();
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            out.append(AppDriver.text(a.getGroupView(g, true, null, list)));
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                out.append(AppDriver.text(child(list, g, c)));
            }
        }
        return out.toString();
    }
}
