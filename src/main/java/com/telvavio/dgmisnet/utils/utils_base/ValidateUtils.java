/*
 * Checks strings for blankness, null-safe equality and phone formats; both phone checks reject
 * null and trim before matching.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import java.util.regex.Pattern;

/**
 * 输入校验。
 */
public class ValidateUtils {

    /** 手机号：1 开头 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 固定电话：可带区号（0xx/0xxx，可加 -），7-8 位号码 */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    /** null 或只有空白 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEquals(String str1, String str2) {
        // Two nulls count as equal.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /** 是否手机号 */
    public static boolean isCorrectPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /** 是否手机号或固定电话 */
    public static boolean isMobileOrPhone(String phone) {
        // e.g. "010-12345678" fails MOBILE but matches PHONE with area code 010, while
        // "13812345678" matches MOBILE.
        return phone != null && (MOBILE.matcher(phone.trim()).matches() || PHONE.matcher(phone.trim()).matches());
    }
}
