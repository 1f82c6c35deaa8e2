// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.EMChatManager), which is not served. The chat service cannot
// be reached, so accounts, the signed-in user, conversations and messages are kept on the device: in memory and in
// small JSON files under the app's files dir (easemob/accounts.json, easemob/<user>.json). A message sent to an
// account of this device is also stored, as received, in that account's conversations. Nothing answers on behalf
// of a person: messages only arrive when some account sends them (or through importMessage).
package com.easemob.chat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.EMEventListener;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private static final Pattern USERNAME = Pattern.compile("[a-z0-9_\\-.]{1,64}");

    private Context context;
    private String currentUser;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Blocks: call it from a worker thread. */
    public void createAccountOnServer(String username, String password) throws EaseMobException {
        if (!isNetworkAvailable())
            throw new EaseMobException(EMError.NONETWORK_ERROR, "network unavailable");
        if (username == null || !USERNAME.matcher(username).matches())
            throw new EaseMobException(EMError.ILLEGAL_USER_NAME, "illegal user name");
        if (password == null || password.length() == 0)
            throw new EaseMobException(EMError.INVALID_PASSWORD_USERNAME, "empty password");
        synchronized (this) {
            JSONObject accounts = readAccounts();
            if (accounts.has(username))
                throw new EaseMobException(EMError.USER_ALREADY_EXISTS, "user already exists");
            try {
                accounts.put(username, password);
            } catch (JSONException e) {
                throw new EaseMobException(e.getMessage());
            }
            write(new File(dir(), "accounts.json"), accounts.toString());
        }
    }

    /** Checks the credentials on a background thread, then calls back there. */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int error = 0;
                String message = null;
                if (!isNetworkAvailable()) {
                    error = EMError.NONETWORK_ERROR;
                    message = "network unavailable";
                } else {
                    synchronized (EMChatManager.this) {
                        String stored = readAccounts().optString(username, null);
                        if (stored == null || !stored.equals(password)) {
                            error = EMError.INVALID_PASSWORD_USERNAME;
                            message = "invalid user or password";
                        } else {
                            currentUser = username;
                            conversations.clear();
                            EMChat.getInstance().saveSession(username);
                        }
                    }
                }
                if (error != 0) {
                    if (callback != null)
                        callback.onError(error, message);
                    return;
                }
                for (EMConnectionListener listener : connectionListeners)
                    listener.onConnected();
                if (callback != null)
                    callback.onSuccess();
            }
        }).start();
    }

    /**
     * unbindDeviceToken is ignored here, whereas the SDK uses it to decide whether to unbind the
     * device's push token; the callback's onSuccess also runs at once on the caller's thread.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        logout(unbindDeviceToken);
        if (callback != null)
            callback.onSuccess();
    }

    public synchronized void logout(boolean unbindDeviceToken) {
        currentUser = null;
        conversations.clear();
        EMChat.getInstance().saveSession(null);
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    synchronized void restoreSession(String username) {
        if (username != null && readAccounts().has(username))
            currentUser = username;
    }

    /** Reads the signed-in user's stored conversations; only the newest message of each is kept in memory. */
    public synchronized void loadAllConversations() {
        conversations.clear();
        if (currentUser == null)
            return;
        File file = new File(dir(), currentUser + ".json");
        if (!file.exists())
            return;
        try {
            JSONObject json = new JSONObject(read(file));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String peer = keys.next();
                EMConversation conversation = new EMConversation(peer);
                JSONArray array = json.getJSONArray(peer);
                for (int i = 0; i < array.length(); i++)
                    conversation.addMessage(EMMessage.fromJson(array.getJSONObject(i)));
                conversation.loadLast();
                conversations.put(peer, conversation);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("broken chat store " + file, e);
        }
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public synchronized boolean clearConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null)
            return false;
        conversation.clear();
        save();
        return true;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null)
                return message;
        }
        return null;
    }

    /**
     * Stores the message in its conversation (once; a resend sends the same message again) and sends it on a
     * background thread: it succeeds while a user is signed in and the network is up, and fails otherwise. Both the
     * given callback and the message's status callback hear the outcome.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        final String owner;
        synchronized (this) {
            owner = currentUser;
            if (message.from == null)
                message.from = owner;
            message.direct = EMMessage.Direct.SEND;
            message.status = EMMessage.Status.INPROGRESS;
            if (owner != null) {
                getConversation(message.getTo()).addMessage(message);
                save();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int error = 0;
                String reason = null;
                if (owner == null || !owner.equals(getCurrentUser())) {
                    error = EMError.NOT_LOGGED_IN;
                    reason = "not logged in";
                } else if (!isNetworkAvailable()) {
                    error = EMError.NONETWORK_ERROR;
                    reason = "network unavailable";
                }
                synchronized (EMChatManager.this) {
                    message.status = error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
                    if (error == 0)
                        deliver(message);
                    if (owner != null && owner.equals(currentUser))
                        save();
                }
                EMCallBack[] callbacks = {callback, message.statusCallback};
                for (EMCallBack cb : callbacks) {
                    if (cb == null)
                        continue;
                    if (error == 0)
                        cb.onSuccess();
                    else
                        cb.onError(error, reason);
                }
            }
        }).start();
    }

    /**
     * Puts a message into the signed-in user's conversation with its sender, as if it had arrived from the service,
     * and tells the event listeners.
     */
    public void importMessage(EMMessage message, boolean notify) {
        synchronized (this) {
            if (message.to == null)
                message.to = currentUser;
            String peer = message.direct == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
            getConversation(peer).addMessage(message);
            save();
        }
        if (notify)
            for (EMEventListener listener : eventListeners)
                listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener))
            connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener) {
        if (!eventListeners.contains(listener))
            eventListeners.add(listener);
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * What the service does to this client when the signed-in account is removed (EMError.USER_REMOVED, the account
     * is deleted) or signs in elsewhere (EMError.CONNECTION_CONFLICT): the connection drops with that code.
     */
    public void disconnect(int error) {
        synchronized (this) {
            if (error == EMError.USER_REMOVED && currentUser != null) {
                JSONObject accounts = readAccounts();
                accounts.remove(currentUser);
                write(new File(dir(), "accounts.json"), accounts.toString());
            }
        }
        for (EMConnectionListener listener : connectionListeners)
            listener.onDisconnected(error);
    }

    /** Stores a copy of a sent message as received in the conversations of a recipient account of this device. */
    private void deliver(EMMessage message) {
        String to = message.getTo();
        if (to == null || to.equals(currentUser) || !readAccounts().has(to))
            return;
        try {
            File file = new File(dir(), to + ".json");
            JSONObject json = file.exists() ? new JSONObject(read(file)) : new JSONObject();
            JSONArray array = json.optJSONArray(message.getFrom());
            if (array == null) {
                array = new JSONArray();
                json.put(message.getFrom(), array);
            }
            array.put(message.copyFor(to).toJson());
            write(file, json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void save() {
        if (currentUser == null || context == null)
            return;
        try {
            JSONObject json = new JSONObject();
            for (EMConversation conversation : conversations.values()) {
                JSONArray array = new JSONArray();
                synchronized (conversation) {
                    for (EMMessage message : conversation.stored)
                        array.put(message.toJson());
                }
                json.put(conversation.getUserName(), array);
            }
            File file = new File(dir(), currentUser + ".json");
            // Conversations not loaded in memory stay as stored.
            if (file.exists()) {
                JSONObject old = new JSONObject(read(file));
                Iterator<String> keys = old.keys();
                while (keys.hasNext()) {
                    String peer = keys.next();
                    if (!json.has(peer))
                        json.put(peer, old.get(peer));
                }
            }
            write(file, json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean isNetworkAvailable() {
        if (context == null)
            return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private JSONObject readAccounts() {
        File file = new File(dir(), "accounts.json");
        try {
            return file.exists() ? new JSONObject(read(file)) : new JSONObject();
        } catch (JSONException e) {
            throw new IllegalStateException("broken chat store " + file, e);
        }
    }

    private File dir() {
        if (context == null)
            throw new IllegalStateException("EMChat.init was not called");
        File dir = new File(context.getFilesDir(), "easemob");
        dir.mkdirs();
        return dir;
    }

    static String read(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[(int) file.length()];
                int n = 0;
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0)
                        break;
                    n += r;
                }
                return new String(data, 0, n, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(File file, String text) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(text.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
