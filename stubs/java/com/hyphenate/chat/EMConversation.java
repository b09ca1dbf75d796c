// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): one conversation. All its messages are known
// ("the database"); getAllMessages is the part loaded into memory: new ones plus the pages loaded with
// loadMoreMsgFromDB.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private final EMClient client;
    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int inMemory, unread;

    EMConversation(EMClient client, String id, EMConversationType type) {
        this.client = client;
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(messages.size() - inMemory, messages.size()));
    }

    /** Loads the page of pageSize messages before startMsgId ("" = the newest) into memory and returns it. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) if (messages.get(i).getMsgId().equals(startMsgId)) end = i;
        int from = Math.max(0, end - pageSize);
        inMemory = Math.max(inMemory, messages.size() - from);
        return new ArrayList<>(messages.subList(from, end));
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (!messages.get(i).getMsgId().equals(msgId)) continue;
            if (i >= messages.size() - inMemory) inMemory--;
            messages.remove(i);
            store("delete", EMClient.obj("conversation", id, "msgId", msgId));
            return;
        }
    }

    public synchronized void updateMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) if (messages.get(i).getMsgId().equals(message.getMsgId())) messages.set(i, message);
        store("update", EMClient.obj("message", message.toJson()));
    }

    /** Adds a message once (by id); a fresh one goes into memory and, when received, counts as unread. */
    synchronized boolean add(EMMessage m, boolean fresh) {
        for (EMMessage x : messages) if (x.getMsgId().equals(m.getMsgId())) return false;
        messages.add(m);
        if (fresh) {
            inMemory++;
            if (m.direct() == EMMessage.Direct.RECEIVE) unread++;
        }
        return true;
    }

    private void store(String path, com.google.gson.JsonObject body) {
        client.runOnSdkThread(() -> {
            try {
                client.post(path, body);
            } catch (HyphenateException e) {
                EMClient.log("conversation " + id + " not stored: " + e.getMessage());
            }
        });
    }
}
