package torvoza.mi.tplayer.utils.keyboard.interfaces;

/**
 * Told which emoticon of a page was tapped (or that its delete button was).
 */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
