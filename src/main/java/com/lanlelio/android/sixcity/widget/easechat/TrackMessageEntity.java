/*
 * Holds a product card carried in a message attribute and converts it to and from its nested JSON
 * form. The field names differ from the JSON keys. It is Serializable, so it can be put in a
 * Bundle or Intent extra.
 */
package com.lanlelio.android.sixcity.widget.easechat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 客服消息中的商品轨迹卡片（消息属性 "msgtype" 中的 "track"）。
 */
public class TrackMessageEntity implements Serializable {

    /**
     * Stored under the JSON key "desc".
     */
    private String label;
    /**
     * Stored under the JSON key "price".
     */
    private String subtitle;
    private String title;
    /**
     * Stored under "item_url"; no getter exposes it.
     */
    private String url;
    private String imageUrl;

    public TrackMessageEntity(String label, String subtitle, String title, String url, String imageUrl) {
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads the "track" object of a message's "msgtype" attribute; missing keys give empty text.
     */
    public static TrackMessageEntity fromJson(JSONObject msgtype) {
        JSONObject track = msgtype.optJSONObject("track");
        if (track == null) {
            // A missing "track", or one that is not an object, becomes an empty object, so all
            // five fields are read the same way.
            track = new JSONObject();
        }
        return new TrackMessageEntity(track.optString("desc"), track.optString("price"),
                track.optString("title"), track.optString("item_url"), track.optString("img_url"));
    }

    /**
     * The "msgtype" attribute value: {"track":{"title","price","desc","img_url","item_url"}}.
     */
    public JSONObject toJson() {
        JSONObject msgtype = new JSONObject();
        JSONObject track = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // output. Read back through fromJson, they come out as empty text.
            track.put("title", title);
            track.put("price", subtitle);
            track.put("desc", label);
            track.put("img_url", imageUrl);
            track.put("item_url", url);
            msgtype.put("track", track);
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned; "track" is only added
            // after all five puts succeed.
            e.printStackTrace();
        }
        return msgtype;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
