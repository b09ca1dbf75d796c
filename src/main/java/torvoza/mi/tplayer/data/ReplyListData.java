/*
 * Response holder listing reply entries; each pairs o-prefixed nickname, avatar and content fields
 * with plain nickname, avatar and rcontent, plus ids, time and vip mode.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyListData {

	public int code;
	public String token;
	public String msg;
	public List<DataClass> data = new ArrayList<>();

    public static class DataClass implements Serializable{
		public int ccId;
		public int userId;
		public int ruserId;	
		public int cId;
		public String onickname;
		public String nickname;
		public String oheadImg;
		public String ocontent;
		public String rcontent;
		public String createTime;
		public String headImg;
		public int vip_mode;
    }
}
