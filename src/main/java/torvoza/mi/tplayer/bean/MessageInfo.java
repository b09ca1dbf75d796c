/*
 * Mutable holder that ChatAdapter reads for each row. type chooses the side, with 2 drawn on the
 * right. msgType picks the body: 2 image, 3 voice, anything else text. header is the avatar
 * address. Unset fields stay 0 or null, and nothing validates them, so a message with msgType 0 is
 * drawn as text.
 */
package torvoza.mi.tplayer.bean;

/**
 * 私聊消息：发送者、房间、内容/图片/语音文件、类型(1 文字 2 图片 3 语音 4 视频 6 邀请 10 自定义)和发送状态
 */
public class MessageInfo {
    private int type;
    private int msgType;
    private int userId;
    private int roomId;
    private String roomPwd;
    private String header;
    private String content;
    /**
     * ChatAdapter draws images from imageUrl only; filepath is not read there.
     */
    private String imageUrl;
    private String filepath;
    private long voiceTime;
    private int sendState;
    private int msgId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public String getRoomPwd() { return roomPwd; }
    public void setRoomPwd(String roomPwd) { this.roomPwd = roomPwd; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getFilepath() { return filepath; }
    public void setFilepath(String filepath) { this.filepath = filepath; }
    public long getVoiceTime() { return voiceTime; }
    public void setVoiceTime(long voiceTime) { this.voiceTime = voiceTime; }
    public int getMsgId() { return msgId; }
    public void setMsgId(int msgId) { this.msgId = msgId; }
    public int getSendState() { return sendState; }
    public void setSendState(int sendState) { this.sendState = sendState; }
}
