/*
 * Shared holder for a list of site entries (id, url, icon image, site name), with lazy getInstance
 * and replacing setInstance.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class MovieWebUrlData {
	private static MovieWebUrlData instance = null;
	public static MovieWebUrlData getInstance() {
		if (instance == null){
			instance = new MovieWebUrlData();
		}
		return instance;
	}
	public static void setInstance(MovieWebUrlData mInstance){
		instance = mInstance;
	}

	public int code;
	public String token;
	public String msg;
	/**
	 * An array with no initial value, so it is null on the lazily created instance until one with
	 * data is set.
	 */
	public MovieWebData[] data;

    public static class MovieWebData implements Serializable{
		public int id;
		public String url;
		public String iconimg_url;
		public String web_name;
    }

	}
