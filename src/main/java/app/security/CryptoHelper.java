/*
 * Keeps one process-wide session. On construction it draws a random 16-character AES key, builds
 * AES/CBC encrypt and decrypt ciphers from it, RSA-encrypts the key, and prepares an MD5 digest.
 * encrypt, decrypt and digestMd5 are synchronized because they share those cipher and digest
 * objects. Failures are printed and returned as empty or null results instead of being thrown.
 */
package app.security;

import app.security.codec.Base64Codec;
import app.security.codec.RsaCipher;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    public static CryptoHelper instance = new CryptoHelper();
    public String aesKey = "";
    public String encryptedKey = "";
    public volatile Cipher decryptCipher;
    public volatile Cipher encryptCipher;
    public volatile MessageDigest MD5;

    public static String randomAlphanumeric(int length) {
        return randomString(length, 62);
    }

    public static String randomString(int length, int range) {
        // The result is used as key material, so a cryptographically strong source is used
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextDouble lies in [0,1), so the index runs from 0 to range-1; range 10 yields
            // digits only, and a range above 62 would index past the alphabet and throw.
            sb.append(("0123456789QWERTYUIOPASDFGHJKLZXCVBNMabcdefghijklmnopqrstuvwxyz").charAt((int) (random.nextDouble() * ((double) range))));
        }
        return sb.toString();
    }

    public final String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking with 255 maps a signed byte to 0..255, so -1 gives ff, and a leading zero
            // turns 5 into 05, giving two characters per byte.
            String hex = Integer.toHexString(b & 255);
            sb.append(hex.length() == 1 ? "0" : "");
            sb.append(hex);
        }
        return sb.toString().trim();
    }

    public CryptoHelper() {
        init();
    }

    public final void init() {
        // The steps run in order, and an exception leaves each later field at its default, such as
        // a null cipher, which the synchronized methods then report as an error result.
        try {
            this.aesKey = randomAlphanumeric(16);
            this.encryptCipher = createEncryptCipher(this.aesKey);
            this.decryptCipher = createDecryptCipher(this.aesKey);
            this.encryptedKey = rsaEncrypt(this.aesKey);
            this.MD5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Cipher createDecryptCipher(String key) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("ASCII"), "AES");
        Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The 16 key bytes also serve as the IV, and for an
        // alphanumeric key the ASCII bytes match the default-charset bytes used for encryption.
        decryptCipher.init(2, skeySpec, new IvParameterSpec(key.getBytes()));
        return decryptCipher;
    }

    public final Cipher createEncryptCipher(String key) throws Exception {
        Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encryptCipher.init(1, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(key.getBytes()));
        return encryptCipher;
    }

    public synchronized String decrypt(String data) {
        try {
            // doFinal resets the shared cipher to its initialized state, so the same instance can
            // serve the next call; bad Base64 or bad padding yields null.
            return new String(this.decryptCipher.doFinal(Base64Codec.decodeBase64(data)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized String encrypt(String data) {
        try {
            return Base64Codec.encodeBase64(this.encryptCipher.doFinal(data.getBytes("utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getEncryptedKey() {
        return this.encryptedKey;
    }

    public String rsaEncrypt(String data) {
        try {
            // When the system property tplayer.serverKey is set, its value replaces the built-in
            // Base64 public key.
            return Base64Codec.encodeBase64(RsaCipher.encryptWithPublicKey(data.getBytes(), System.getProperty("tplayer.serverKey",
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAm5tGFhq2vMd8IpaDoungz53gew2+A9R8tamLjA4PNv9Of6+X+FDa1pmsSkmkhUJUCzSygKa4yRXPVKXUEfc/fLxYhhfTYwbqHs3deXXuK93TN7zxH10GuFbimdtPm2S0tIfg8qEGQQNQBvwuafMlIIXnR7kNEzCxDaqOpkj/7vgAorWQXXcl9a3s5+t1lsq1zvLes+6Ni8jU5CScna4fYx7BbehcDf9BxzXQ7bLm3L7y9KNEyl2gWzqEPbUglQAhtBb5T8yeLwUbrf+qhks0ZQ267WGcXrobUpcnor7eJCtKg+qcnIyq2Gsd38AibrAaUARh70v3b7kjx/qTO1ZgJQIDAQAB")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String digestMd5(String content) {
        try {
            // The key is appended before hashing, and digest resets the shared instance after each
            // call; the result is 32 lowercase hex characters.
            return toHex(this.MD5.digest((content + this.aesKey).getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CryptoHelper getInstance() {
        return instance;
    }
}
