package torvoza.mi.tplayer.base;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES of a stored value under a key text (the first 8 bytes of the key text's MD5 make the DES
 * key); the cipher text is kept as Base64.
 */
public class DesCipher {

    private static SecretKey key(String keyText) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(keyText.getBytes("UTF-8"));
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Arrays.copyOf(md5, 8)));
    }

    public static String enCrypto(String keyText, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(keyText));
        return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String deCrypto(String keyText, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(keyText));
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
    }
}
