/*
 * Static helpers for random tokens and Base64 text. randomString picks each character with
 * SecureRandom from 62 letters and digits. encodeString turns text into UTF-8 bytes, and
 * encodeBytes writes bytes as single-line Base64.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

final class Codec {
    private static final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    private Codec() {
    }

    static boolean isEmpty(String text) {
        return (text == null) || text.isEmpty();
    }

    /**
     * A length of 0 gives an empty string, and a negative length throws from the StringBuilder
     * constructor.
     */
    static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    /**
     * NO_WRAP keeps the output on one line with no trailing newline; for example,
     * encodeString("ab") gives YWI=.
     */
    static String encodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    static String encodeString(String text) {
        return encodeBytes(text.getBytes(StandardCharsets.UTF_8));
    }
}
