// Stands in for the app's own server: app info, catalog (sites, countries and rates, shipping), cart, order making, product reader.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.State.b;
import static server.State.d;
import static server.State.i;
import static server.State.pub;
import static server.State.round2;
import static server.State.s;

/**
 * The product reader (GET api/Crawl/?url=) fetches the page and reads, in this order of preference:
 * <ul>
 * <li>Title: {@code <meta property="og:title" content>}, else {@code <title>}.</li>
 * <li>Price: {@code <meta property="product:price:amount">} / {@code og:price:amount}, else an element with
 * {@code itemprop="price"} (its content attribute or its text). Currency: {@code product:price:currency} /
 * {@code og:price:currency} / {@code itemprop="priceCurrency"}; it tells the site's country when the site is not in
 * the data file.</li>
 * <li>List price {@code product:original_price:amount} (default the price), freight {@code product:shipping_cost:amount}
 * (default 0), weight in grams {@code product:weight:value} (default 0), stock {@code product:quantity} (default 99).</li>
 * <li>Pictures: every {@code og:image} (the first is the cover).</li>
 * <li>Shop: {@code og:site_name} (else the host), the page's origin, {@code <link rel="icon">}.</li>
 * <li>Options: elements with {@code data-sku-type="Colour" data-prop-id="1:1" data-prop-name="Red" [data-picture]}
 * (grouped by type in page order) and SKUs {@code data-sku="ID" data-props="1:1;2:3" data-price [data-freight]
 * [data-quantity] [data-selected]} (data-selected bare or not "false" preselects); without a page price the lowest SKU price is the price.</li>
 * </ul>
 * api/Crawl/?isCheck=true&url= answers Body=true when a pattern of api/MapData (data file "productPatterns") is found in
 * the URL.
 */
final class Catalog {
    private final State st;

    Catalog(State st) { this.st = st; }

    void register(Map<String, ApiServer.Handler> m) {
        m.put("app/login/methods", r -> ApiServer.list(st.data.getAsJsonArray("loginMethods").deepCopy()));
        m.put("app/payment/methods", r -> ApiServer.list(st.data.getAsJsonArray("paymentMethods").deepCopy()));
        m.put("app/info", r -> ApiServer.ok(st.data.getAsJsonObject("app").deepCopy()));
        m.put("catelog/categories", r -> ApiServer.list(st.data.getAsJsonArray("categories").deepCopy()));
        m.put("catelog/position", r -> ApiServer.list(positions()));
        m.put("catelog/countries", r -> ApiServer.list(rates(s(r.body, "CurrencyCode"))));
        m.put("catelog/country", this::country);
        m.put("cart/count", r -> ApiServer.ok(new com.google.gson.JsonPrimitive(userCart(st.userOf(r)).size())));
        m.put("cart/modify", this::cartModify);
        m.put("cart/list", this::cartList);
        m.put("cart/remove", this::cartRemove);
        m.put("catelog/shipcompany/default", this::defaultCompanies);
        m.put("catelog/shipcompanies", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : companies()) if (i(c, "CountryId") == i(r.body, "CountryId")) out.add(firm(c));
            return ApiServer.list(out);
        });
        m.put("order/save", this::orderSave);
    }

    // ---- countries and rates ----

    /** The countries with the rate of their currency in {@code currency} (the data holds rates to the app's currency). */
    JsonArray rates(String currency) {
        String base = s(st.data.getAsJsonObject("app"), "CurrencyCode");
        double divisor = 1;
        if (!currency.isEmpty() && !currency.equalsIgnoreCase(base)) {
            JsonObject c = countryBy("CurrencyCode", currency);
            if (c == null) throw new ApiServer.Refusal("不支持的币种：" + currency);
            divisor = d(c, "Rate");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("Rate", Math.round(d(c, "Rate") / divisor * 10000) / 10000.0);
            out.add(c);
        }
        return out;
    }

    private JsonObject countryBy(String key, Object value) {
        for (JsonElement e : st.data.getAsJsonArray("countries"))
            if (s(e.getAsJsonObject(), key).equalsIgnoreCase(String.valueOf(value))) return e.getAsJsonObject();
        return null;
    }

    double rateOf(int countryId) {
        JsonObject c = countryBy("Id", countryId);
        if (c == null) throw new ApiServer.Refusal("不支持的国家：" + countryId);
        return d(c, "Rate");
    }

    private JsonObject country(ApiServer.Req r) {
        String host = bare(s(r.body, "Host"));
        int countryId = 0;
        JsonObject site = siteByHost(host);
        String currency = st.hostCurrency.getOrDefault(host, st.hostCurrency.get(host.replaceFirst(":\\d+$", "")));
        if (site != null) countryId = i(site, "CountryId");
        else if (currency != null) {
            JsonObject c = countryBy("CurrencyCode", currency);
            if (c != null) countryId = i(c, "Id");
        }
        if (countryId == 0) throw new ApiServer.Refusal("暂不支持该网站：" + s(r.body, "Host"));
        for (JsonElement e : rates(s(r.body, "CurrencyCode")))
            if (i(e.getAsJsonObject(), "Id") == countryId) return ApiServer.ok(e);
        throw new ApiServer.Refusal("该网站所在国家暂不支持");
    }

    /** Host without scheme, path and leading "www.". */
    static String bare(String hostOrUrl) {
        String h = hostOrUrl.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("[/?#].*$", "").toLowerCase();
        return h.startsWith("www.") ? h.substring(4) : h;
    }

    private JsonObject siteByHost(String host) {
        if (host.isEmpty()) return null;
        for (JsonElement c : st.data.getAsJsonArray("categories"))
            for (JsonElement w : c.getAsJsonObject().getAsJsonArray("WebSites")) {
                String h = bare(s(w.getAsJsonObject(), "Url"));
                if (host.equals(h) || host.endsWith("." + h)) return w.getAsJsonObject();
            }
        return null;
    }

    /** The city picker tree; ids, parents and levels are given on the way out. */
    private JsonArray positions() {
        JsonArray tree = st.data.getAsJsonArray("positions").deepCopy();
        number(tree, 0, 1, new int[]{1});
        return tree;
    }

    private static void number(JsonArray level, int parent, int type, int[] next) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("Id", next[0]++);
            o.addProperty("ParentId", parent);
            o.addProperty("Type", type);
            if (!o.has("Zip")) o.addProperty("Zip", "");
            if (!o.has("Children")) o.add("Children", new JsonArray());
            number(o.getAsJsonArray("Children"), i(o, "Id"), type + 1, next);
        }
    }

    // ---- shipping companies and ways ----

    List<JsonObject> companies() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("shipCompanies")) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject company(int id) {
        for (JsonObject c : companies()) if (i(c, "Id") == id) return c;
        throw new ApiServer.Refusal("物流公司不存在：" + id);
    }

    /** FirmModel: the company without its ways and box, with its default way. */
    private JsonObject firm(JsonObject c) {
        JsonObject f = c.deepCopy();
        f.remove("Ways");
        f.remove("Box");
        JsonObject def = null;
        for (JsonElement w : c.getAsJsonArray("Ways")) {
            if (def == null || b(w.getAsJsonObject(), "IsDefault")) def = w.getAsJsonObject();
            if (b(w.getAsJsonObject(), "IsDefault")) break;
        }
        if (def != null) {
            JsonObject way = def.deepCopy();
            way.addProperty("ShippingCompanyId", i(c, "Id"));
            if (i(way, "WayType") != 4) {
                way.addProperty("Price", d(way, "FirstWeightPrice"));
                way.addProperty("Weight", i(way, "FirstWeight"));
            }
            f.add("ShippingWayDefault", way);
        }
        return f;
    }

    /** Price of a way for a weight in grams: WayType 2 first weight + started continued units, 4 Price per Weight grams. */
    static double wayPrice(JsonObject way, int weight) {
        int type = i(way, "WayType");
        if (type == 2) {
            int first = i(way, "FirstWeight"), cont = Math.max(1, i(way, "ContinuedWeight"));
            if (weight <= first) return round2(d(way, "FirstWeightPrice"));
            int units = (weight - first + cont - 1) / cont;
            return round2(d(way, "FirstWeightPrice") + units * d(way, "ContinuedWeightPrice"));
        }
        if (type == 4) {
            int unit = Math.max(1, i(way, "Weight"));
            return round2(Math.max(1, (weight + unit - 1) / unit) * d(way, "Price"));
        }
        return round2(d(way, "Price"));
    }

    private JsonObject defaultCompanies(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (int countryId : State.ints(r.body, "CountryIds")) {
            JsonObject pick = null;
            for (JsonObject c : companies()) {
                if (i(c, "CountryId") != countryId) continue;
                if (pick == null || b(c, "IsDefault")) pick = c;
                if (b(c, "IsDefault")) break;
            }
            if (pick == null) {
                JsonObject country = countryBy("Id", countryId);
                throw new ApiServer.Refusal("暂无从" + (country == null ? countryId : s(country, "Name")) + "发货的物流公司");
            }
            JsonObject cf = new JsonObject();
            cf.addProperty("CountryId", countryId);
            cf.add("ShippingCompany", firm(pick));
            out.add(cf);
        }
        return ApiServer.list(out);
    }

    // ---- cart ----

    List<JsonObject> userCart(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.cart) if (i(g, "_UserId") == i(user, "Id")) out.add(g);
        return out;
    }

    private static final String[] CART_KEYS = {"Quantity", "Length", "Width", "Height", "Note", "OriginalCurrencyCode",
            "OriginalCurrencySign", "CountryId", "WebSiteId", "StoreUrl", "StoreLogo", "StoreName", "SiteName", "UnitPrice",
            "Weight", "Url", "Name", "ExpressFee", "OriginalPrice", "SkuId", "Sku", "Cover", "Pictures",
            "AttributeDescription", "IsSensitive"};

    private JsonObject cartModify(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        JsonObject in = r.body.has("GrabAttr") && r.body.get("GrabAttr").isJsonObject() ? r.body.getAsJsonObject("GrabAttr") : null;
        if (in == null) throw new ApiServer.Refusal("缺少商品信息");
        if (s(in, "Url").isEmpty()) throw new ApiServer.Refusal("请填写商品链接");
        if (d(in, "OriginalPrice") <= 0) throw new ApiServer.Refusal("请填写商品价格");
        if (i(in, "Quantity") < 1) throw new ApiServer.Refusal("商品数量至少为1");
        if (d(in, "ExpressFee") < 0) throw new ApiServer.Refusal("运费不能为负数");
        double rate = rateOf(i(in, "CountryId"));
        JsonObject item;
        if (i(in, "Id") != 0) {
            item = State.find(userCart(user), "Id", i(in, "Id"));
            if (item == null) throw new ApiServer.Refusal("购物车中没有该商品");
        } else {
            item = null;
            for (JsonObject g : userCart(user))
                if (s(g, "Url").equals(s(in, "Url")) && s(g, "SkuId").equals(s(in, "SkuId")) && s(g, "Sku").equals(s(in, "Sku"))
                        && i(g, "CountryId") == i(in, "CountryId")) item = g;
            if (item != null) {
                in = in.deepCopy();
                in.addProperty("Quantity", i(item, "Quantity") + i(in, "Quantity"));
            } else {
                item = State.entity(st.nextId());
                item.addProperty("_UserId", i(user, "Id"));
                item.addProperty("GrabAttributeNo", st.number("GA"));
                if (r.body.has("RebateKey")) item.addProperty("_RebateKey", s(r.body, "RebateKey"));
                st.cart.add(item);
            }
        }
        for (String k : CART_KEYS) if (in.has(k)) item.add(k, in.get(k));
        if (s(item, "StoreName").isEmpty()) item.addProperty("StoreName", bare(s(item, "StoreUrl").isEmpty() ? s(item, "Url") : s(item, "StoreUrl")));
        JsonObject app = st.data.getAsJsonObject("app");
        item.addProperty("CurrencyCode", s(app, "CurrencyCode"));
        item.addProperty("CurrencySign", s(app, "CurrencySign"));
        item.addProperty("Rate", rate);
        item.addProperty("Price", round2(d(item, "OriginalPrice") * rate));
        State.touch(item);
        return ApiServer.okMessage("已加入购物车");
    }

    private JsonObject cartList(ApiServer.Req r) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject g : userCart(st.userOf(r))) {
            String key = s(g, "StoreName") + "\n" + s(g, "StoreUrl");
            JsonObject store = stores.computeIfAbsent(key, k -> {
                JsonObject c = new JsonObject();
                c.addProperty("Title", s(g, "StoreName"));
                c.addProperty("StoreUrl", s(g, "StoreUrl"));
                c.add("GrabAttrs", new JsonArray());
                return c;
            });
            store.getAsJsonArray("GrabAttrs").add(pub(g));
        }
        return ApiServer.list(State.pubAll(stores.values()));
    }

    private JsonObject cartRemove(ApiServer.Req r) {
        JsonObject item = State.find(userCart(st.userOf(r)), "Id", i(r.body, "GrabAttributeId"));
        if (item == null) throw new ApiServer.Refusal("购物车中没有该商品");
        st.cart.remove(item);
        return ApiServer.okMessage("已删除");
    }

    // ---- orders from the cart ----

    /** One store's goods at the app's currency: each unit rounded, plus the highest freight of the store. */
    double storeTotal(List<JsonObject> items) {
        double goods = 0, freight = 0, rate = 0;
        for (JsonObject g : items) {
            rate = rateOf(i(g, "CountryId"));
            goods += round2(d(g, "OriginalPrice") * rate) * i(g, "Quantity");
            freight = Math.max(freight, d(g, "ExpressFee") * rate);
        }
        return round2(goods + round2(freight));
    }

    private JsonObject orderSave(ApiServer.Req r) {
        JsonObject user = st.userOf(r);
        if (i(r.body, "PaymentType") != 1) throw new ApiServer.Refusal("不支持的支付方式");
        String phone = s(r.body, "Phone");
        if (s(user, "Phone").isEmpty() && !phone.matches("1\\d{10}")) throw new ApiServer.Refusal("请填写正确的手机号");
        List<JsonObject> cart = userCart(user);
        List<JsonObject> made = new ArrayList<>();
        List<List<JsonObject>> groups = new ArrayList<>();
        double total = 0;
        JsonElement save = r.body.get("SaveGrab");
        if (save == null || !save.isJsonArray() || save.getAsJsonArray().size() == 0) throw new ApiServer.Refusal("请选择要结算的商品");
        for (JsonElement e : save.getAsJsonArray()) {
            JsonObject byCompany = e.getAsJsonObject();
            JsonObject company = company(i(byCompany, "ShipComapnyId"));
            for (JsonElement idsEl : byCompany.getAsJsonArray("GrabAttrs")) {
                List<JsonObject> items = new ArrayList<>();
                for (int id : State.ints(idsEl.getAsJsonObject(), "Ids")) {
                    JsonObject g = State.find(cart, "Id", id);
                    if (g == null || items.contains(g)) throw new ApiServer.Refusal("购物车已变化，请刷新后重试");
                    items.add(g);
                }
                if (items.isEmpty()) continue;
                double amount = storeTotal(items);
                total += amount;
                JsonObject order = State.entity(st.nextId());
                order.addProperty("OrderNo", st.number("SO"));
                order.addProperty("UserId", i(user, "Id"));
                order.addProperty("Title", s(items.get(0), "StoreName"));
                order.addProperty("OrderStatus", 1);
                order.addProperty("OrderStatusName", "待付款");
                order.addProperty("ReplenishmentStatus", 0);
                order.addProperty("TotalAmount", amount);
                order.addProperty("PayableTotalAmount", amount);
                order.addProperty("ShippingCompanyId", i(company, "Id"));
                order.addProperty("ShippingCompanyName", s(company, "Name"));
                order.addProperty("Note", "");
                if (!phone.isEmpty()) order.addProperty("_Phone", phone);
                double freight = 0;
                JsonArray attrs = new JsonArray();
                for (JsonObject g : items) {
                    JsonObject a = pub(g);
                    a.addProperty("OrderId", i(order, "Id"));
                    a.addProperty("ProductStauts", 1);
                    a.addProperty("ProductStautName", "待采购");
                    freight = Math.max(freight, d(g, "ExpressFee") * d(g, "Rate"));
                    attrs.add(a);
                }
                order.addProperty("ExpressFee", round2(freight));
                order.add("GrabAttrs", attrs);
                made.add(order);
                groups.add(items);
            }
        }
        total = round2(total);
        if (Math.abs(total - d(r.body, "TotalAmount")) > 0.05)
            throw new ApiServer.Refusal("订单金额已变化（应付 " + total + "），请刷新购物车");
        for (List<JsonObject> items : groups) st.cart.removeAll(items);
        st.orders.addAll(made);
        JsonObject result = new JsonObject();
        result.addProperty("PaymentNo", made.isEmpty() ? "" : s(made.get(0), "OrderNo"));
        result.addProperty("TotalAmount", total);
        if (d(user, "_Balance") + 0.005 < total) {
            return ApiServer.fail(2, "余额不足，订单已保存为待付款，请在“我的订单”中付款");
        }
        for (JsonObject order : made) Orders.payOrder(st, user, order);
        return ApiServer.ok(result);
    }

    // ---- product reader (catalog host) ----

    JsonObject crawl(String url, boolean check) {
        if (url == null || url.isEmpty()) return ApiServer.get(1, "缺少商品链接", null);
        if (check) {
            for (JsonElement p : st.data.getAsJsonArray("productPatterns"))
                if (Pattern.compile(p.getAsString()).matcher(url).find())
                    return ApiServer.get(0, "", new com.google.gson.JsonPrimitive(true));
            return ApiServer.get(0, "", new com.google.gson.JsonPrimitive(false));
        }
        String html;
        URL page;
        try {
            // a link without a scheme (an app link's "host/path") is read as an http page
            page = new URL(url.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? url : "http://" + url);
            HttpURLConnection c = (HttpURLConnection) page.openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setInstanceFollowRedirects(true);
            c.setRequestProperty("User-Agent", "Mozilla/5.0 (product reader)");
            if (c.getResponseCode() >= 400) return ApiServer.get(1, "商品页面无法打开（HTTP " + c.getResponseCode() + "）", null);
            byte[] bytes = ApiServer.readAll(c.getInputStream());
            page = c.getURL();
            Charset cs = StandardCharsets.UTF_8;
            Matcher cm = Pattern.compile("(?i)charset=[\"']?([\\w-]+)").matcher(String.valueOf(c.getContentType()));
            if (!cm.find()) cm = Pattern.compile("(?i)<meta[^>]*charset=[\"']?([\\w-]+)").matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            else cm.reset();
            if (cm.find()) try { cs = Charset.forName(cm.group(1)); } catch (RuntimeException ignored) { }
            html = new String(bytes, cs);
        } catch (Exception e) {
            return ApiServer.get(1, "商品页面无法打开：" + e.getMessage(), null);
        }
        JsonObject product = read(html, page, url);
        if (product == null) return ApiServer.get(2, "未能识别该页面的商品信息", null);
        return ApiServer.get(0, "", product);
    }

    private static final Pattern TAG = Pattern.compile("<([a-zA-Z][\\w-]*)((?:\\s+[^>]*?)?)\\s*/?>");
    private static final Pattern ATTR = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");

    private JsonObject read(String html, URL page, String url) {
        Map<String, List<String>> meta = new HashMap<>();
        List<Map<String, String>> skuProps = new ArrayList<>(), skus = new ArrayList<>();
        String icon = "";
        Matcher t = TAG.matcher(html);
        while (t.find()) {
            Map<String, String> a = new HashMap<>();
            Matcher am = ATTR.matcher(t.group(2));
            while (am.find()) a.put(am.group(1).toLowerCase(), unescape(am.group(2) != null ? am.group(2) : am.group(3) != null ? am.group(3) : am.group(4)));
            a.put("_tag", t.group(2));
            String tag = t.group(1).toLowerCase();
            String key = a.containsKey("property") ? a.get("property") : a.containsKey("name") ? a.get("name") : a.get("itemprop");
            if (key != null && a.containsKey("content") && (tag.equals("meta") || a.containsKey("itemprop")))
                meta.computeIfAbsent(key.toLowerCase(), k -> new ArrayList<>()).add(a.get("content").trim());
            if (tag.equals("link") && String.valueOf(a.get("rel")).toLowerCase().contains("icon") && a.containsKey("href")) icon = a.get("href");
            if (a.containsKey("data-sku-type") && a.containsKey("data-prop-id")) skuProps.add(a);
            if (a.containsKey("data-sku")) skus.add(a);
        }
        String title = first(meta, "og:title");
        if (title.isEmpty()) {
            Matcher m = Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
            if (m.find()) title = unescape(m.group(1).replaceAll("\\s+", " ").trim());
        }
        String priceText = first(meta, "product:price:amount", "og:price:amount", "price");
        if (priceText.isEmpty()) {
            Matcher m = Pattern.compile("(?is)<[a-z][^>]*itemprop=[\"']price[\"'][^>]*>([^<]*)<").matcher(html);
            if (m.find()) priceText = m.group(1);
        }
        double price = num(priceText);
        String currency = first(meta, "product:price:currency", "og:price:currency", "pricecurrency").toUpperCase();

        JsonArray skuList = new JsonArray();
        double low = Double.MAX_VALUE, high = 0;
        for (Map<String, String> a : skus) {
            JsonObject sku = new JsonObject();
            sku.addProperty("SkuId", a.get("data-sku"));
            double p = num(a.get("data-price"));
            sku.addProperty("Price", p);
            sku.addProperty("Freight", num(a.get("data-freight")));
            sku.addProperty("Quantity", a.containsKey("data-quantity") ? (int) num(a.get("data-quantity")) : 99);
            boolean selected = Pattern.compile("(?i)\\bdata-selected\\b(?!\\s*=\\s*[\"']?false)").matcher(a.get("_tag")).find();
            sku.addProperty("Selected", selected);
            sku.addProperty("IsSelected", selected);
            JsonArray ids = new JsonArray();
            for (String id : String.valueOf(a.get("data-props")).split(";")) if (!id.trim().isEmpty()) ids.add(id.trim());
            sku.add("PropIds", ids);
            skuList.add(sku);
            low = Math.min(low, p);
            high = Math.max(high, p);
        }
        if (skuList.size() == 0) low = high = price;
        else if (price <= 0) price = low;
        if (title.isEmpty() && price <= 0) return null;

        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (Map<String, String> a : skuProps) {
            JsonObject type = types.computeIfAbsent(a.get("data-sku-type"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("TypeName", k);
                o.add("SkuProperties", new JsonArray());
                return o;
            });
            JsonObject prop = new JsonObject();
            prop.addProperty("PropId", a.get("data-prop-id"));
            prop.addProperty("PropertieName", a.containsKey("data-prop-name") ? a.get("data-prop-name") : a.get("data-prop-id"));
            String pic = a.containsKey("data-picture") ? resolve(page, a.get("data-picture")) : "";
            prop.addProperty("Picture", pic);
            prop.addProperty("Thumbnail", pic);
            prop.add("ImageSets", images(pic.isEmpty() ? List.of() : List.of(pic)));
            type.getAsJsonArray("SkuProperties").add(prop);
        }
        JsonArray skuClasses = new JsonArray();
        types.values().forEach(skuClasses::add);

        List<String> pictures = new ArrayList<>();
        for (String p : meta.getOrDefault("og:image", List.of())) pictures.add(resolve(page, p));
        String origin = page.getProtocol() + "://" + page.getAuthority();
        String host = bare(page.getAuthority());
        if (!currency.isEmpty()) {
            st.hostCurrency.put(host, currency);
            st.hostCurrency.put(bare(page.getHost()), currency);
        }

        JsonObject shop = new JsonObject();
        String siteName = first(meta, "og:site_name");
        shop.addProperty("Name", siteName.isEmpty() ? host : siteName);
        shop.addProperty("Url", origin);
        shop.addProperty("Logo", icon.isEmpty() ? "" : resolve(page, icon));
        JsonObject site = siteByHost(host);
        if (site == null) {
            site = new JsonObject();
            site.addProperty("Name", shop.get("Name").getAsString());
            site.addProperty("Url", origin);
        } else site = site.deepCopy();

        JsonObject p = new JsonObject();
        p.addProperty("Title", title);
        p.addProperty("Url", url);
        p.addProperty("Picture", pictures.isEmpty() ? "" : pictures.get(0));
        p.add("ImageSets", images(pictures));
        p.addProperty("Price", price);
        String list = first(meta, "product:original_price:amount");
        p.addProperty("ListPrice", list.isEmpty() ? price : num(list));
        p.addProperty("LowestPrice", low);
        p.addProperty("HighestPrice", high);
        p.addProperty("Freight", num(first(meta, "product:shipping_cost:amount")));
        p.addProperty("Weight", (int) num(first(meta, "product:weight:value")));
        String qty = first(meta, "product:quantity");
        p.addProperty("Quantity", qty.isEmpty() ? 99 : (int) num(qty));
        p.addProperty("CurrencyCode", currency);
        p.add("Shop", shop);
        p.add("Site", site);
        p.add("SkuClasses", skuClasses);
        p.add("Skus", skuList);
        return p;
    }

    private static JsonArray images(List<String> urls) {
        JsonArray a = new JsonArray();
        for (String u : urls) {
            JsonObject o = new JsonObject();
            o.addProperty("LargeImage", u);
            o.addProperty("ThumbnailImage", u);
            a.add(o);
        }
        return a;
    }

    private static String first(Map<String, List<String>> meta, String... keys) {
        for (String k : keys) {
            List<String> v = meta.get(k);
            if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) return v.get(0);
        }
        return "";
    }

    private static double num(String text) {
        if (text == null) return 0;
        Matcher m = Pattern.compile("\\d[\\d,]*(\\.\\d+)?").matcher(text);
        return m.find() ? Double.parseDouble(m.group().replace(",", "")) : 0;
    }

    private static String resolve(URL page, String href) {
        try { return URI.create(page.toString()).resolve(href.trim()).toString(); } catch (RuntimeException e) { return href; }
    }

    private static String unescape(String s) {
        Matcher m = Pattern.compile("&#(x?)([0-9a-fA-F]+);").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(
                new String(Character.toChars(Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16)))));
        m.appendTail(sb);
        return sb.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
