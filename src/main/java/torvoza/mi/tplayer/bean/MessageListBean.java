/*
 * Holds one conversation's summary for a list, where the stored message list and the read count
 * together give the unread number.
 */
package torvoza.mi.tplayer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表的一项：对方、头像、最后一条消息、已读数和全部消息
 */
public class MessageListBean {
    public int userid;
    public String userName;
    public String HeadImg;
    public String LastMessage;
    public int ReadCount;
    public List<MessageInfo> messageInfo = new ArrayList<>();

    //未读数 = 消息总数 - 已读数
    public int UnReadCount() {
        // For example, 5 messages with ReadCount 3 give 2.
        return messageInfo.size() - ReadCount;
    }
}
