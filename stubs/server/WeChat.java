// Stands in for WeChat's sign-in web API (sns/oauth2/access_token, sns/userinfo), which can't be had here: the
// authorization code that WeChat (or a test playing it) handed to the app names the WeChat user, and the two
// calls answer that user's token and info, as WeChat's own JSON.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class WeChat {
    private final State st;
    /** Access tokens given out, with the code they were given for. */
    private final Map<String, String> tokens = new HashMap<>();

    WeChat(State st) { this.st = st; }

    JsonObject answer(String path, Map<String, String> q) {
        if (path.equals("sns/oauth2/access_token")) {
            if (empty(q.get("appid")) || empty(q.get("secret"))) return error(41002, "appid or secret missing");
            if (!"authorization_code".equals(q.get("grant_type"))) return error(40117, "invalid grant_type");
            String code = q.get("code");
            if (empty(code)) return error(40029, "invalid code");
            String token = "token" + st.nextId();
            tokens.put(token, code);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "refresh" + st.nextId());
            o.addProperty("openid", "openid-" + code);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "unionid-" + code);
            return o;
        }
        if (path.equals("sns/userinfo")) {
            String code = tokens.get(q.get("access_token"));
            if (code == null) return error(40001, "invalid access_token");
            if (!("openid-" + code).equals(q.get("openid"))) return error(40003, "invalid openid");
            JsonObject o = new JsonObject();
            o.addProperty("openid", "openid-" + code);
            o.addProperty("nickname", "微信" + code);
            o.addProperty("headimgurl", "");
            o.addProperty("unionid", "unionid-" + code);
            return o;
        }
        return error(40066, "invalid url");
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }
}
