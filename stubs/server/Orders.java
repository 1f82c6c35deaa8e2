// Stands in for the app's own server: orders, problem items, depot packages, shipments, tracking, payments, balance and points.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.State.b;
import static server.State.d;
import static server.State.i;
import static server.State.pub;
import static server.State.round2;
import static server.State.s;

/**
 * Order: 1 unpaid, 2 paid (goods being bought), 200 goods in the depot, 250 cancelled. Package: 1 in the depot,
 * 2 put into a shipment. Shipment: 1 unpaid, 2 paid, 4 shipped (test hook dispatch), 200 received, 250 cancelled.
 * ReplenishmentStatus: 2 waiting for the extra money, 4 paid. Payments (PaymentType 1) come from the balance;
 * recharges wait for the test hook confirmPayment.
 */
final class Orders {
    private final State st;

    Orders(State st) { this.st = st; }

    void register(Map<String, ApiServer.Handler> m) {
        m.put("order/list", r -> ApiServer.page(mine(st.orders, r), r));
        m.put("order/cancel", this::orderCancel);
        m.put("payment/order/info", this::orderPay);
        m.put("aggregate/problem/count", r -> {
            JsonObject c = new JsonObject();
            int orders = problems(st.orders, r).size(), ships = problems(st.ships, r).size();
            c.addProperty("ProblemCount", orders + ships);
            c.addProperty("OrderCount", orders);
            c.addProperty("ShippingCount", ships);
            c.addProperty("PackageCount", 0);
            return ApiServer.ok(c);
        });
        m.put("aggregate/problem/list", r -> {
            JsonObject p = new JsonObject();
            p.add("Orders", problems(st.orders, r));
            p.add("Shippings", problems(st.ships, r));
            return ApiServer.ok(p);
        });
        m.put("package/list", r -> ApiServer.list(inDepot(r, 0)));
        m.put("package/list/company", r -> ApiServer.list(inDepot(r, i(r.body, "ShipCompanyId"))));
        m.put("package/detail", r -> ApiServer.ok(pub(ownPackage(st.userOf(r), i(r.body, "PackageId")))));
        m.put("package/list/ids", r -> {
            JsonObject user = st.userOf(r);
            JsonArray out = new JsonArray();
            for (int id : State.ints(r.body, "PackageIds")) out.add(pub(ownPackage(user, id)));
            return ApiServer.list(out);
        });
        m.put("catelog/shipcompany/service", r -> {
            JsonObject c = catalog().company(i(r.body, "Id"));
            JsonObject service = new JsonObject();
            service.addProperty("Id", i(c, "Id"));
            service.addProperty("ShippingCompanyId", i(c, "Id"));
            service.add("Box", box(c));
            return ApiServer.ok(service);
        });
        m.put("catelog/shipwaies", r -> {
            JsonArray out = new JsonArray();
            JsonObject company = catalog().company(i(r.body, "ShippingCompanyId"));
            for (JsonObject w : ways(company, b(r.body, "IsSensitive"))) {
                JsonObject p = priced(w, i(r.body, "Weight"));
                p.addProperty("ShippingCompanyId", i(company, "Id"));
                out.add(p);
            }
            return ApiServer.list(out);
        });
        m.put("ship/create", this::shipCreate);
        m.put("ship/list", r -> ApiServer.page(mine(st.ships, r), r));
        m.put("ship/detail", r -> ApiServer.ok(pub(ownShip(st.userOf(r), i(r.body, "ShipId")))));
        m.put("ship/cancel", this::shipCancel);
        m.put("ship/confirm", this::shipConfirm);
        m.put("payment/shipping/info", this::shipPay);
        m.put("catelog/express/details", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("ExpressNo", s(r.body, "ExpressNo"));
            e.addProperty("Code", s(r.body, "Code"));
            JsonArray lines = st.tracking.getOrDefault(s(r.body, "ExpressNo"), new JsonArray());
            JsonArray newest = new JsonArray();
            for (int k = lines.size() - 1; k >= 0; k--) newest.add(lines.get(k));
            e.add("Datas", newest);
            return ApiServer.ok(e);
        });
        m.put("user/score/balance", r -> {
            JsonObject u = st.userOf(r);
            JsonObject sb = new JsonObject();
            sb.addProperty("Balance", d(u, "_Balance"));
            sb.addProperty("Score", i(u, "_Score"));
            sb.addProperty("ScorePercentage", d(st.data, "scorePercentage"));
            return ApiServer.ok(sb);
        });
        m.put("user/balance/histories", r -> ApiServer.page(history(st.balanceHistory, "TransactionType", r), r));
        m.put("user/score/histories", r -> ApiServer.page(history(st.scoreHistory, "UseType", r), r));
        m.put("payment/recharge", this::recharge);
        m.put("payment/replenishment/info", this::replenishmentPay);
    }

    private Catalog catalog() { return new Catalog(st); }

    private JsonArray mine(List<JsonObject> list, ApiServer.Req r) {
        int user = i(st.userOf(r), "Id");
        JsonArray out = new JsonArray();
        for (JsonObject o : State.newestFirst(list)) if (i(o, "UserId") == user) out.add(pub(o));
        return out;
    }

    private JsonArray problems(List<JsonObject> list, ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(list, r)) if (i(e.getAsJsonObject(), "ReplenishmentStatus") == 2) out.add(e);
        return out;
    }

    private JsonArray history(List<JsonObject> list, String typeKey, ApiServer.Req r) {
        int user = i(st.userOf(r), "Id"), type = i(r.body, typeKey);
        JsonArray out = new JsonArray();
        for (JsonObject h : State.newestFirst(list))
            if (i(h, "UserId") == user && (type == 0 || i(h, typeKey) == type)) out.add(pub(h));
        return out;
    }

    private JsonObject own(List<JsonObject> list, JsonObject user, int id, String what) {
        JsonObject o = State.find(list, "Id", id);
        if (o == null || i(o, "UserId") != i(user, "Id")) throw new ApiServer.Refusal(what + "不存在");
        return o;
    }

    // ---- orders ----

    static void payOrder(State st, JsonObject user, JsonObject order) {
        st.payFromBalance(user, d(order, "PayableTotalAmount"), "订单付款 " + s(order, "OrderNo"));
        order.addProperty("OrderStatus", 2);
        order.addProperty("OrderStatusName", "待采购");
        State.touch(order);
        st.sysmsg(i(user, "Id"), "订单已付款", "订单 " + s(order, "OrderNo") + " 已付款 " + d(order, "PayableTotalAmount") + "，我们将尽快为您采购。");
    }

    private JsonObject orderCancel(ApiServer.Req r) {
        JsonObject order = own(st.orders, st.userOf(r), i(r.body, "OrderId"), "订单");
        if (i(order, "OrderStatus") != 1) throw new ApiServer.Refusal("只有待付款的订单可以取消");
        order.addProperty("OrderStatus", 250);
        order.addProperty("OrderStatusName", "已取消");
        for (JsonElement e : order.getAsJsonArray("GrabAttrs")) e.getAsJsonObject().addProperty("ProductStauts", 250);
        State.touch(order);
        return ApiServer.okMessage("订单已取消");
    }

    private JsonObject orderPay(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        checkBalancePayment(r);
        JsonObject order = own(st.orders, user, i(r.body, "BusinessId"), "订单");
        if (!s(order, "OrderNo").equals(s(r.body, "BusinessNo"))) throw new ApiServer.Refusal("订单号不符");
        if (i(order, "OrderStatus") != 1) throw new ApiServer.Refusal("该订单不是待付款状态");
        checkAmount(r, d(order, "PayableTotalAmount"));
        payOrder(st, user, order);
        return ApiServer.okMessage("付款成功");
    }

    private static void checkBalancePayment(ApiServer.Req r) {
        if (i(r.body, "PaymentType") != 1) throw new ApiServer.Refusal("不支持的支付方式");
    }

    private static void checkAmount(ApiServer.Req r, double due) {
        if (Math.abs(d(r.body, "TotalAmount") - due) > 0.05) throw new ApiServer.Refusal("金额有误，应付 " + round2(due));
    }

    // ---- packages and shipping ----

    private JsonArray inDepot(ApiServer.Req r, int company) {
        int user = i(st.userOf(r), "Id");
        JsonArray out = new JsonArray();
        for (JsonObject p : State.newestFirst(st.packages))
            if (i(p, "UserId") == user && i(p, "PackageStauts") == 1 && (company == 0 || i(p, "ShippingCompanyId") == company))
                out.add(pub(p));
        return out;
    }

    private JsonObject ownPackage(JsonObject user, int id) { return own(st.packages, user, id, "包裹"); }

    private JsonObject ownShip(JsonObject user, int id) { return own(st.ships, user, id, "运单"); }

    private static JsonObject box(JsonObject company) {
        JsonObject box = company.has("Box") ? company.getAsJsonObject("Box").deepCopy() : new JsonObject();
        box.addProperty("ShippingCompanyId", i(company, "Id"));
        if (!box.has("Values")) box.add("Values", new JsonArray());
        return box;
    }

    private static List<JsonObject> ways(JsonObject company, boolean sensitive) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement w : company.getAsJsonArray("Ways"))
            if (!sensitive || b(w.getAsJsonObject(), "IsSensitive")) out.add(w.getAsJsonObject());
        return out;
    }

    private static JsonObject priced(JsonObject way, int weight) {
        JsonObject w = way.deepCopy();
        w.remove("Url");
        double price = Catalog.wayPrice(way, weight);
        w.addProperty("Price", price);
        w.addProperty("Freight", price);
        return w;
    }

    /** The box fee the app shows: by the number of packages, or the first value whose number reaches the weight. */
    private static double boxFee(JsonObject box, int count, int weight) {
        if (count <= 1) return 0;
        for (JsonElement e : box.getAsJsonArray("Values")) {
            JsonObject v = e.getAsJsonObject();
            if (b(box, "IsNumber") && i(v, "Number") == count) return d(v, "Price");
            if (!b(box, "IsNumber") && b(box, "IsWeight") && i(v, "Number") >= weight) return d(v, "Price");
        }
        return 0;
    }

    private JsonObject shipCreate(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        checkBalancePayment(r);
        JsonObject company = catalog().company(i(r.body, "ShippingCompanyId"));
        List<Integer> ids = State.ints(r.body, "PackageIds");
        if (ids.isEmpty()) throw new ApiServer.Refusal("请选择要发货的包裹");
        List<JsonObject> pkgs = new ArrayList<>();
        int weight = 0;
        double value = 0;
        boolean sensitive = false;
        JsonArray items = new JsonArray();
        for (int id : ids) {
            JsonObject p = ownPackage(user, id);
            if (i(p, "PackageStauts") != 1 || pkgs.contains(p)) throw new ApiServer.Refusal("包裹 " + s(p, "PackageNo") + " 不在仓库中");
            if (i(p, "ShippingCompanyId") != i(company, "Id")) throw new ApiServer.Refusal("包裹 " + s(p, "PackageNo") + " 不属于该物流公司");
            pkgs.add(p);
            weight += i(p, "Weight");
            value += d(p, "PackageTotalAmount");
            sensitive |= b(p, "IsSensitive");
            for (JsonElement e : p.getAsJsonArray("GrabAttrs")) items.add(e.deepCopy());
        }
        if (weight <= 0) throw new ApiServer.Refusal("包裹尚未称重");
        JsonObject box = box(company);
        if (pkgs.size() > 1) {
            if (i(box, "LimitNumber") > 0 && pkgs.size() > i(box, "LimitNumber")) throw new ApiServer.Refusal("合箱最多 " + i(box, "LimitNumber") + " 个包裹");
            if (i(box, "LimitWeight") > 0 && weight > i(box, "LimitWeight")) throw new ApiServer.Refusal("合箱重量超过 " + i(box, "LimitWeight") + "g");
            if (d(box, "LimitMoney") > 0 && value > d(box, "LimitMoney")) throw new ApiServer.Refusal("合箱货值超过 " + d(box, "LimitMoney"));
        }
        JsonObject way = null;
        for (JsonObject w : ways(company, sensitive)) if (i(w, "Id") == i(r.body, "ShippingWayId")) way = w;
        if (way == null) throw new ApiServer.Refusal(sensitive ? "该运输方式不能运送敏感货物" : "运输方式不存在");
        JsonObject address = State.find(st.addresses, "Id", i(r.body, "AddressId"));
        if (address == null || i(address, "UserId") != i(user, "Id")) throw new ApiServer.Refusal("请选择收货地址");
        double total = round2(Catalog.wayPrice(way, weight) + boxFee(box, pkgs.size(), weight));
        int score = i(r.body, "Score");
        if (score < 0 || score > i(user, "_Score")) throw new ApiServer.Refusal("积分不足");
        double deduction = round2(score * d(st.data, "scorePercentage"));
        if (deduction > total) throw new ApiServer.Refusal("积分抵扣不能超过运费");
        double payable = round2(total - deduction);
        checkAmount(r, payable);

        JsonObject ship = State.entity(st.nextId());
        ship.addProperty("ShippingNo", st.number("SH"));
        ship.addProperty("UserId", i(user, "Id"));
        ship.addProperty("ShippingCompanyId", i(company, "Id"));
        ship.addProperty("ShippingCompanyName", s(company, "Name"));
        ship.addProperty("ShippingStatus", 1);
        ship.addProperty("ShippingStatuName", "待付款");
        for (String k : new String[]{"Country", "Province", "City", "Area", "StreetAddress1", "StreetAddress2", "StreetAddress3",
                "Postalcode", "PhoneNumber", "RecipientName", "IdCard"}) ship.addProperty(k, s(address, k));
        ship.addProperty("IdCardPositive", Account.fileUrl(st, s(address, "IdCardPositive")));
        ship.addProperty("IdCardOpposite", Account.fileUrl(st, s(address, "IdCardOpposite")));
        ship.addProperty("ReplenishmentStatus", 0);
        ship.addProperty("ShippingWayId", i(way, "Id"));
        ship.addProperty("ShippingWayName", s(way, "Name"));
        ship.addProperty("ShippingWayCode", s(way, "Code"));
        ship.addProperty("ShippingWayUrl", s(way, "Url"));
        ship.addProperty("TrackingNumber", "");
        ship.addProperty("IsBox", pkgs.size() > 1);
        ship.addProperty("Weight", weight);
        ship.addProperty("VolumeWeight", weight);
        ship.addProperty("TotalAmount", total);
        ship.addProperty("PayableTotalAmount", payable);
        ship.addProperty("CustomsFee", d(way, "CustomsFee"));
        ship.addProperty("LocalFee", d(way, "LocalFee"));
        ship.addProperty("Score", score);
        ship.addProperty("Note", s(r.body, "Note"));
        ship.addProperty("PackageCount", pkgs.size());
        ship.addProperty("GrabAttributeCount", items.size());
        ship.add("GrabAttributes", items);
        st.ships.add(ship);
        for (JsonObject p : pkgs) {
            p.addProperty("PackageStauts", 2);
            p.addProperty("PackageStautsName", "已提交发货");
            p.addProperty("ShippingId", i(ship, "Id"));
        }
        if (d(user, "_Balance") + 0.005 < payable) return ApiServer.fail(2, "余额不足，运单已保存为待付款，请在运单中付款");
        payShip(user, ship);
        return ApiServer.okMessage("运单已提交并付款");
    }

    private void payShip(JsonObject user, JsonObject ship) {
        if (i(ship, "Score") > i(user, "_Score")) throw new ApiServer.Refusal("积分不足");
        st.payFromBalance(user, d(ship, "PayableTotalAmount"), "运费 " + s(ship, "ShippingNo"));
        st.changeScore(user, -i(ship, "Score"), "运费抵扣 " + s(ship, "ShippingNo"));
        ship.addProperty("ShippingStatus", 2);
        ship.addProperty("ShippingStatuName", "待发货");
        State.touch(ship);
    }

    private JsonObject shipPay(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        checkBalancePayment(r);
        JsonObject ship = ownShip(user, i(r.body, "BusinessId"));
        if (!s(ship, "ShippingNo").equals(s(r.body, "BusinessNo"))) throw new ApiServer.Refusal("运单号不符");
        if (i(ship, "ShippingStatus") != 1) throw new ApiServer.Refusal("该运单不是待付款状态");
        checkAmount(r, d(ship, "PayableTotalAmount"));
        payShip(user, ship);
        return ApiServer.okMessage("付款成功");
    }

    private JsonObject shipCancel(ApiServer.Req r) {
        JsonObject ship = ownShip(st.userOf(r), i(r.body, "ShipId"));
        if (i(ship, "ShippingStatus") != 1) throw new ApiServer.Refusal("只有待付款的运单可以取消");
        ship.addProperty("ShippingStatus", 250);
        ship.addProperty("ShippingStatuName", "已取消");
        for (JsonObject p : st.packages)
            if (i(p, "ShippingId") == i(ship, "Id")) {
                p.addProperty("PackageStauts", 1);
                p.addProperty("PackageStautsName", "已入库");
                p.addProperty("ShippingId", 0);
            }
        State.touch(ship);
        return ApiServer.okMessage("运单已取消，包裹已退回仓库");
    }

    private JsonObject shipConfirm(ApiServer.Req r) {
        JsonObject ship = ownShip(st.userOf(r), i(r.body, "ShipId"));
        int status = i(ship, "ShippingStatus");
        if (status != 4 && status != 8 && status != 16) throw new ApiServer.Refusal("运单尚未发货");
        ship.addProperty("ShippingStatus", 200);
        ship.addProperty("ShippingStatuName", "已收货");
        State.touch(ship);
        return ApiServer.okMessage("已确认收货");
    }

    // ---- money ----

    private JsonObject recharge(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        String method = s(r.body, "PaymentType");
        boolean known = false;
        for (JsonElement e : st.data.getAsJsonArray("paymentMethods"))
            known |= s(e.getAsJsonObject(), "PaymentMethodName").equalsIgnoreCase(method);
        if (!known) throw new ApiServer.Refusal("不支持的支付方式：" + method);
        double amount = round2(d(r.body, "TotalAmount"));
        if (amount <= 0) throw new ApiServer.Refusal("充值金额必须大于0");
        JsonObject pay = State.entity(st.nextId());
        pay.addProperty("PaymentNo", st.number("PN"));
        pay.addProperty("UserId", i(user, "Id"));
        pay.addProperty("PaymentType", method);
        pay.addProperty("TotalAmount", amount);
        pay.addProperty("Paid", false);
        st.recharges.put(s(pay, "PaymentNo"), pay);
        JsonObject result = new JsonObject();
        result.addProperty("PaymentNo", s(pay, "PaymentNo"));
        result.addProperty("TotalAmount", amount);
        return ApiServer.ok(result);
    }

    private JsonObject replenishmentPay(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        checkBalancePayment(r);
        int id = i(r.body, "BusinessId");
        JsonObject target = null;
        for (JsonObject o : st.orders) if (id != 0 && i(o.getAsJsonObject("Replenishment"), "Id") == id) target = o;
        for (JsonObject o : st.ships) if (id != 0 && i(o.getAsJsonObject("Replenishment"), "Id") == id) target = o;
        if (target == null || i(target, "UserId") != i(user, "Id")) throw new ApiServer.Refusal("补款单不存在");
        String no = target.has("OrderNo") ? s(target, "OrderNo") : s(target, "ShippingNo");
        if (!no.equals(s(r.body, "BusinessNo"))) throw new ApiServer.Refusal("单号不符");
        if (i(target, "ReplenishmentStatus") != 2) throw new ApiServer.Refusal("该补款已支付");
        JsonObject rep = target.getAsJsonObject("Replenishment");
        st.payFromBalance(user, d(rep, "Money"), "补款 " + no);
        target.addProperty("ReplenishmentStatus", 4);
        target.addProperty(target.has("OrderNo") ? "ReplenishmentStatusName" : "ReplenishmentName", "已补款");
        if (target.has("OrderNo"))
            for (JsonElement e : target.getAsJsonArray("GrabAttrs")) {
                e.getAsJsonObject().addProperty("ProductStauts", 1);
                e.getAsJsonObject().addProperty("ReplenishmentStatus", 4);
            }
        State.touch(target);
        JsonObject result = new JsonObject();
        result.addProperty("PaymentNo", no);
        result.addProperty("TotalAmount", d(rep, "Money"));
        JsonObject reply = ApiServer.ok(result);
        reply.addProperty("Message", "补款成功");
        return reply;
    }
}
