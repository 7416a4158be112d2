/*
 * Accepts exactly 11 digits starting with 1; null gives false.
 */
package com.bridelin.parent.utils;

/**
 * 正则校验。
 */
public class RegexUtils {

    /**
     * 手机号：11 位，以 1 开头。
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }
}
