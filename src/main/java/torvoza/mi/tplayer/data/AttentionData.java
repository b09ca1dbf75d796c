/*
 * Response holder listing followed-user entries, each with the record id, two user ids, profile
 * fields, a creation time string and vip mode.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.List;

public class AttentionData implements Serializable{

	public int code;
	public String token;
	public String msg;
	public List<AttData> data;

    public static class AttData{
		public int id;
		public int attentionUserId;
		public String headImg;
		public String nickname;
		public String sex;
		public String createTie;
		public int userId;
		public int vip_mode;
    }

}
