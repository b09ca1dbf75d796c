/*
 * Every field is public with no checks, so an unassigned value stays 0 or null.
 */
package torvoza.mi.tplayer.bean;

/**
 * socket/IM 收发的消息体（json 字段名与服务端一致）
 */
public class MessageBean {
    public int msgId;
    public int typ;
    public int userId;
    public int roomId;
    public String content;
    public String headImg;
    public String nickname;
    public String roomPwd;
    public String roomImg;
}
