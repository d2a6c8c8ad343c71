/*
 * Encrypts a UTF-8 string with AES in ECB mode under one of two fixed keys and returns Base64 with
 * no line breaks. The two public entry points differ only in the key they pass to encrypt.
 */
package com.branebex.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS7Padding 加密（AES 的块长下与 PKCS5Padding 相同），结果为 Base64。
 */
public class AESECBPKCS7Padding {

    /** 登录密码用的密钥 */
    private static final String LOGIN_KEY = "SchoolLoginKey16";
    /** 第三方登录 key 用的密钥 */
    private static final String THIRD_KEY = "SchoolThirdKey16";

    public static String Encrypt(String sSrc) throws Exception {
        return encrypt(sSrc, LOGIN_KEY);
    }

    public static String Encrypt_(String sSrc) throws Exception {
        return encrypt(sSrc, THIRD_KEY);
    }

    private static String encrypt(String sSrc, String key) throws Exception {
        // The key bytes are the UTF-8 bytes of the key string, and AES accepts only 16, 24 or 32
        // of them, or init throws.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        // For AES's 16-byte block this pads up to the next multiple of 16, and always adds at
        // least one byte. A 20-byte input gets 12 pad bytes and becomes 32 bytes; a 16-byte input
        // gets 16 and becomes 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line; for example, 32 bytes encode to 44 characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
