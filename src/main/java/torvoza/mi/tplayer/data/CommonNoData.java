/*
 * Response holders with code, token and message; CommonIntData adds one int data value.
 */
package torvoza.mi.tplayer.data;

public class CommonNoData {

	public int code;
	public String token;
	public String msg;

    public static class CommonIntData{
		public int code;
		public String token;
		public String msg;
		public int data;
    }

}
