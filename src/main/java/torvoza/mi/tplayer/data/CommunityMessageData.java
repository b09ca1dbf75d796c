/*
 * Response holders for community posts: the outer class carries a list of MessageClass posts, and
 * ContentData carries one post, each with code, token and message.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityMessageData implements Serializable{

	public int code;
	public String token;
	public String msg;
	/**
	 * Starts as an empty list, so it is not null when nothing assigns it.
	 */
	public List<MessageClass> data = new ArrayList<MessageClass>();

    public static class MessageClass implements Serializable{
    	public int cId;
    	public int typ;
    	/**
    	 * Image paths start as an empty list; the int counters and flags below stay 0 when unset.
    	 */
    	public ArrayList<String> imgPath = new ArrayList<String>();
    	public String videoImg;
    	public String videoPath;
    	public String title;
    	public int contentTyp;
    	public int userId;
    	public int movieId;
    	public String sex;
    	public String resource;
    	public String nickname;
    	public String headImg;
    	public String content;
    	public String createTime;
    	public int likeNum;
    	public int commentNum;
    	public int isLike;
    	public int attention;
    	public int vip_mode;
    }

    public static class ContentData implements Serializable{
		public int code;
		public String token;
		public String msg;
		public MessageClass data;
    }

	}
