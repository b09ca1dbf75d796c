// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): conversations of the logged-in user, built from
// the relay's copies of the user's messages; sending; handing new messages to the listeners.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final CopyOnWriteArrayList<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();
    volatile long lastSeq;   // the newest relay copy this session has fetched

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** Puts the message in its conversation (not cmd messages) and sends it, with its attachment, on the SDK thread. */
    public void sendMessage(EMMessage message) {
        message.from = client.currentUser;
        message.msgTime = System.currentTimeMillis();
        if (message.getType() != EMMessage.Type.CMD) conversationOf(message).add(message, true);
        client.runOnSdkThread(() -> {
            try {
                if (message.getBody() instanceof EMFileMessageBody && client.options.autoTransferAttachments) {
                    EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                    File f = new File(body.localUrl);
                    if (body.remoteUrl.isEmpty() && f.isFile())
                        body.remoteUrl = client.upload(f.getName(), Files.readAllBytes(f.toPath())).get("url").getAsString();
                }
                client.post("send", EMClient.obj("message", message.toJson()));
            } catch (Exception e) {
                // A failed send is only logged here; the Hyphenate SDK also reports it through the
                // message's status callback.
                EMClient.log("message " + message.getMsgId() + " not sent: " + e.getMessage());
            }
        });
    }

    /** Loads the conversations from the messages the relay kept for this user up to the login. */
    public void loadAllConversations() {
        // Unlike the SDK, which reads its local database, this makes a blocking request to the
        // relay on the calling thread, and a failure is only logged.
        try {
            JsonObject data = client.post("history", EMClient.obj("until", lastSeq));
            for (JsonElement e : data.getAsJsonArray("messages")) {
                EMMessage m = EMMessage.fromJson(e.getAsJsonObject(), client.currentUser);
                if (m.getType() != EMMessage.Type.CMD) conversationOf(m).add(m, false);
            }
        } catch (HyphenateException e) {
            EMClient.log("conversations not loaded: " + e.getMessage());
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists) {
            c = new EMConversation(client, id, type);
            EMConversation old = conversations.putIfAbsent(id, c);
            if (old != null) c = old;
        }
        return c;
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        boolean had = conversations.remove(username) != null;
        // With deleteMessages set, this stub asks the relay to drop its stored copies; the SDK
        // deletes only its local records.
        if (deleteMessages) client.runOnSdkThread(() -> {
            try {
                client.post("delete", EMClient.obj("conversation", username));
            } catch (HyphenateException e) {
                EMClient.log("conversation not deleted: " + e.getMessage());
            }
        });
        return had;
    }

    private EMConversation conversationOf(EMMessage m) {
        boolean group = m.getChatType() == EMMessage.ChatType.GroupChat;
        String id = group || m.direct() == EMMessage.Direct.SEND ? m.getTo() : m.getFrom();
        return getConversation(id, group ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }

    /** The messages stored on the relay for this user since the last poll. */
    List<EMMessage> poll() throws HyphenateException {
        JsonObject data = client.post("poll", EMClient.obj("since", lastSeq));
        List<EMMessage> fresh = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            lastSeq = Math.max(lastSeq, o.get("seq").getAsLong());
            fresh.add(EMMessage.fromJson(o, client.currentUser));
        }
        return fresh;
    }

    /** Keeps the new messages in their conversations and tells the listeners of those of others. */
    void deliver(List<EMMessage> fresh) {
        List<EMMessage> chat = new ArrayList<>(), cmd = new ArrayList<>();
        for (EMMessage m : fresh) {
            boolean received = m.direct() == EMMessage.Direct.RECEIVE;
            if (m.getType() == EMMessage.Type.CMD && ((EMCmdMessageBody) m.getBody()).action().startsWith(EMCallManager.SIGNAL)) {
                if (received) client.callManager().received(m);
            } else if (m.getType() == EMMessage.Type.CMD) {
                if (received) cmd.add(m);
            } else if (conversationOf(m).add(m, received) && received) {
                chat.add(m);
            }
        }
        for (EMMessageListener l : listeners) {
            if (!chat.isEmpty()) l.onMessageReceived(chat);
            if (!cmd.isEmpty()) l.onCmdMessageReceived(cmd);
        }
    }

    void clear() {
        conversations.clear();
        lastSeq = 0;
    }
}
