/*
 * Plain response holder with a status code, token and message, plus a nested set of ad position
 * identifiers kept as strings.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class ADData {

	public int code;
	public String token;
	public String msg;
	public adClass data;
	
    public static class adClass implements Serializable {
		public String splashPosId;	//开屏广告ID
		public String moviePosId; //播放页前贴片广告
		public String mainPosId; //主页广告
		public String adId; //AppID
    }

}
