/*
 * Turns text into the hex MD5 string that callers compare or send.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要：对字符串的 UTF-8 字节求 MD5，返回 32 位小写十六进制。
 */
public class MD5 {

    public static String encode(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned and %02x keeps the leading zero, so
                // byte -1 gives ff and 10 gives 0a; 16 bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is rethrown unchecked instead of
            // being declared.
            throw new RuntimeException(e);
        }
    }
}
