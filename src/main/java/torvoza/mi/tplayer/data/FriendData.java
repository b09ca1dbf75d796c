/*
 * Keeps the friend list as one shared instance and tests whether a user id is in it. isFriend
 * compares ids directly. isFriendStr searches a message string for a userId key followed by a
 * friend's id, in both plain and backslash-escaped quote forms, and containsId makes sure that id
 * is not just the start of a longer number. Both methods read getInstance(), not this object.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendData {

	private static FriendData instance = null;

	public static FriendData getInstance() {
		if (instance == null){
			instance = new FriendData();
		}
		return instance;
	}

	public static void setInstance(FriendData mInstance){
		instance = mInstance;
	}

	public int code;
	public String token;
	public String msg;
	public List<friendData> data = new ArrayList<friendData>();

	public static class friendData implements Serializable{
		public int id;
		public int userId;
		public int online;
		public int fanNum;
	    public int contentNum;
	    public int attentionNum;
		public String jUsername;
		public String jPassword;
		public String headImg;
		public String phone;	
		public String nickname;	
		public String sex;	
		public String provinceName;	
		public String cityName;	
		public String areaName;	
		public String createTime;
		public String lastLoginTime;
    }

	public boolean isFriend(int userId){
		for (int i =0;i<getInstance().data.size();i++){
			if (getInstance().data.get(i).userId == userId){
				return true;
			}
		}
		return false;
	}

	public static boolean isFriendStr(String message){
		for (int i =0;i<getInstance().data.size();i++){
			if(containsId(message, "userId\":"+getInstance().data.get(i).userId)||
					containsId(message, "userId\\\":"+getInstance().data.get(i).userId)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Example: with key userId":12, text ending in userId":12} matches because the next character
	 * is not a digit, but userId":123 does not, and the search retries one character further on.
	 */
	private static boolean containsId(String message, String key){
		int from = message.indexOf(key);
		while (from >= 0){
			int end = from + key.length();
			// The end check covers a key that sits at the very end of the message.
			if (end >= message.length() || !Character.isDigit(message.charAt(end))){
				return true;
			}
			from = message.indexOf(key, from + 1);
		}
		return false;
	}

}
