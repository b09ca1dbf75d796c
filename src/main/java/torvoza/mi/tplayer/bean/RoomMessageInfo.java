/*
 * Mutable holder for one room chat message, filled through setters and read back through getters.
 * Only header, content, type, sendState and msgId can be read back here, while msgType, userId,
 * roomId, imageUrl, filepath and voiceTime have setters only. sendState has no setter and no other
 * assignment in this class, so getSendState returns 0 for every instance.
 */
package torvoza.mi.tplayer.bean;

/**
 * One message of a room's chat list: sender head image, text, type (1: image) and send state.
 */
public class RoomMessageInfo {
    private String header;
    private String content;
    private int type;
    private int sendState;
    private int msgType;
    private int userId;
    private int roomId;
    private int msgId;
    private String imageUrl;
    private String filepath;
    private long voiceTime;

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getSendState() {
        return sendState;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) { this.msgId = msgId; }
    public void setHeader(String header) { this.header = header; }
    public void setContent(String content) { this.content = content; }
    public void setType(int type) { this.type = type; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public void setUserId(int userId) { this.userId = userId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setFilepath(String filepath) { this.filepath = filepath; }
    public void setVoiceTime(long voiceTime) { this.voiceTime = voiceTime; }
}
