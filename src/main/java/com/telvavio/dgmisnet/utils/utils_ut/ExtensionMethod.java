/*
 * Turns bytes, byte arrays and dates into upper-case hex text: each byte as two digits, arrays
 * joined by a separator, and dates as their formatted digits grouped in pairs.
 */
package com.telvavio.dgmisnet.utils.utils_ut;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 十六进制文本的扩展方法：字节写成两位大写十六进制。
 */
public class ExtensionMethod {

    /**
     * 单个字节转两位大写十六进制，例如 0x0A -> "0A"，(byte) 0xFF -> "FF"
     */
    public static String ToHexString(byte value) {
        // Masking with 0xFF stops sign extension, which would otherwise turn (byte) 0xFF into
        // "FFFFFFFF".
        String hex = Integer.toHexString(value & 0xFF).toUpperCase();
        return hex.length() == 1 ? "0" + hex : hex;
    }

    /**
     * 字节数组转十六进制文本，字节之间用 separator 分隔，例如 {0x01,0xAB} 与 '-' -> "01-AB"
     */
    public static String ToHexString(byte[] bytes, char separator) {
        StringBuilder sb = new StringBuilder();
        // An empty array gives an empty string.
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(ToHexString(bytes[i]));
        }
        return sb.toString();
    }

    /**
     * 时间按 pattern 写成 BCD 十六进制文本：数字两两成一字节，分隔符换成空格，
     * 例如 2024-01-15 10:20:30 与 "yy-MM-dd HH:mm:ss" -> "24 01 15 10 20 30"
     */
    public static String ToHexString(Date date, String pattern) {
        String text = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        String digits = text.replaceAll("[^0-9]", "");
        // The lookahead puts a space after each digit pair that has another digit after it, so an
        // odd digit count leaves the last digit alone; e.g. "12345" becomes "12 34 5".
        return digits.replaceAll("(\\d{2})(?=\\d)", "$1 ");
    }
}
