package torvoza.mi.tplayer.base;

/**
 * Tells the room which film of its list was picked: address, name and index.
 */
public interface ClickParCallBack {
    void movielsitCallBack(String url, String name, int index);
}
