package torvoza.mi.tplayer.base;

/**
 * Tells the owner of a view or dialog that its action has been done.
 */
public interface ClickCallBack {
    default void onNormalCallBack() {
    }
}
