// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a message with one body and typed attributes,
// carried to the relay as JSON.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.UUID;

public class EMMessage {
    /**
     * This stub has only five message types; the Hyphenate SDK also has VIDEO, LOCATION and FILE.
     */
    public enum Type { TXT, IMAGE, VOICE, CUSTOM, CMD }

    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    private Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private String msgId = UUID.randomUUID().toString(), to = "";
    String from = "";
    long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private JsonObject attributes = new JsonObject();

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage();
        m.type = type;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return create(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        // The sendOriginalImage argument is ignored, so the image file is always sent as it is,
        // unlike the Hyphenate SDK, where false has the image compressed before it is sent.
        return create(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), username);
    }

    public static EMMessage createVoiceSendMessage(String voicePath, int timeLength, String username) {
        return create(Type.VOICE, new EMVoiceMessageBody(new File(voicePath), timeLength), username);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.body = body;
        m.to = to;
        return m;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, int value) {
        attributes.addProperty(name, value);
    }

    public void setAttribute(String name, long value) {
        attributes.addProperty(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.addProperty(name, value);
    }

    public void setAttribute(String name, String value) {
        attributes.addProperty(name, value);
    }

    public int getIntAttribute(String name, int defaultValue) {
        JsonElement e = attributes.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : defaultValue;
    }

    public String getStringAttribute(String name, String defaultValue) {
        JsonElement e = attributes.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : defaultValue;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        JsonElement e = attributes.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : defaultValue;
    }

    JsonObject toJson() {
        JsonObject b = new JsonObject();
        if (body != null) body.write(b);
        return EMClient.obj("msgId", msgId, "from", from, "to", to, "time", msgTime, "type", type.name(),
                "chatType", chatType.name(), "body", b, "attributes", attributes.deepCopy());
    }

    /** A relay copy, seen by user me: received unless me sent it. */
    static EMMessage fromJson(JsonObject o, String me) {
        EMMessage m = createSendMessage(Type.valueOf(o.get("type").getAsString()));
        m.msgId = o.get("msgId").getAsString();
        m.from = o.get("from").getAsString();
        m.to = o.get("to").getAsString();
        m.msgTime = o.get("time").getAsLong();
        m.chatType = ChatType.valueOf(o.get("chatType").getAsString());
        m.direct = m.from.equals(me) ? Direct.SEND : Direct.RECEIVE;
        m.body = EMMessageBody.read(m.type, o.getAsJsonObject("body"));
        m.attributes = o.getAsJsonObject("attributes");
        return m;
    }
}
