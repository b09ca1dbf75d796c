/*
 * Response holder whose data is a list of strings, with code, token and message.
 */
package torvoza.mi.tplayer.data;

import java.util.List;

public class ImgData {

	public int code;
	public String token;
	public String msg;
	public List<String> data;
	}
