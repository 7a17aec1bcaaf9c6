/*
 * A single lazily created instance holds the key. Encrypt output is exactly what decrypt expects:
 * the IV in the first 16 bytes, then the ciphertext. Both methods catch every exception, print it
 * and return an empty string. Callers therefore cannot tell a failure from an empty value.
 */
package com.caltevan.lib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地缓存加解密：AES/CBC，随机IV放在密文前，结果为Base64
 */
public class EncryptUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final int IV_LENGTH = 16;

    private static EncryptUtil instance;

    private final SecretKeySpec key;

    private EncryptUtil() {
        key = new SecretKeySpec("caltevan.lib.key".getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized EncryptUtil getInstance() {
        if (instance == null) {
            instance = new EncryptUtil();
        }
        return instance;
    }

    /**
     * 加密，失败时返回""
     */
    public String encrypt(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new IV per call means encrypting the same text twice gives different output.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // For a 5-byte UTF-8 value, padding makes one 16-byte block, so 32 bytes go into
            // Base64.
            byte[] out = new byte[IV_LENGTH + data.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(data, 0, out, IV_LENGTH, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密，失败时返回""
     */
    public String decrypt(String code) {
        try {
            byte[] in = Base64.decode(code, Base64.NO_WRAP);
            // Input no longer than an IV has no ciphertext to decrypt.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
            byte[] data = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
