/*
 * Groups three plain field holders: a movie command message, a message status with text, and a
 * sync state carrying two user ids.
 */
package torvoza.mi.tplayer.data;

public class SendSocketData {

    public static class SocketMovieData{
    	public int CMD;
    	public int msgId;
    	public int fid;
    	public int roomId;
    	public int userId;
    	public String movieName;
		/**
		 * Starts as an empty string, unlike the other string fields here, which start null.
		 */
		public String movieUrl = "";
    	public String nickname;
    }

    public static class MessageState{
    	public int msgId;
    	public int status;
    	public String msgStr;
    }

    public static class SyncState{
    	public int msgId;
    	public int aUserId;
    	public int UserId;
    }
}
