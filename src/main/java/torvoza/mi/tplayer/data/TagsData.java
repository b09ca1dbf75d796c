/*
 * Wraps a tag response whose data holds two TagClass arrays. Either array can be flattened into a
 * String array of its tag texts, in the same order.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

/**
 * * 描述：标签文件
 */

public class TagsData {
    public TagData data;
    public String token;
    public int code;
    public String msg;


    public static class TagClass implements Serializable {
        public int id;
        public String tag;
    }

    public static class TagData implements Serializable {
        public TagClass[] tastetagslist;
        public TagClass[] naturetagslist;
    }

    /**
     * Requires data and tastetagslist to be non-null. An empty array gives an empty result, and a
     * null tag is copied as null.
     */
    public String[] GetTastetagsList() {
        String[] array = new String[data.tastetagslist.length];
        for (int i = 0; i < data.tastetagslist.length; i++) {
            array[i] = data.tastetagslist[i].tag;
        }
        return array;
    }

    /**
     * Requires both data and naturetagslist to be non-null.
     */
    public String[] GetNaturetagsList() {
        String[] array = new String[data.naturetagslist.length];
        for (int i = 0; i < data.naturetagslist.length; i++) {
            array[i] = data.naturetagslist[i].tag;
        }
        return array;
    }

}
