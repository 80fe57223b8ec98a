package com.telvavio.dgmisnet.utils.utils_base;

import java.util.Random;

/**
 * @Description: 随机工具类
 */
public class RandomUtils {

    /**
     * 生成随机字符串
     *
     * @param length 需要随机字符的个数 输入非正数结果为null
     * @return 随机字符串
     */
    public static String RandomString(int length) {
        // Uses digits, lowercase and uppercase letters, with no symbols and no extra characters.
        return RandomString(length, true, true, true, false, "");
    }

    /**
     * 随机字符串
     *
     * @param length      要随机字符串的个数
     * @param addNum      是否包含数字
     * @param addLow      是否包含小写字母
     * @param addUp       是否包含大写字母
     * @param addSymbol   是否包含特殊字符
     * @param otherString 自己添加的字符串
     * @return 返回结果
     */
    public static String RandomString(int length, boolean addNum, boolean addLow, boolean addUp, boolean addSymbol, String otherString) {
        // Stays null when length is zero or negative, because the loop never runs.
        String result = null;
        Random rand = new Random();
        String limitStr = otherString;
        if (addNum) {
            limitStr += "0123456789";
        }

        if (addLow) {
            limitStr += "abcdefghijklmnopqrstuvwxyz";
        }
        if (addUp) {
            limitStr += "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
        if (addSymbol) {
            limitStr += "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";
        }
        // If every flag is false and otherString is empty, nextInt(0) throws
        // IllegalArgumentException.
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly by position, so characters repeated in
            // otherString come up more often.
            result = (result == null ? "" : result) + limitStr.charAt(rand.nextInt(limitStr.length()));
        }
        return result;
    }
}
