// Stands in for the app's own server: system messages and service talks about orders, packages and shipments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.State.i;
import static server.State.pub;
import static server.State.s;

/** Talk SessionType: 1 order, 2 package, 3 shipment. TalkMsg.MsgStatus: 2 unread by its receiver, 1 read. */
final class Messages {
    private final State st;

    Messages(State st) { this.st = st; }

    void register(Map<String, ApiServer.Handler> m) {
        m.put("catelog/sysmsgs", r -> {
            int user = i(st.userOf(r), "Id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject msg : State.newestFirst(st.sysmsgs)) if (i(msg, "_UserId") == user) mine.add(msg);
            JsonObject reply = ApiServer.page(State.pubAll(mine), r);
            for (JsonElement shown : reply.getAsJsonArray("List"))
                State.find(mine, "Id", i(shown.getAsJsonObject(), "Id")).addProperty("_Read", true);
            return reply;
        });
        m.put("catelog/talk/list", r -> {
            int user = i(st.userOf(r), "Id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.talks) if (i(t, "UserId") == user) mine.add(t);
            mine.sort((a, b) -> s(b, "UpdateTime").compareTo(s(a, "UpdateTime")) != 0
                    ? s(b, "UpdateTime").compareTo(s(a, "UpdateTime")) : i(b, "Id") - i(a, "Id"));
            JsonArray out = new JsonArray();
            for (JsonObject t : mine) out.add(talkOut(t, false));
            return ApiServer.page(out, r);
        });
        m.put("catelog/talk/order/create", r -> create(r, 1, st.orders, "OrderNo", "GrabAttrs"));
        m.put("catelog/talk/package/create", r -> create(r, 2, st.packages, "PackageNo", "GrabAttrs"));
        m.put("catelog/talk/shipping/create", r -> create(r, 3, st.ships, "ShippingNo", "GrabAttributes"));
        m.put("catelog/talk/message/list", r -> {
            JsonObject talk = talk(i(r.body, "TalkId"));
            JsonObject reply = ApiServer.page(messages(talk), r);
            markRead(talk, reply.getAsJsonArray("List"));
            return reply;
        });
        m.put("catelog/talk/message/send", r -> {
            JsonObject talk = talk(i(r.body, "TalkId"));
            String content = s(r.body, "MsgContent");
            if (content.isEmpty()) throw new ApiServer.Refusal("内容不能为空");
            if (i(r.body, "SenderId") != i(talk, "UserId")) throw new ApiServer.Refusal("无权在此会话中发言");
            st.addTalkMsg(talk, i(talk, "UserId"), i(talk, "ServiceId"), content);
            return ApiServer.okMessage("已发送");
        });
    }

    private JsonObject talk(int id) {
        JsonObject t = State.find(st.talks, "Id", id);
        if (t == null) throw new ApiServer.Refusal("会话不存在");
        return t;
    }

    private JsonArray messages(JsonObject talk) {
        JsonArray out = new JsonArray();
        for (JsonObject msg : State.newestFirst(st.talkMsgs)) if (i(msg, "TalkId") == i(talk, "Id")) out.add(pub(msg));
        return out;
    }

    private void markRead(JsonObject talk, JsonArray shown) {
        for (JsonElement e : shown) {
            JsonObject msg = State.find(st.talkMsgs, "Id", i(e.getAsJsonObject(), "Id"));
            if (i(msg, "ReceiverId") == i(talk, "UserId")) msg.addProperty("MsgStatus", 1);
        }
    }

    /** SericeMsg: the talk with its last message (MsgStatus 2 while the user has unread ones) and its count. */
    private JsonObject talkOut(JsonObject t, boolean withMessages) {
        JsonObject o = pub(t);
        JsonArray msgs = messages(t);
        o.addProperty("MsgCount", msgs.size());
        if (msgs.size() > 0) {
            JsonObject last = msgs.get(0).getAsJsonObject().deepCopy();
            boolean unread = false;
            for (JsonObject msg : st.talkMsgs)
                unread |= i(msg, "TalkId") == i(t, "Id") && i(msg, "ReceiverId") == i(t, "UserId") && i(msg, "MsgStatus") == 2;
            last.addProperty("MsgStatus", unread ? 2 : 1);
            o.add("TalkMsg", last);
        }
        if (withMessages) {
            JsonArray first = new JsonArray();
            for (int k = 0; k < msgs.size() && k < 10; k++) first.add(msgs.get(k));
            o.add("TalkMsgs", first);
        }
        return o;
    }

    private JsonObject create(ApiServer.Req r, int type, List<JsonObject> business, String noKey, String itemsKey) {
        JsonObject user = st.userOf(r);
        JsonObject b = State.find(business, "Id", i(r.body, "BusinessId"));
        if (b == null || i(b, "UserId") != i(user, "Id")) throw new ApiServer.Refusal("业务单不存在");
        JsonObject talk = null;
        for (JsonObject t : st.talks)
            if (i(t, "UserId") == i(user, "Id") && i(t, "SessionType") == type && i(t, "BusinessId") == i(b, "Id")) talk = t;
        if (talk == null) {
            JsonObject service = st.data.getAsJsonObject("service");
            talk = State.entity(st.nextId());
            talk.addProperty("UserId", i(user, "Id"));
            talk.addProperty("ServiceId", i(service, "Id"));
            talk.addProperty("ServiceName", s(service, "Name"));
            talk.addProperty("SessionType", type);
            talk.addProperty("BusinessId", i(b, "Id"));
            talk.addProperty("BusinessNo", s(b, noKey));
            JsonArray items = b.getAsJsonArray(itemsKey);
            talk.addProperty("Cover", items == null || items.size() == 0 ? "" : s(items.get(0).getAsJsonObject(), "Cover"));
            st.talks.add(talk);
        }
        JsonObject out = talkOut(talk, true);
        markRead(talk, out.getAsJsonArray("TalkMsgs"));
        return ApiServer.ok(out);
    }
}
