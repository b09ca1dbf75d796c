/*
 * Keeps the current room as one shared instance, created lazily by getInstance and replaced by
 * setInstance, and derives values from it through GetGroupid, isHouseOwner and isMultiRoom.
 * RoomClass holds the room fields and a list of MovieClass films.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomData {
	private static RoomData instance = null;

	public static RoomData getInstance() {
		if (instance == null){
			instance = new RoomData();
		}
		return instance;
	}

	public static void setInstance(RoomData mInstance){
		instance = mInstance;
	}

	/**
	 * Returns "0" when data is null; when groupid is null or empty it also writes "0" back into
	 * data, so later direct reads of data.groupid see "0" as well.
	 */
	public String GetGroupid(){		
		if (data == null){
			return "0";
		}
		if(data.groupid == null||data.groupid.equals("")){
			data.groupid = "0";
		}
		return data.groupid;
	}

	public int code;
	public String token;
	public String msg;
	public RoomClass data;

    public static class RoomClass implements Serializable{
		public int roomId;
		public int UserId;
		public int  fId;
		public int  aUserId = 0;//房主ID
		public int  createTime;
		public String pwd;
		public String roomName;
		public String resource;
		public String headImg;
		public String desc;
		public int peoplenum;
		public int isShow;
		public ArrayList<MovieClass> list =  new ArrayList<MovieClass>();
		public String payDuration = "0";
		public String img = "";
		public String groupid = "0";
		public int mindex = 0;
		public int playspeed = 0;
    }

    public static class MovieClass implements Serializable{
		public int fId;
		public String name;
		public int createTime;
		public int progress;
		public String resource;
		public String origin_resource;
		public String img;
		public String speed;
		public String duration;
	}

	public boolean isHouseOwner(){//是不是房主
		// Compares aUserId with the user id in UserInfoData's shared instance; data must be
		// non-null or this throws NullPointerException.
		return data.aUserId == UserInfoData.getInstance().data.userId;
	}

	public boolean isMultiRoom(){//是不是多人房
		// Reads the shared instance, not this object; peoplenum 3 gives true, 2 gives false.
		return getInstance().data.peoplenum>2;
	}
	}
