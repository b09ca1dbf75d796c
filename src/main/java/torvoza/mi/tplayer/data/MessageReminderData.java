/*
 * Response holder with attention, reply and like counts for one user id; data starts non-null,
 * with every count at 0.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class MessageReminderData {

	public int code;
	public String token;
	public String msg;
	public DataClass data = new DataClass();

	 public static class DataClass implements Serializable{
		public int userid;
		public int attentioncount;
		public int replycount;	
		public int likecount;
	}
}
