/*
 * Response holder listing follower entries; FData has the same fields as AttentionData.AttData but
 * is a separate type.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.List;

public class FansData implements Serializable{

	public int code;
	public String token;
	public String msg;
	public List<FData> data;

   public static class FData{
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
