/*
 * Sorts friend entries by their letter and puts every entry whose letter is "#" after all the
 * others.
 */
package torvoza.mi.tplayer.utils.pinyin;

import java.util.Comparator;

import torvoza.mi.tplayer.database.FriendEntry;

/**
 * Orders friends by their index letter, "#" last.
 */
public class PinyinComparator implements Comparator<FriendEntry> {

    @Override
    public int compare(FriendEntry o1, FriendEntry o2) {
        boolean other1 = "#".equals(o1.letter), other2 = "#".equals(o2.letter);
        // When exactly one side is "#", that side sorts last, so "#" against "B" gives 1.
        if (other1 != other2) return other1 ? 1 : -1;
        // Otherwise the string forms are compared, so "A" comes before "Z" and two "#" entries tie
        // at 0.
        return String.valueOf(o1.letter).compareTo(String.valueOf(o2.letter));
    }
}
