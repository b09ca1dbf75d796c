/*
 * Response holder listing movie entries whose resource is a list of strings; MovieSingData reuses
 * MovieClass for a single entry.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MovieData {

	public int code;
	public String token;
	public String msg;
	public List<MovieClass> data = new ArrayList<MovieClass>();

    public static class MovieClass implements Serializable{
		public int id;
		public int typ;
		public String title;
		public String desc;
		public String img;
		public String duration;
		public List<String> resource;
		public String createTime;
    }

}
