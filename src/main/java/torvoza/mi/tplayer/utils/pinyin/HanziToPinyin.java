/*
 * Walks the input one code point at a time, keeping surrogate pairs together, and makes one Token
 * per character. Only Han-script characters go through the shared transliterator, whose rule chain
 * turns them into upper-case ASCII pinyin.
 */
package torvoza.mi.tplayer.utils.pinyin;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits a name into tokens: a Chinese character becomes a PINYIN token with its pinyin (by the
 * platform's Han-Latin transliterator), anything else a LATIN token of itself.
 */
public class HanziToPinyin {
    private static HanziToPinyin sInstance;
    /**
     * Han-Latin gives accented pinyin, Latin-ASCII strips the accents and Upper capitalises, so
     * the result is plain upper-case letters.
     */
    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public int type;
        public String source;
        public String target;
    }

    public static HanziToPinyin getInstance() {
        if (sInstance == null) sInstance = new HanziToPinyin();
        return sInstance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        // Null input gives an empty list, as does an empty string.
        if (input == null) return tokens;
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            Token token = new Token();
            token.source = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                token.type = Token.PINYIN;
                token.target = mTransliterator.transliterate(token.source).trim();
            } else {
                token.type = Token.LATIN;
                token.target = token.source;
            }
            tokens.add(token);
            // Advances two chars for a supplementary character and one otherwise.
            i += Character.charCount(cp);
        }
        return tokens;
    }
}
