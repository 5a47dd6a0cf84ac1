// Stand-in for the ad SDK downloader's text helpers: an MD5 key and URL-safe Base64 to plain.
package com.ss.android.socialbase.downloader.pf;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class m_2 {
    /** MD5 of the text as 32 hex digits; null when there is no text. */
    public static String gc(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return null;
        }
    }

    /** URL-safe Base64 text rewritten to the plain alphabet. */
    public static String z(String text) {
        return text.replace('-', '+').replace('_', '/');
    }
}
