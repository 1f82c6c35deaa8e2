package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONObject;

/**
 * Chat helper: starts the chat SDK, keeps the chat account's credentials and tells the customer-service message kinds
 * apart by their attributes.
 */
public class AppChatHelper implements EMConnectionListener {
    /** The IM account of the customer service, the peer of the chat. */
    public static final String SERVICE_IM_ID = "sixcity_service";

    private static AppChatHelper instance;
    private SharedPreferences preferences;

    public static synchronized AppChatHelper getInstance() {
        if (instance == null)
            instance = new AppChatHelper();
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("chat_helper", Context.MODE_PRIVATE);
        EMChat.getInstance().init(context);
        EMChatManager.getInstance().addConnectionListener(this);
    }

    public void saveUsername(String username) {
        preferences.edit().putString("username", username).apply();
    }

    /** Kept per chat account, so each account that logged in here before logs in again without registering. */
    public void savePassword(String password) {
        preferences.edit().putString("password_" + getUsername(), password).apply();
    }

    public String getUsername() {
        return preferences.getString("username", null);
    }

    public String getPassword(String username) {
        return preferences.getString("password_" + username, null);
    }

    /** The saved password stays, so the next chat sign-in logs in again without registering. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMChatManager.getInstance().logout(unbindDeviceToken, callback);
    }

    @Override
    public void onConnected() {
    }

    /** The service removed the signed-in account: its saved password goes, so the next chat sign-in registers it again. */
    @Override
    public void onDisconnected(int error) {
        if (error == EMError.USER_REMOVED)
            preferences.edit().remove("password_" + EMChatManager.getInstance().getCurrentUser()).apply();
    }

    /** A robot menu: "msgtype" holds "choice". */
    public boolean isAdapterMessage(EMMessage message) {
        JSONObject msgtype = getJson(message, "msgtype");
        return msgtype != null && msgtype.has("choice");
    }

    /** A satisfaction invitation: "weichat" holds ctrlType "inviteEnquiry". */
    public boolean isHolderMessage(EMMessage message) {
        JSONObject weichat = getJson(message, "weichat");
        return weichat != null && "inviteEnquiry".equals(weichat.optString("ctrlType"));
    }

    /** A product card: "msgtype" holds "track". */
    public boolean isTrackMessage(EMMessage message) {
        JSONObject msgtype = getJson(message, "msgtype");
        return msgtype != null && msgtype.has("track");
    }

    private static JSONObject getJson(EMMessage message, String key) {
        try {
            return message.getJSONObjectAttribute(key);
        } catch (EaseMobException e) {
            return null;
        }
    }
}
