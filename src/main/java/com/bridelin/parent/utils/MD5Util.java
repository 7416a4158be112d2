/*
 * Hashes the UTF-8 bytes of text with MD5 and writes each byte as two lowercase hex digits, 32
 * characters in all; any exception, including null text, yields "".
 */
package com.bridelin.parent.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要，32 位小写十六进制。
 */
public class MD5Util {

    public static String getMd5Value(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
