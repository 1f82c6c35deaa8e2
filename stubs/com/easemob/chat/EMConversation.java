// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.EMConversation), which is not served: the messages exchanged
// with one peer, all of them kept on the device ("DB") and a loaded tail of them in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String username;
    /** Every stored message, oldest first. */
    final List<EMMessage> stored = new ArrayList<EMMessage>();
    /** The loaded messages, oldest first: always a tail of stored. */
    private final List<EMMessage> loaded = new ArrayList<EMMessage>();

    EMConversation(String username) {
        this.username = username;
    }

    public String getUserName() {
        return username;
    }

    /** The loaded messages; loadMoreMsgFromDB adds older ones in front. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(loaded);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : stored)
            if (message.getMsgId().equals(msgId))
                return message;
        return null;
    }

    public void markAllMessagesAsRead() {
        synchronized (this) {
            for (EMMessage message : stored)
                message.isUnread = false;
        }
        EMChatManager.getInstance().save();
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId (the newest ones when it is null) in front of the
     * loaded ones and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.size();
        if (startMsgId != null) {
            end = -1;
            for (int i = 0; i < stored.size(); i++)
                if (stored.get(i).getMsgId().equals(startMsgId))
                    end = i;
            if (end < 0)
                return new ArrayList<EMMessage>();
        }
        int start = Math.max(0, end - pageSize);
        List<EMMessage> page = new ArrayList<EMMessage>(stored.subList(start, end));
        loaded.clear();
        loaded.addAll(stored.subList(start, stored.size()));
        return page;
    }

    public void removeMessage(String msgId) {
        synchronized (this) {
            for (int i = stored.size() - 1; i >= 0; i--)
                if (stored.get(i).getMsgId().equals(msgId))
                    stored.remove(i);
            for (int i = loaded.size() - 1; i >= 0; i--)
                if (loaded.get(i).getMsgId().equals(msgId))
                    loaded.remove(i);
        }
        EMChatManager.getInstance().save();
    }

    synchronized void clear() {
        stored.clear();
        loaded.clear();
    }

    synchronized void addMessage(EMMessage message) {
        for (EMMessage m : stored)
            if (m.getMsgId().equals(message.getMsgId()))
                return;
        stored.add(message);
        loaded.add(message);
    }

    /** After a load from storage only the newest message is in memory, as in the SDK. */
    synchronized void loadLast() {
        loaded.clear();
        if (!stored.isEmpty())
            loaded.add(stored.get(stored.size() - 1));
    }
}
