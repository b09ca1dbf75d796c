/*
 * Pairs an outer envelope (a command number, a data string, a signature and a time value) with
 * nested Serializable field holders, one per kind of call: rooms and their films, likes, comments
 * and replies, follows, profile edits, login and registration, paged lists and room messages. None
 * of the classes has logic; callers fill the public fields directly.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class CallServiceData {

	public int cmd;
	public String data;
	public String sign;
	public int time;

    /**
     * Unlike the other holders here, most field names start with a capital letter, so any mapping
     * by field name depends on that exact spelling.
     */
    public static class URLData implements Serializable{
    	public String Url;
    	public String Iconimg_url;
    	public int Id;
    	public String Web_name;
    	public String account;
    }

    public static class SetVersion implements Serializable{
    	public int userId;
    	public int appversion;
    }

    /**
     * Same fields as SendLikeData below plus ccId, a second id beside cId.
     */
    public static class SendCommentLikeData implements Serializable{
    	public int cId;
    	public int ccId;
    	public int status;
    	public int typ;
    	public int ouserId;
    }

    public static class MessageState implements Serializable{
    	public int type;
    	public int msgId;
    }

    public static class RoomModel implements Serializable{
    	public int roomId;
    }

    /**
     * groupid is a string here while roomId and the other counters are ints.
     */
    public static class RoomData implements Serializable{
    	public String roomName;
    	public String roomPwd;
    	public String img;
    	public String desc;
    	public String resource;
    	public int playspeed;
		public String groupid;
		public int mindex;
    	public int roomId;
    	public int peoplenum;
    	public int IsShow;
    }

    /**
     * Pairs a room id with the password given for it.
     */
    public static class AddRoomData implements Serializable{
    	public String roomPwd;
    	public int roomId;
    }
    
    public static class AddFriendData implements Serializable{
    	public int userId;
    }

    /**
     * Names one film in a room by room id and fId.
     */
    public static class DELMovieData implements Serializable{
    	public int roomId;
    	public int fId;
    }

    /**
     * Carries resource and oresource as two separate strings beside the film's display fields.
     */
    public static class AddRoomFilmData implements Serializable{
    	public int roomId;
    	public int fId;
    	public String name;
    	public String img;
    	public String duration;
    	public String resource;
		public String oresource;

    }

	/**
	 * Same display fields as AddRoomFilmData but without fId or oresource.
	 */
	public static class AddRoomMoiveData implements Serializable{
		public String name;
		public String img;
		public String duration;
		public String resource;
		public int roomId;
	}

	/**
	 * Uses room_name and pwd, the names in RoomSettingData.RoomSetting, not the roomName and
	 * roomPwd of RoomData above.
	 */
	public static class SetRoomData implements Serializable{
		public String room_name;
		public String pwd;
		public String img;
		public int playspeed;
		public int userId;
	}

    /**
     * Same profile fields as EditUserData plus token and userId.
     */
    public static class UserinfoCallData implements Serializable{
    	public String token;
    	public int userId;
		public String nickname;
		public String headImg;
		public String sex;
		public int age;
		public int stature;//身高
		public int weight;//体重
		public String signature;//个性签名
		public String tags;//个性标签
		public int emotion;//感情状况
		public String provinceName;
		public String cityName;
		public String areaName;
    }

	public static class EditUserData implements Serializable{
		public String nickname;
		public String headImg;
		public String sex;
		public int age;
		public int stature;//身高
		public int weight;//体重
		public String signature;//个性签名
		public String tags;//个性标签
		public int emotion;//感情状况
		public String provinceName;
		public String cityName;
		public String areaName;
	}

	public static class ResetPwdData implements Serializable{
		public String oldPassword;
		public String password;
	}

	/**
	 * Same as WxLoginCallData plus an int appversion.
	 */
	public static class WexinData implements Serializable{
    	public String accessToken;
    	public String openid;
		public int appversion;
    }

	public static class WxLoginCallData implements Serializable{
    	public String accessToken;
    	public String openid;
    }

    public static class SendLikeData implements Serializable{
    	public int cId;
    	public int status;
    	public int typ;
    	public int ouserId;
    }

    public static class GetUserIdListData implements Serializable{
    	public int userId;
    	public int page;
    	public int pageSize;
    }

	/**
	 * Version starts with a capital letter, unlike appversion in the other holders.
	 */
	public static class GetUserInfo implements Serializable{
    	public int userId;
    	public int Version;
    }

    public static class SendFollowData implements Serializable{
    	public int userId;
    	public int status;
    }

    public static class idData implements Serializable{
    	public int id;
    }

	public static class SendReplyData implements Serializable{
    	public int cId;
    	public String content;
    	public int lzuserid;
    }

    /**
     * imgPath is a plain array here, while the read-side holders in CommunityMessageData use an
     * ArrayList.
     */
    public static class SendMessageData implements Serializable{
    	public int contentTyp;
    	public String[] imgPath;
    	public String content;
    	public String title;
    	public String videoPath;
    	public int movieId;
    }

    public static class GetRelpyListData implements Serializable{
    	public int cId;
    	public int page;
    	public int pageSize;
    }

    /**
     * Filter and paging fields; any int left unset stays 0.
     */
    public static class GetRoomListData implements Serializable{
    	public String key;
    	public String sex;
    	public int minage;
    	public int maxage;
    	public int ispwd;
    	public int num;
    	public int page;
    	public int pageSize;
    }

	/**
	 * Same fields as GetRoomListData, as a separate type.
	 */
	public static class GetBBSListData implements Serializable{
    	public String key;
    	public String sex;
    	public int minage;
    	public int maxage;
    	public int ispwd;
    	public int num;
    	public int page;
    	public int pageSize;
    }

    /**
     * Same as GetRoomListData without ispwd and num.
     */
    public static class GetFriendListData implements Serializable{
    	public String key;
    	public String sex;
    	public int minage;
    	public int maxage;
    	public int page;
    	public int pageSize;
    }

	public static class GetListData implements Serializable{
    	public int page;
    	public int pageSize;
    }

    public static class GetIdCodeData implements Serializable{
    	public String phone;
    }

    public static class RegisterData implements Serializable{
    	public String phone;
    	public String password;
		public int appversion;
    }

    public static class SendRoomTextMessageData implements Serializable{
		public int  roomId;
    	public int  msgId;
    	public int  typ;
    	public String content;
    }
    
    /**
     * Compare SendSocketData.SocketMovieData, which adds fid and starts movieUrl as an empty
     * string.
     */
    public static class SocketMovieData implements Serializable{
    	public int CMD;
    	public int roomId;
    	public int msgId;
    	public int userId;
    	public String movieName;
		public String movieUrl;
    	public String nickname;
    }

	/**
	 * Same four fields as ADData.adClass but a distinct type, so values pass between the two only
	 * field by field.
	 */
	public static class adClass implements Serializable{
		public String splashPosId;	//开屏广告ID
		public String moviePosId; //播放页前贴片广告
		public String mainPosId; //主页广告
		public String adId; //AppID
	}

	}
