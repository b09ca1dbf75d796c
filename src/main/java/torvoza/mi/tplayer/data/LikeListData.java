/*
 * Response holder listing like records. Each DataClass entry carries two sets of profile fields,
 * plain and o-prefixed, plus three arrays of nested types: ContentClass and ReplyClass share most
 * post fields, while CommentClass is a short record.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LikeListData {

	public int code;
	public String token;
	public String msg;
	public List<DataClass> data = new ArrayList<>();

    public static class DataClass implements Serializable{
		public int id;
		public int userId;
		/**
		 * Written cid here, while the nested classes spell it cId, so a mapping by field name
		 * treats them differently.
		 */
		public int cid;
		public String onickname;
		public String oheadImg;
		public String createTime;	
		/**
		 * The three arrays have no initial value, so each is null unless assigned and needs a null
		 * check before its length is read.
		 */
		public ContentClass[] contentList;
		public CommentClass[] commentList;
		public ReplyClass[] replyList;
		public int ouserid;
		public String headImg;
		public String nickname;
		public int vip_mode;
    }

    public static class ContentClass implements Serializable{
    	public int cId;
    	public int typ;
    	/**
    	 * Starts as an empty list.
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
    }

    public static class CommentClass implements Serializable{

    	public int cId;
    	public int ccId;
		/**
		 * userId is a String here, while every other class in this file stores it as an int, so
		 * comparing the two needs a conversion.
		 */
		public String userId;
    	public String content;
    	public String createTime;
    }

    /**
     * Same post fields as ContentClass in a different order, with imgPath last and starting empty.
     */
    public static class ReplyClass implements Serializable{
    	public int cId;
    	public int movieId;
		public int contentTyp;
    	public int typ;
		public int userId;
    	public String sex;
    	public String nickname;
    	public String headImg;
    	public String createTime;
    	public String content;
    	public String title;
    	public String resource;
    	public String videoImg;
    	public String videoPath;
    	public int likeNum;
    	public int commentNum;
    	public int isLike;
		public int attention;
    	public ArrayList<String> imgPath = new ArrayList<String>();
    }
}
