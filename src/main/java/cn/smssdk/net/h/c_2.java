/*
 * Decrypts data with DES in CBC mode with PKCS5 padding. It first builds a DES key from raw key
 * bytes, then runs a Cipher in decrypt mode with the instance's IV. The static entry points create
 * a new instance for each call, and b supplies the fixed IV held in c.
 */
package cn.smssdk.net.h;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class c_2 {

	public String a = "DES/CBC/PKCS5Padding";

	public AlgorithmParameterSpec b;

	// Default all-zero-character IV
	public static final byte[] c = "00000000".getBytes();

	/**
	 * The transformation replaces the default in a, and the IV is wrapped once here and reused by
	 * every later decrypt call on this instance.
	 */
	public c_2(String transformation, byte[] iv) {

		this.a = transformation;

		b = new IvParameterSpec(iv);

	}

	/**
	 * Same as calling a(data, key, c).
	 */
	public static byte[] b(byte[] data, byte[] key) throws Exception {

		return a(data, key, c);

	}


	public byte[] a(byte[] data, byte[] key) throws Exception {

		Key k = a(key);

		Cipher cipher = Cipher.getInstance(a);

		cipher.init(Cipher.DECRYPT_MODE, k, b);

		return cipher.doFinal(data);

	}

	/**
	 * DESKeySpec uses only the first 8 bytes of key and throws InvalidKeyException when fewer than
	 * 8 are supplied.
	 */
	public static Key a(byte[] key) throws Exception {

		DESKeySpec dks = new DESKeySpec(key);

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

		SecretKey secretKey = keyFactory.generateSecret(dks);

		return secretKey;

	}

	public static byte[] a(byte[] data, byte[] key, byte[] iv) throws Exception {

		return new c_2("DES/CBC/PKCS5Padding", iv).a(data, key);

	}

}
