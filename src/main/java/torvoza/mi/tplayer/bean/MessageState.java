/*
 * Carries only the id of a message whose delivery was acknowledged.
 */
package torvoza.mi.tplayer.bean;

/**
 * 消息送达回执：送达的消息 id
 */
public class MessageState {
    public int msgId;
}
