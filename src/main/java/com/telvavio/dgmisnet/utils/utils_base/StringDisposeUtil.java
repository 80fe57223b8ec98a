/*
 * Formats strings for display: splits digit-like text into dash-separated pairs counted from the
 * end, and reformats a timestamp string into another date pattern.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringDisposeUtil {

    /**
     * 字符串处理
     * 长度大于2时，从末尾起每两位用-分隔；长度为奇数时首位单独一组
     *
     * @param str 需要处理的字符串
     * @return 处理之后的字符串
     */
    public static String disposeStr(String str) {
        int len = str.length();
        if (len <= 2) {
            return str;
        }
        StringBuffer result = new StringBuffer();
        if (len % 2 != 0) {
            // A leading 0 makes an odd length even so pairs align from the end; for example
            // "12345" becomes "012345", then "01-23-45", and dropping that 0 gives "1-23-45".
            return disposeStrRegroup(result.append("0").append(str).toString(), "-$1").substring(1);
        }
        return disposeStrRegroup(result.append(str).toString(), "-$1");
    }

    /**
     * 字符串两两分区
     *
     * @param str   输入的字符串
     * @param Group 每两位字符的替换格式
     * @return 用-进行两两分组的字符串
     */
    public static String disposeStrRegroup(String str, String Group) {
        // Each pair is prefixed with the group text, so "1234" becomes "-12-34"; the substring
        // removes the first dash.
        str = str.replaceAll("(.{2})", Group);
        return str.substring(1);
    }

    /**
     * 传入时间信息，转化为特定格式的str
     *
     * @param time   需要进行转换的时间
     * @param format 转换时间格式
     * @return 转换之后的格式
     */
    public static String getTimeDate(String time, String format) {
        // The input must match this fixed pattern; if parsing fails, the empty string is returned.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            Date date = dateFormat.parse(time);
            str = new SimpleDateFormat(format).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
