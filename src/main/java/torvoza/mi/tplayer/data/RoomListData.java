/*
 * Shared holder for a list of rooms, with lazy getInstance and replacing setInstance. Each
 * RoomClass entry carries room fields plus vipmodes and headImgs lists, which have no initial
 * value and may be null.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomListData {
	private static RoomListData instance = null;

	public static RoomListData getInstance() {
		if (instance == null){
			instance = new RoomListData();
		}
		return instance;
	}

	public static void setInstance(RoomListData mInstance){
		instance = mInstance;
	}

	public int code;
	public String token;
	public String msg;
	/**
	 * The list starts empty, so the lazily created instance reports no rooms rather than null.
	 */
	public List<RoomClass> data = new ArrayList<RoomClass>();

    public static class RoomClass implements Serializable{
		public int roomId;
		public int UserId;
		public int aUserId;
		public int createTime;
		public int peoplenum;
		public String pwd;
		public String roomName;
		public String resource;
		public String headImg;
		public String desc;
		public String img;
		public String signature;
		public int typ;
		public String username;
		public List<Integer> vipmodes;
		public List<String> headImgs;
		public String groupid;
    }

	}
