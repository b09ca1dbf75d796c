package torvoza.mi.tplayer.pickerimage.utils;

import java.util.UUID;

public class StringUtil {

    /** A random UUID without dashes (32 hex digits). */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
