/*
 * Encrypts and decrypts strings with DES under one fixed key and carries the ciphertext as Base64
 * text. Both public methods go through crypt, which rebuilds the key on every call (padKey, then
 * createDesKey) and runs the cipher once over the whole input. Every JCE failure is rethrown as
 * WrappedException, which encrypt and decrypt let through without declaring it.
 */
package com.lanrelor.reunion.helper;

import android.util.Base64;

import com.lanrelor.reunion.crypto.CipherType;
import com.lanrelor.reunion.exception.WrappedException;
import com.evlato.sdk.core.utils.StringHelper;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
	private static final String gaia_key = "YOUR_DES_KEY";

	public static String encrypt(String decryptedContent){
		// The plaintext is encoded as UTF-8 before encryption, and Base64.DEFAULT output may
		// contain line breaks, which Base64.decode in decrypt accepts.
		String encryptedContent = Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE,toBytes(decryptedContent),gaia_key), Base64.DEFAULT);
		return encryptedContent;
	}

	public static String decrypt(String encryptedContent){
		// The decrypted bytes are turned back into text with the platform default charset.
		String decryptedContent = new String(crypt(Cipher.DECRYPT_MODE,Base64.decode(encryptedContent,Base64.DEFAULT),gaia_key));
		return decryptedContent;
	}

	private static byte[] crypt(int mode, byte[] source, final String key) throws WrappedException {
		final SecretKey secretKey = createDesKey(padKey(key));
		try {
			final Cipher cipher = Cipher.getInstance(CipherType.DES.name());
			cipher.init(mode, secretKey, new SecureRandom());

			final byte[] result = cipher.doFinal(source);
			return result;
		} catch (NoSuchAlgorithmException e) {
			throw new WrappedException("failed to des encrypt.", e);
		} catch (NoSuchPaddingException e) {
			throw new WrappedException("failed to des encrypt.", e);
		} catch (InvalidKeyException e) {
			throw new WrappedException("failed to des encrypt.", e);
		} catch (BadPaddingException e) {
			throw new WrappedException("failed to des encrypt.", e);
		} catch (IllegalBlockSizeException e) {
			throw new WrappedException("failed to des encrypt.", e);
		}
	}

	private static SecretKey createDesKey(final String key) throws WrappedException {
		final byte[] k = toBytes(key);
		try {
			final DESKeySpec desKeySpec = new DESKeySpec(k);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CipherType.DES.name());
			return keyFactory.generateSecret(desKeySpec);
		} catch (InvalidKeyException e) {
			throw new WrappedException("failed to generate des secret key.", e);
		} catch (NoSuchAlgorithmException e) {
			throw new WrappedException("failed to generate des secret key.", e);
		} catch (InvalidKeySpecException e) {
			throw new WrappedException("failed to generate des secret key.", e);
		}
	}

	/**
	 * Blank keys are rejected. Keys shorter than 8 characters are zero-padded to 8 bytes, because
	 * a DES key spec needs at least 8. Longer keys pass unchanged, and DESKeySpec reads only their
	 * first 8 bytes. Example: a 5-character ASCII key becomes its 5 bytes followed by 3 zero
	 * bytes.
	 */
	private static String padKey(final String key) throws WrappedException {
		if (StringHelper.isRealEmpty(key)) {
			throw new WrappedException("can't use empty key for des encrypt.");
		} else if (key.length() < 8) {
			final byte[] k = new byte[8];
			Arrays.fill(k, (byte) 0);
			System.arraycopy(key.getBytes(), 0, k, 0, key.getBytes().length);
			return new String(k);
		} else {
			return key;
		}
	}

	private static byte[] toBytes(final String str,final String... encoding) {
		// Uses the first optional encoding name when it is given and non-blank, and otherwise
		// UTF-8; an unknown name makes Charset.forName throw.
		final String charset =
				encoding == null || encoding.length <= 0 || StringHelper.isRealEmpty(encoding[0])
						? "UTF-8"
						: encoding[0];
		return str.getBytes(Charset.forName(charset));
	}
}
