/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using the key string passed by
 * encryptAes256 and a fixed IV. encryptAes256 turns the text into bytes and hands them to
 * runCipher. runCipher checks the mode, gets a cipher from createCipher and runs it in a single
 * doFinal call. Errors inside the cipher work are printed and turned into an empty byte array
 * rather than thrown.
 */
package com.tencent.map.locussynchro.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptAesUtil {
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * The key is the UTF-8 bytes of the password, so its length must be 16, 24 or 32 bytes;
     * otherwise init throws InvalidKeyException, which runCipher catches. An IV failure is only
     * printed, and the cipher comes back uninitialized; doFinal then throws IllegalStateException,
     * which is also caught.
     */
    private static Cipher createCipher(String password, int mode) throws InvalidKeyException, NoSuchPaddingException,
            NoSuchAlgorithmException, UnsupportedEncodingException {
        SecretKeySpec skeySpec = new SecretKeySpec(password.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("c0ab1f54he78k36d".getBytes());
        try {
            cipher.init(mode, skeySpec, iv);
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return cipher;
    }

    /**
     * getBytes() uses the platform default charset. An empty string yields an empty array without
     * creating a cipher.
     */
    public static byte[] encryptAes256(final String clearText) {
        return runCipher(clearText.getBytes(),
                "YOUR_32_BYTE_AES_KEY_PLACEHOLDER",
                Cipher.ENCRYPT_MODE);
    }

    private static byte[] runCipher(byte[] text, String password, int mode) {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        // Null or empty input returns the shared EMPTY_BYTES instance, so callers must not write
        // into a result they get back.
        if (text == null || text.length == 0) {
            return EMPTY_BYTES;
        }
        try {
            Cipher cipher = createCipher(password, mode);
            if (cipher == null) {
                return EMPTY_BYTES;
            }
            return cipher.doFinal(text);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return EMPTY_BYTES;
    }

}
