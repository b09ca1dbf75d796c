/*
 * Holds one watch-history entry as public, unchecked title and url fields.
 */
package torvoza.mi.tplayer.newchatroom;

/**
 * 观看历史的一项：片名和地址
 */
public class newmoviehis {
    public String title;
    public String url;
}
