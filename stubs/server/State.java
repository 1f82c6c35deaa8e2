// Stands in for the app's own server: the in-memory state it keeps and the life-cycle steps the areas share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Entities are kept as JSON objects with the model classes' field names; keys starting with "_" stay on the server. */
final class State {
    final JsonObject data;
    final ApiServer server;
    final Random random = new Random();
    private int lastId = 1000;

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<JsonObject> binds = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> packages = new ArrayList<>();
    final List<JsonObject> ships = new ArrayList<>();
    final List<JsonObject> balanceHistory = new ArrayList<>();
    final List<JsonObject> scoreHistory = new ArrayList<>();
    final Map<String, JsonObject> recharges = new LinkedHashMap<>();
    final List<JsonObject> sysmsgs = new ArrayList<>();
    final List<JsonObject> talks = new ArrayList<>();
    final List<JsonObject> talkMsgs = new ArrayList<>();
    final Map<String, JsonArray> tracking = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> hostCurrency = new HashMap<>();

    State(JsonObject data, ApiServer server) {
        this.data = data;
        this.server = server;
    }

    // ---- small helpers ----

    int nextId() { return ++lastId; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    String number(String prefix) { return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId(); }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        try { return (int) Math.round(e.getAsDouble()); } catch (RuntimeException x) { return 0; }
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try { return e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return false;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String v = e.getAsString();
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    /** A copy without the server's own "_" keys. */
    static JsonObject pub(JsonObject o) {
        if (o == null) return null;
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v = pub(v.getAsJsonObject());
            else if (v.isJsonArray()) v = pubAll(v.getAsJsonArray());
            c.add(e.getKey(), v);
        }
        return c;
    }

    static JsonArray pubAll(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e.isJsonObject() ? pub(e.getAsJsonObject()) : e);
        return a;
    }

    static JsonObject entity(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("CreateTime", now());
        o.addProperty("UpdateTime", now());
        return o;
    }

    static void touch(JsonObject o) { o.addProperty("UpdateTime", now()); }

    static JsonObject find(List<JsonObject> list, String key, Object value) {
        for (JsonObject o : list) if (String.valueOf(value).equals(s(o, key))) return o;
        return null;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    // ---- users and money ----

    JsonObject user(int id) {
        JsonObject u = users.get(id);
        if (u == null) throw new ApiServer.Refusal("用户不存在，请重新登录");
        return u;
    }

    JsonObject userOf(ApiServer.Req req) { return user(i(req.body, "UserId")); }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(s(u, "Phone"))) return u;
        return null;
    }

    /** Adds money to (or takes it from) the balance, refusing to go below zero; writes a balance record. */
    void changeBalance(JsonObject user, double money, String description) {
        double now = round2(d(user, "_Balance") + money);
        if (now < 0) throw new ApiServer.Refusal("余额不足");
        user.addProperty("_Balance", now);
        JsonObject h = entity(nextId());
        h.addProperty("UserId", i(user, "Id"));
        h.addProperty("TransactionType", money >= 0 ? 2 : 4);
        h.addProperty("Money", round2(Math.abs(money)));
        h.addProperty("CurrentMoney", now);
        h.addProperty("Description", description);
        balanceHistory.add(h);
    }

    void changeScore(JsonObject user, int points, String description) {
        if (points == 0) return;
        int now = i(user, "_Score") + points;
        if (now < 0) throw new ApiServer.Refusal("积分不足");
        user.addProperty("_Score", now);
        JsonObject h = entity(nextId());
        h.addProperty("UserId", i(user, "Id"));
        h.addProperty("UseType", points >= 0 ? 2 : 4);
        h.addProperty("Score", Math.abs(points));
        h.addProperty("CurrentScore", now);
        h.addProperty("Description", description);
        scoreHistory.add(h);
    }

    /** Pays an amount from the balance (a refusal if short) and awards a point per whole unit paid. */
    void payFromBalance(JsonObject user, double amount, String description) {
        if (d(user, "_Balance") + 0.005 < amount) {
            throw new ApiServer.Refusal(2, "余额不足，请先充值");
        }
        changeBalance(user, -amount, description);
        changeScore(user, (int) Math.floor(amount), description);
    }

    boolean confirmPayment(String paymentNo) {
        JsonObject r = recharges.get(paymentNo);
        if (r == null || b(r, "Paid")) return false;
        r.addProperty("Paid", true);
        changeBalance(user(i(r, "UserId")), d(r, "TotalAmount"), "充值（" + s(r, "PaymentType") + "）");
        return true;
    }

    String lastPaymentNo(int userId) {
        String last = null;
        for (JsonObject r : recharges.values()) if (i(r, "UserId") == userId) last = s(r, "PaymentNo");
        return last;
    }

    // ---- messages ----

    void sysmsg(int userId, String title, String body) {
        JsonObject m = entity(nextId());
        m.addProperty("_UserId", userId);
        m.addProperty("_Read", false);
        m.addProperty("MsgTitle", title);
        m.addProperty("SystemMessage", body);
        sysmsgs.add(m);
    }

    void serviceReply(int talkId, String content) {
        JsonObject talk = find(talks, "Id", talkId);
        if (talk == null) throw new IllegalArgumentException("no talk " + talkId);
        addTalkMsg(talk, i(talk, "ServiceId"), i(talk, "UserId"), content);
    }

    JsonObject addTalkMsg(JsonObject talk, int sender, int receiver, String content) {
        JsonObject m = entity(nextId());
        m.addProperty("TalkId", i(talk, "Id"));
        m.addProperty("BusinessId", i(talk, "BusinessId"));
        m.addProperty("SessionType", i(talk, "SessionType"));
        m.addProperty("SenderId", sender);
        m.addProperty("ReceiverId", receiver);
        m.addProperty("MsgContent", content);
        // 2 = not yet read by its receiver, 1 = read
        m.addProperty("MsgStatus", 2);
        talkMsgs.add(m);
        touch(talk);
        return m;
    }

    // ---- life cycle: depot, shipping, replenishment ----

    JsonObject orderByNo(String orderNo) {
        JsonObject o = find(orders, "OrderNo", orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        return o;
    }

    String arrive(String orderNo, int weightGrams) {
        JsonObject order = orderByNo(orderNo);
        if (i(order, "OrderStatus") != 2) throw new IllegalStateException("order " + orderNo + " is not paid and waiting");
        JsonArray items = order.getAsJsonArray("GrabAttrs");
        int weight = weightGrams;
        boolean sensitive = false;
        double value = 0;
        JsonObject pkg = entity(nextId());
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            sensitive |= b(item, "IsSensitive");
            value += d(item, "Price") * i(item, "Quantity");
            item.addProperty("ProductStauts", 200);
            item.addProperty("ProductStautName", "已采购");
            item.addProperty("PackageId", i(pkg, "Id"));
        }
        JsonArray carriers = data.getAsJsonArray("depotCarriers");
        pkg.addProperty("PackageNo", number("PK"));
        pkg.addProperty("UserId", i(order, "UserId"));
        pkg.addProperty("OrderId", i(order, "Id"));
        pkg.addProperty("Title", s(order, "Title"));
        pkg.addProperty("ExpressNumber", number("EX"));
        pkg.addProperty("ExpressCompanyId", 1);
        pkg.addProperty("ExpressCompanyName", carriers.get(i(order, "Id") % carriers.size()).getAsString());
        pkg.addProperty("ShippingCompanyId", i(order, "ShippingCompanyId"));
        pkg.addProperty("ShippingCompanyName", s(order, "ShippingCompanyName"));
        // 1 = in the depot, 2 = put into a shipment
        pkg.addProperty("PackageStauts", 1);
        pkg.addProperty("PackageStautsName", "已入库");
        pkg.addProperty("StorageTime", now());
        pkg.addProperty("Weight", weight);
        pkg.addProperty("VolumeWeight", weight);
        pkg.addProperty("IsSensitive", sensitive);
        pkg.addProperty("PackageTotalAmount", round2(value));
        pkg.addProperty("GrabAttributeCount", items.size());
        pkg.add("GrabAttrs", items.deepCopy());
        packages.add(pkg);
        order.addProperty("OrderStatus", 200);
        order.addProperty("OrderStatusName", "已入库");
        touch(order);
        sysmsg(i(order, "UserId"), "商品已入库", "订单 " + orderNo + " 的商品已到仓库，包裹号 " + s(pkg, "PackageNo") + "，重量 " + weight + "g。");
        return s(pkg, "PackageNo");
    }

    String dispatch(String shippingNo) {
        JsonObject ship = find(ships, "ShippingNo", shippingNo);
        if (ship == null) throw new IllegalArgumentException("no shipment " + shippingNo);
        if (i(ship, "ShippingStatus") != 2) throw new IllegalStateException("shipment " + shippingNo + " is not paid");
        String tracking = number("TN");
        ship.addProperty("ShippingStatus", 4);
        ship.addProperty("ShippingStatuName", "已发货");
        ship.addProperty("TrackingNumber", tracking);
        touch(ship);
        track(tracking, "包裹已从仓库发出，承运：" + s(ship, "ShippingWayName"));
        sysmsg(i(ship, "UserId"), "运单已发货", "运单 " + shippingNo + " 已发货，快递单号 " + tracking + "。");
        return tracking;
    }

    void track(String trackingNo, String content) {
        JsonObject line = new JsonObject();
        line.addProperty("CurrentTime", now());
        line.addProperty("Content", content);
        tracking.computeIfAbsent(trackingNo, k -> new JsonArray()).add(line);
    }

    void replenish(String businessNo, double money, String reason) {
        JsonObject target = find(orders, "OrderNo", businessNo);
        int type = 1;
        if (target == null) {
            target = find(ships, "ShippingNo", businessNo);
            type = 3;
        }
        if (target == null) throw new IllegalArgumentException("no order or shipment " + businessNo);
        JsonObject r = entity(nextId());
        r.addProperty("UserId", i(target, "UserId"));
        r.addProperty("BusinessId", i(target, "Id"));
        r.addProperty("BusinessType", type);
        r.addProperty("Money", round2(money));
        r.addProperty("Reason", reason);
        target.add("Replenishment", r);
        // 2 = waiting for the replenishment, 4 = paid
        target.addProperty("ReplenishmentStatus", 2);
        target.addProperty(type == 1 ? "ReplenishmentStatusName" : "ReplenishmentName", "待补款");
        if (type == 1) {
            for (JsonElement e : target.getAsJsonArray("GrabAttrs")) {
                e.getAsJsonObject().addProperty("ProductStauts", 64);
                e.getAsJsonObject().addProperty("ReplenishmentStatus", 2);
            }
        }
        touch(target);
        sysmsg(i(target, "UserId"), "需要补款", businessNo + "：" + reason + "，需补款 " + round2(money) + "。");
    }
}
