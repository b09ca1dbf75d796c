package torvoza.mi.tplayer.bean;

/**
 * One message of a room's chat list: sender head image, text, type (1: image) and send state.
 */
public class RoomMessageInfo {
    private String header;
    private String content;
    private int type;
    private int sendState;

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
}
