/*
 * Wraps Android Base64 with default flags, and encoding strips the line breaks that default mode
 * inserts.
 */
package app.security.codec;

import android.util.Base64;

public class Base64Codec {
    public static byte[] decodeBase64(String str) throws Exception {
        return Base64.decode(str, 0);
    }

    public static String encodeBase64(byte[] bytes) throws Exception {
        return Base64.encodeToString(bytes, 0).replace("\n", "").trim();
    }
}
