/*
 * Plain holder pairing a video's source URL with its state text.
 */
package torvoza.mi.tplayer.utils.m3u8Tool;

public class VideoBean{

	public String url; // 原始url
	public String state; // 状态

}
