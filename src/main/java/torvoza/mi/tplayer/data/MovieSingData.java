/*
 * Response holder for one MovieData.MovieClass entry with code, token and message.
 */
package torvoza.mi.tplayer.data;

public class MovieSingData {

	public int code;
	public String token;
	public String msg;
	public MovieData.MovieClass data;

}
