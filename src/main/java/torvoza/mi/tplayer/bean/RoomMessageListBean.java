/*
 * Starts as an empty mutable list that callers fill with RoomMessageInfo entries.
 */
package torvoza.mi.tplayer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间聊天的消息列表
 */
public class RoomMessageListBean {
    public List<RoomMessageInfo> messageInfo = new ArrayList<>();
}
