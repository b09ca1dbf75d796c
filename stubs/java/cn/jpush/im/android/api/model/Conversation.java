// Stand-in for the JMessage SDK (not served; plain): a one-to-one conversation that makes messages.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public class Conversation {
    private final String targetUserName;

    private Conversation(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public static Conversation createSingleConversation(String userName) {
        return new Conversation(userName);
    }

    public String getTargetId() {
        return targetUserName;
    }

    public Message createSendTextMessage(String text) {
        return new Message(new MessageContent(text));
    }
}
