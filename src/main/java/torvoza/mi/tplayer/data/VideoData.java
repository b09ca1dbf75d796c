/*
 * Response wrapper whose payload is one plain string, alongside token, code and msg.
 */
package torvoza.mi.tplayer.data;

public class VideoData {
    public String data;
    public String token;
    public int code;
    public String msg;

}
