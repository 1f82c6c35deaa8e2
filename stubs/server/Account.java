// Stands in for the app's own server: users, SMS codes, login and binding, user centre, addresses and uploaded pictures.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.State.b;
import static server.State.i;
import static server.State.pub;
import static server.State.s;

/** Passwords, balance and points are kept on the user under "_" keys; every SMS code is kept until used (see lastCode). */
final class Account {
    private final State st;

    Account(State st) { this.st = st; }

    void register(Map<String, ApiServer.Handler> m) {
        m.put("user/send/message", r -> sendCode(phone(r.body, "Phone")));
        m.put("user/password/forget", r -> {
            String phone = phone(r.body, "Phone");
            if (st.userByPhone(phone) == null) throw new ApiServer.Refusal("该手机号未注册");
            return sendCode(phone);
        });
        m.put("user/register", this::registerUser);
        m.put("user/login", r -> {
            String phone = phone(r.body, "Phone");
            JsonObject u = st.userByPhone(phone);
            if (u == null) throw new ApiServer.Refusal("该手机号未注册");
            if (s(r.body, "Password").isEmpty() || !s(r.body, "Password").equals(s(u, "_Password")))
                throw new ApiServer.Refusal("密码错误");
            return ApiServer.ok(pub(u));
        });
        m.put("user/third/login", this::thirdLogin);
        m.put("user/password/reset", r -> {
            String phone = phone(r.body, "Phone");
            JsonObject u = st.userByPhone(phone);
            if (u == null) throw new ApiServer.Refusal("该手机号未注册");
            String password = password(r.body, "NewPassword");
            useCode(phone, s(r.body, "Authcode"));
            u.addProperty("_Password", password);
            State.touch(u);
            return ApiServer.okMessage("密码已重置");
        });
        m.put("user/password/modify", r -> {
            JsonObject u = st.userOf(r);
            if (s(u, "_Password").isEmpty()) throw new ApiServer.Refusal("请先绑定手机号并设置密码");
            if (!s(u, "_Password").equals(s(r.body, "OldPassword"))) throw new ApiServer.Refusal("原密码错误");
            u.addProperty("_Password", password(r.body, "NewPassword"));
            State.touch(u);
            return ApiServer.okMessage("密码已修改");
        });
        m.put("user/center", this::center);
        m.put("user/nickname/modify", r -> {
            JsonObject u = st.userOf(r);
            String name = s(r.body, "NickName");
            if (name.isEmpty()) throw new ApiServer.Refusal("昵称不能为空");
            if (name.getBytes(java.nio.charset.Charset.forName("GBK")).length > 32) throw new ApiServer.Refusal("昵称太长");
            u.addProperty("NickName", name);
            State.touch(u);
            return ApiServer.okMessage("昵称已修改");
        });
        m.put("user/bind/list", r -> {
            JsonObject u = st.userOf(r);
            JsonObject model = new JsonObject();
            model.addProperty("Phone", s(u, "Phone"));
            model.addProperty("IsBindPhone", !s(u, "Phone").isEmpty());
            model.add("Binds", State.pubAll(bindsOf(u)));
            return ApiServer.ok(model);
        });
        m.put("user/bind", r -> r.body.has("LoginId") ? bindThird(r) : bindPhone(r));
        m.put("user/address/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : addressesOf(st.userOf(r))) out.add(addressOut(a));
            return ApiServer.list(out);
        });
        m.put("user/address/default", r -> {
            for (JsonObject a : addressesOf(st.userOf(r))) if (b(a, "IsDefault")) return ApiServer.ok(addressOut(a));
            return ApiServer.ok();
        });
        m.put("user/address/modify", this::addressModify);
        m.put("user/address/del", this::addressDelete);
        m.put("media/face/modify", r -> {
            JsonObject u = st.user(parseInt(r.fields.get("UserId")));
            u.addProperty("Face", keep(r, "Face"));
            State.touch(u);
            return ApiServer.ok(pub(u));
        });
        m.put("media/image/upload", r -> {
            JsonObject photo = new JsonObject();
            photo.addProperty("File", keep(r, r.files.containsKey("Face") ? "Face" : r.files.keySet().stream().findFirst().orElse("Face")));
            return ApiServer.ok(photo);
        });
    }

    // ---- checks ----

    private static String phone(JsonObject body, String key) {
        String phone = s(body, key);
        if (phone.isEmpty()) throw new ApiServer.Refusal("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiServer.Refusal("手机号格式不正确");
        return phone;
    }

    private static String password(JsonObject body, String key) {
        String p = s(body, key);
        if (p.length() < 6 || p.length() > 20) throw new ApiServer.Refusal("密码长度应为6-20位");
        return p;
    }

    private JsonObject sendCode(String phone) {
        // The code is only drawn and kept in st.codes for this phone, replacing any code sent
        // before. No SMS goes out, unlike the real server, which texts the code to the user. Tests
        // read the code back through ApiServer.lastCode.
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.codes.put(phone, code);
        return ApiServer.okMessage("验证码已发送");
    }

    private void useCode(String phone, String code) {
        String sent = st.codes.get(phone);
        if (sent == null) throw new ApiServer.Refusal("请先获取验证码");
        if (!sent.equals(code)) throw new ApiServer.Refusal("验证码错误");
        st.codes.remove(phone);
    }

    private static int parseInt(String v) {
        try { return Integer.parseInt(v == null ? "" : v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    // ---- users ----

    private JsonObject newUser(String phone, String nickName, String face) {
        JsonObject u = State.entity(st.nextId());
        u.addProperty("Phone", phone);
        u.addProperty("Face", face);
        u.addProperty("NickName", nickName);
        u.addProperty("_Password", "");
        u.addProperty("_Balance", 0.0);
        u.addProperty("_Score", 0);
        st.users.put(i(u, "Id"), u);
        st.sysmsg(i(u, "Id"), "欢迎加入", "欢迎 " + nickName + "！把想买的商品链接贴进来，我们替您购买并寄回。");
        return u;
    }

    private JsonObject registerUser(ApiServer.Req r) {
        String phone = phone(r.body, "Phone");
        if (st.userByPhone(phone) != null) throw new ApiServer.Refusal("该手机号已注册");
        String password = password(r.body, "Password");
        useCode(phone, s(r.body, "Authcode"));
        JsonObject u = newUser(phone, "用户" + phone.substring(7), "");
        u.addProperty("_Password", password);
        return ApiServer.ok(pub(u));
    }

    private int loginTypeId(String name) {
        for (JsonElement e : st.data.getAsJsonArray("loginMethods"))
            if (s(e.getAsJsonObject(), "LoginModeName").equalsIgnoreCase(name)) return i(e.getAsJsonObject(), "Id");
        throw new ApiServer.Refusal("不支持的登录方式：" + name);
    }

    private String loginTypeName(int id) {
        for (JsonElement e : st.data.getAsJsonArray("loginMethods"))
            if (i(e.getAsJsonObject(), "Id") == id) return s(e.getAsJsonObject(), "LoginModeName");
        throw new ApiServer.Refusal("不支持的登录方式：" + id);
    }

    private JsonObject bindOf(int type, String loginId) {
        for (JsonObject bind : st.binds) if (i(bind, "LoginType") == type && s(bind, "LoginId").equals(loginId)) return bind;
        return null;
    }

    private List<JsonObject> bindsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bind : st.binds) if (i(bind, "_UserId") == i(u, "Id")) out.add(bind);
        return out;
    }

    private JsonObject addBind(JsonObject u, int type, String loginId, String nickName) {
        JsonObject bind = State.entity(st.nextId());
        bind.addProperty("_UserId", i(u, "Id"));
        bind.addProperty("LoginType", type);
        bind.addProperty("LoginTypeName", loginTypeName(type));
        bind.addProperty("LoginId", loginId);
        bind.addProperty("NickName", nickName);
        st.binds.add(bind);
        return bind;
    }

    private JsonObject thirdLogin(ApiServer.Req r) {
        String loginId = s(r.body, "LoginId");
        if (loginId.isEmpty()) throw new ApiServer.Refusal("第三方授权失败");
        int type = loginTypeId(s(r.body, "LoginType"));
        JsonObject bind = bindOf(type, loginId);
        JsonObject u;
        if (bind != null) {
            u = st.user(i(bind, "_UserId"));
        } else {
            String nick = s(r.body, "NickName");
            u = newUser("", nick.isEmpty() ? "微信用户" : nick, s(r.body, "face"));
            addBind(u, type, loginId, nick);
        }
        JsonObject reply = ApiServer.ok(pub(u));
        reply.addProperty("Message", "登录成功");
        return reply;
    }

    private JsonObject bindThird(ApiServer.Req r) {
        JsonObject u = st.userOf(r);
        int type = i(r.body, "LoginType");
        loginTypeName(type);
        String loginId = s(r.body, "LoginId");
        if (loginId.isEmpty()) throw new ApiServer.Refusal("第三方授权失败");
        JsonObject other = bindOf(type, loginId);
        if (other != null && i(other, "_UserId") != i(u, "Id")) throw new ApiServer.Refusal("该微信已绑定其他账号");
        JsonObject mine = null;
        for (JsonObject bind : bindsOf(u)) if (i(bind, "LoginType") == type) mine = bind;
        if (mine == null) mine = addBind(u, type, loginId, s(r.body, "NickName"));
        mine.addProperty("LoginId", loginId);
        mine.addProperty("NickName", s(r.body, "NickName"));
        State.touch(mine);
        return ApiServer.okMessage("绑定成功");
    }

    private JsonObject bindPhone(ApiServer.Req r) {
        JsonObject u = st.userOf(r);
        String phone = phone(r.body, "Phone");
        JsonObject owner = st.userByPhone(phone);
        if (owner != null) throw new ApiServer.Refusal(owner == u ? "已绑定该手机号" : "该手机号已被其他账号使用");
        int op = i(r.body, "OperationType");
        String password = null;
        if (op == 4) {
            if (!s(u, "Phone").isEmpty()) throw new ApiServer.Refusal("已绑定手机号，请使用更换手机");
            password = password(r.body, "Password");
        } else if (op == 8) {
            if (s(u, "Phone").isEmpty()) throw new ApiServer.Refusal("尚未绑定手机号");
        } else throw new ApiServer.Refusal("不支持的操作");
        useCode(phone, s(r.body, "Authcode"));
        u.addProperty("Phone", phone);
        if (password != null) u.addProperty("_Password", password);
        State.touch(u);
        return ApiServer.okMessage("手机号已绑定");
    }

    private JsonObject center(ApiServer.Req r) {
        JsonObject u = st.userOf(r);
        int id = i(u, "Id");
        int orders = 0, packages = 0, ships = 0, sys = 0, talk = 0;
        for (JsonObject o : st.orders) if (i(o, "UserId") == id && (i(o, "OrderStatus") == 1 || i(o, "OrderStatus") == 2)) orders++;
        for (JsonObject p : st.packages) if (i(p, "UserId") == id && i(p, "PackageStauts") == 1) packages++;
        for (JsonObject s : st.ships) if (i(s, "UserId") == id && i(s, "ShippingStatus") < 200) ships++;
        for (JsonObject m : st.sysmsgs) if (i(m, "_UserId") == id && !b(m, "_Read")) sys++;
        for (JsonObject m : st.talkMsgs) if (i(m, "ReceiverId") == id && i(m, "MsgStatus") == 2) talk++;
        JsonObject c = new JsonObject();
        c.addProperty("Balance", State.d(u, "_Balance"));
        c.addProperty("Score", i(u, "_Score"));
        c.addProperty("OrderCount", orders);
        c.addProperty("PackageCount", packages);
        c.addProperty("ShippingCount", ships);
        c.addProperty("SysMsgCount", sys);
        c.addProperty("TalkMsgCount", talk);
        return ApiServer.ok(c);
    }

    // ---- addresses ----

    private List<JsonObject> addressesOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.addresses) if (i(a, "UserId") == i(u, "Id")) out.add(a);
        return out;
    }

    /** Kept pictures are stored by path ("/files/..."), answered as full URLs. */
    static String fileUrl(State st, String pathOrUrl) {
        return pathOrUrl.startsWith("/files/") ? st.server.baseUrl() + pathOrUrl.substring(1) : pathOrUrl;
    }

    private JsonObject addressOut(JsonObject a) {
        JsonObject o = pub(a);
        o.addProperty("IdCardPositive", fileUrl(st, s(a, "IdCardPositive")));
        o.addProperty("IdCardOpposite", fileUrl(st, s(a, "IdCardOpposite")));
        return o;
    }

    private static final String[] ADDRESS_KEYS = {"Country", "Province", "City", "Area", "RecipientName", "PhoneNumber",
            "Postalcode", "StreetAddress1", "StreetAddress2", "StreetAddress3", "IdCard", "IdCardPositive", "IdCardOpposite"};

    private JsonObject addressModify(ApiServer.Req r) {
        JsonObject in = r.body.has("Address") && r.body.get("Address").isJsonObject() ? r.body.getAsJsonObject("Address") : null;
        if (in == null) throw new ApiServer.Refusal("缺少地址信息");
        JsonObject u = st.user(i(in, "UserId") != 0 ? i(in, "UserId") : i(r.body, "UserId"));
        if (s(in, "RecipientName").isEmpty()) throw new ApiServer.Refusal("请填写收货人");
        if (!s(in, "PhoneNumber").matches("1\\d{10}")) throw new ApiServer.Refusal("请填写正确的手机号");
        if (s(in, "Province").isEmpty() || s(in, "StreetAddress1").isEmpty()) throw new ApiServer.Refusal("请填写完整地址");
        if (!s(in, "IdCard").matches("\\d{17}[\\dXx]|\\d{15}")) throw new ApiServer.Refusal("身份证号格式不正确");
        for (String side : new String[]{"IdCardPositive", "IdCardOpposite"}) {
            String p = s(in, side);
            if (p.isEmpty()) throw new ApiServer.Refusal("请上传身份证照片");
            if (p.startsWith("/files/") && !st.files.containsKey(p.substring(7))) throw new ApiServer.Refusal("身份证照片不存在，请重新上传");
        }
        List<JsonObject> mine = addressesOf(u);
        JsonObject a;
        if (i(in, "Id") != 0) {
            a = State.find(mine, "Id", i(in, "Id"));
            if (a == null) throw new ApiServer.Refusal("地址不存在");
        } else {
            a = State.entity(st.nextId());
            a.addProperty("UserId", i(u, "Id"));
            a.addProperty("IsDefault", false);
            st.addresses.add(a);
            mine.add(a);
        }
        for (String k : ADDRESS_KEYS) if (in.has(k)) a.addProperty(k, s(in, k));
        if (b(in, "IsDefault") || mine.size() == 1) for (JsonObject o : mine) o.addProperty("IsDefault", o == a);
        State.touch(a);
        return ApiServer.okMessage("地址已保存");
    }

    private JsonObject addressDelete(ApiServer.Req r) {
        JsonObject u = st.userOf(r);
        List<JsonObject> mine = addressesOf(u);
        JsonObject a = State.find(mine, "Id", i(r.body, "AddressId"));
        if (a == null) throw new ApiServer.Refusal("地址不存在");
        st.addresses.remove(a);
        mine.remove(a);
        if (b(a, "IsDefault") && !mine.isEmpty()) {
            JsonObject next = State.find(mine, "Id", i(r.body, "SetId"));
            (next != null ? next : mine.get(0)).addProperty("IsDefault", true);
        }
        return ApiServer.okMessage("地址已删除");
    }

    // ---- uploads ----

    private String keep(ApiServer.Req r, String part) {
        byte[] bytes = r.files.get(part);
        if (bytes == null || bytes.length == 0) throw new ApiServer.Refusal("请选择图片");
        String name = String.valueOf(r.fileNames.get(part));
        String ext = name.matches(".*\\.(?i)(jpe?g|png|gif|webp)$") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String file = "u" + st.nextId() + ext;
        st.files.put(file, bytes);
        return st.server.baseUrl() + "files/" + file;
    }
}
