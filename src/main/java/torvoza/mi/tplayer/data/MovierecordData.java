/*
 * Response holder listing movie record entries: image, name, speed, resource and time strings plus
 * creation time, user id and fId.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.List;

public class MovierecordData {

	public int code;
	public String token;
	public String msg;
	public List<MovierecordClass> data;

    public static class MovierecordClass implements Serializable{
		public int id;	
		public String img;
		public String name;
		public String speed;
		public String resource;
		public String time;
		public String createTime;
		public int userId;
		public int fId;
    }

}
