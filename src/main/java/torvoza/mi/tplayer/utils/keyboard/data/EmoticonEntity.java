package torvoza.mi.tplayer.utils.keyboard.data;

/**
 * One emoticon: the text it types.
 */
public class EmoticonEntity {
    private String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
