/*
 * Static, non-final ints telling two emoticon click kinds apart: 1 and 2.
 */
package torvoza.mi.tplayer.model;

public class Constants {
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
}
