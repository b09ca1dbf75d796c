/*
 * Holds an error flag and a URL; PlayState adds a float progress, speed and message.
 */
package torvoza.mi.tplayer.data;

public class PlayData {

	public boolean isError;
    public String  Url;
    
    public static class PlayState{
        public float Progress;
        public String Url;
        public String Speed;
        public String Message;
    }
}
