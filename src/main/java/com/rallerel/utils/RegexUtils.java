package com.rallerel.utils;

/**
 * Whole-string input checks.
 */
public class RegexUtils {

    /**
     * 11 digits starting with 1.
     */
    public static boolean checkMobile(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    public static boolean checkChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 18-character resident id (last may be X) or the old 15-digit one.
     */
    public static boolean checkIdCard(String str) {
        return str != null && str.matches("\\d{17}[\\dXx]|\\d{15}");
    }

    public static boolean checkEmail(String str) {
        return str != null && str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean checkLetter(String str) {
        return str != null && str.matches("[a-zA-Z]+");
    }

    public static boolean checkDigit(String str) {
        return str != null && str.matches("\\d+");
    }
}
