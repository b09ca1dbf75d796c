/*
 * Shared holder for one room's settings, with lazy getInstance and replacing setInstance; data is
 * null on the lazily created instance until one with settings is set.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class RoomSettingData {
	private static RoomSettingData instance = null;

	public static RoomSettingData getInstance() {
		if (instance == null){
			instance = new RoomSettingData();
		}
		return instance;
	}

	public static void setInstance(RoomSettingData mInstance){
		instance = mInstance;
	}
	
	public int    code ;
	public String token ;
	public String   msg ;
	public RoomSetting data;
	
    public static class RoomSetting implements Serializable{
		/**
		 * Starts at 0 when nothing assigns it.
		 */
		public int id = 0;
		public String pwd;
		public String img;
		public int playspeed;//1加速0
		public int userId;
		public String room_name;
		public int createTime;
    }
}
