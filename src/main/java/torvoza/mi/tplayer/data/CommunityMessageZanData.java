/*
 * Response holder listing like records, each tying a user to a post id (cId) with a typ value,
 * profile fields, creation time and vip mode.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.List;

public class CommunityMessageZanData implements Serializable{

	public int code;
	public String token;
	public String msg;
	public List<ZanClass> data;

    public static class ZanClass implements Serializable{
		public int id;
		public int userId;	
		public int cId;
		public int typ;//种类
    	public String sex;
    	public String nickname;
    	public String headImg;
    	public String createTime;
		public int vip_mode;
    }

	}
