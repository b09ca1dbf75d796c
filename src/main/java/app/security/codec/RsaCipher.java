/*
 * Encrypts byte input of any length with an RSA public key supplied as Base64 X.509 text. It
 * splits the input into chunks and concatenates the ciphertext of each chunk.
 */
package app.security.codec;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    public static byte[] encryptWithPublicKey(byte[] content, String appPublicKeyRoot) throws Exception {
        X509EncodedKeySpec X509PublicKey = new X509EncodedKeySpec(Base64Codec.decodeBase64(appPublicKeyRoot));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(X509PublicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(1, publicKey);
        int srclen = content.length;
        byte[] doFinal;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        int blockCount = 0;
        // Encrypt in blocks of at most 117 bytes
        while (true) {
            // The offset advances 117 bytes per block, so 300 bytes encrypt as blocks of 117, 117
            // and 66, and empty input skips the loop and returns an empty array.
            int differ = srclen - i;
            if (differ <= 0) {
                break;
            }
            if (differ > 117) {
                doFinal = cipher.doFinal(content, i, 117);
            } else {
                doFinal = cipher.doFinal(content, i, differ);
            }
            out.write(doFinal, 0, doFinal.length);
            blockCount++;
            i = blockCount * 117;
        }
        // Each chunk's ciphertext is one modulus long, so the output length is the block count
        // times the key size in bytes.
        byte[] bytes = out.toByteArray();
        out.close();
        return bytes;
    }
}
