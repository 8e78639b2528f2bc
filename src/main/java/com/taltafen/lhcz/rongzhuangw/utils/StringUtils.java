/*
 * Validates phone number text.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

/**
 * 字符串校验
 */
public class StringUtils {

    /**
     * 手机号：以 1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        // matches needs the whole string to fit, so spaces or a country prefix make it fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
