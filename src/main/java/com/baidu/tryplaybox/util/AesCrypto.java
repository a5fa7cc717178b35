/*
 * Keeps one process-wide helper whose AES key is derived once in the constructor and then reused
 * by encrypt and decrypt. encrypt draws a fresh IV for each call, puts it in front of the
 * ciphertext and Base64-encodes the result; decrypt splits the same layout apart again. The two
 * must stay in step: any change to the IV length, the transformation or the Base64 flags makes
 * values already stored decrypt to "".
 */
package com.baidu.tryplaybox.util;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of account fields kept in the preferences. A value is stored as Base64 of a
 * random 16-byte IV followed by the AES/CBC/PKCS5 ciphertext of its UTF-8 bytes.
 */
public class AesCrypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    /** The 128-bit key is the MD5 digest of this app-specific phrase. */
    private static final String KEY_PHRASE = "com.baidu.tryplaybox.account_pref";

    private static AesCrypto instance;

    private final SecretKeySpec key;
    /**
     * Shared by every encrypt call. Because each call draws a new IV, the same plain text encrypts
     * to a different string each time.
     */
    private final SecureRandom random = new SecureRandom();

    private AesCrypto() {
        try {
            byte[] raw = MessageDigest.getInstance("MD5").digest(KEY_PHRASE.getBytes("UTF-8"));
            key = new SecretKeySpec(raw, "AES");
        } catch (Exception e) {
            // Missing MD5 or UTF-8 support stops construction; the exception propagates and
            // instance stays null.
            throw new IllegalStateException(e);
        }
    }

    public static synchronized AesCrypto getInstance() {
        // Created lazily; synchronized so that concurrent first calls share one instance.
        if (instance == null) {
            instance = new AesCrypto();
        }
        return instance;
    }

    /** null or "" stays "". */
    public String encrypt(String plain) {
        if (StringUtils.isEmpty(plain)) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            // Example: "abc" is 3 bytes and pads to one 16-byte block, so out is 32 bytes and the
            // Base64 text is 44 characters.
            byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plain text of a value made by encrypt. Anything else (null, "", a value stored
     * unencrypted such as the "0" default) gives "" and never throws, so the store reads it as
     * absent.
     */
    public String decrypt(String cipherText) {
        if (StringUtils.isEmpty(cipherText)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            // A decoded length of 16 bytes or less leaves no ciphertext block after the IV.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), "UTF-8");
        } catch (Exception e) {
            // Bad Base64, a wrong key and bad padding all end here alike.
            return "";
        }
    }
}
