// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.EMMessage), which is not served: a message kept on the device,
// with its body, attributes, direction and send status.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class EMMessage {
    /**
     * Only TXT and IMAGE exist in this stub, whereas the SDK's Type also has VOICE, VIDEO,
     * LOCATION, FILE and CMD.
     */
    public enum Type {
        TXT, IMAGE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isUnread;

    Type type;
    String msgId;
    String from;
    String to;
    long msgTime;
    MessageBody body;
    JSONObject attributes = new JSONObject();
    transient EMCallBack statusCallback;

    EMMessage(Type type) {
        this.type = type;
        this.msgId = UUID.randomUUID().toString();
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.RECEIVE;
        message.to = EMChatManager.getInstance().getCurrentUser();
        message.isUnread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new TextMessageBody(content));
        message.setReceipt(to);
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    public void setAttribute(String key, String value) {
        put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        try {
            attributes.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Throws when the key is absent or its value is not a JSON object (a string holding one is parsed). */
    public JSONObject getJSONObjectAttribute(String key) throws EaseMobException {
        Object value = attributes.opt(key);
        if (value instanceof JSONObject)
            return (JSONObject) value;
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new EaseMobException("attribute " + key + " is not a json object");
            }
        }
        throw new EaseMobException("attribute " + key + " not found");
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msgId", msgId);
        json.put("type", type.name());
        json.put("direct", direct.name());
        json.put("status", status.name());
        json.put("from", from);
        json.put("to", to);
        json.put("time", msgTime);
        json.put("unread", isUnread);
        json.put("attributes", attributes);
        if (body instanceof TextMessageBody)
            json.put("text", ((TextMessageBody) body).getMessage());
        else if (body instanceof ImageMessageBody)
            json.put("image", ((ImageMessageBody) body).getLocalUrl());
        return json;
    }

    static EMMessage fromJson(JSONObject json) throws JSONException {
        EMMessage message = new EMMessage(Type.valueOf(json.getString("type")));
        message.msgId = json.getString("msgId");
        message.direct = Direct.valueOf(json.getString("direct"));
        message.status = Status.valueOf(json.getString("status"));
        // A send that was still running when the app stopped did not finish.
        if (message.status == Status.INPROGRESS || message.status == Status.CREATE && message.direct == Direct.SEND)
            message.status = Status.FAIL;
        message.from = json.optString("from", null);
        message.to = json.optString("to", null);
        message.msgTime = json.optLong("time");
        message.isUnread = json.optBoolean("unread");
        message.attributes = json.optJSONObject("attributes") != null ? json.getJSONObject("attributes") : new JSONObject();
        if (json.has("text"))
            message.body = new TextMessageBody(json.getString("text"));
        else if (json.has("image"))
            message.body = new ImageMessageBody(json.getString("image"));
        return message;
    }

    EMMessage copyFor(String owner) throws JSONException {
        EMMessage copy = fromJson(toJson());
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.isUnread = true;
        copy.to = owner;
        return copy;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
