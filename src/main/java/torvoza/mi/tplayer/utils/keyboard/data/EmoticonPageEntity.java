package torvoza.mi.tplayer.utils.keyboard.data;

import java.util.List;

/**
 * One page of an emoticon panel: its emoticons in rows and lines, the last cell of a full page
 * being the delete button.
 */
public class EmoticonPageEntity<T> {
    private final List<T> emoticonList;
    private final int line;
    private final int row;

    public EmoticonPageEntity(List<T> emoticonList, int line, int row) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public int getLine() {
        return line;
    }

    public int getRow() {
        return row;
    }
}
