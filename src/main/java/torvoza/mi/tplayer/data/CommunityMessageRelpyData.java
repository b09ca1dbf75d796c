/*
 * Response holders for a comment thread: the outer class lists CommentClass entries, each holding
 * its own list of RelpyClass replies, while RelpyData returns replies as a flat list. Comments and
 * replies share cId, ccId, profile fields, content, time, like count, isLike and vip mode.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityMessageRelpyData implements Serializable{

	public int code;
	public String token;
	public String msg;
	/**
	 * Unlike replyList below, this list has no initial value and stays null unless assigned.
	 */
	public List<CommentClass> data;

	public static class RelpyClass implements Serializable{
		public int cId;
		public int reId;	
		public int ccId;
		public int ruserId;	//回复我的人ID
		public String ruserName;//回复我的人name
		public int reply_to_reid;//别人回复我的人Id
		public int userId;
		public String sex;
		public String headImg;
    	public String content;
    	public String nickname;
    	public String createTime;
    	public int likeNum;
    	public int isLike;
		public int vip_mode;
	}

	public static class CommentClass implements Serializable{
    	public int cId;
    	public int ccId;
		public int userId;
		public String sex;
    	public String headImg;
    	public String nickname;
    	public String content;
    	public String createTime;
    	public int likeNum;
    	public int isLike;
		public int vip_mode;
    	/**
    	 * Starts empty, so a comment with no replies gives an empty list rather than null when
    	 * nothing assigns it.
    	 */
    	public List<RelpyClass> replyList = new ArrayList<RelpyClass>();
    }

    public static class RelpyData implements Serializable{
		public int code;
		public String token;
		public String msg;
		public List<RelpyClass> data;
    }

	}
