/*
 * Converts between numbers, byte arrays and hex text for the device protocol. Fixed-size
 * conversions are big-endian except Int64ToByteArray, which writes the low byte first.
 * ByteArrayToHexString emits uppercase pairs each followed by a space, and HexStringToByteArray
 * strips spaces, so its output can be fed back in. Text goes through GBK via CMDUtils.
 * GetHEXValueByParaType and GetParaLengthByParaType give a parameter's hex value and its byte
 * length for the same Enum_ParaType.
 */
package com.telvavio.dgmisnet.utils.utils_ut;

import com.telvavio.dgmisnet.utils.utils_common.Enum_ParaType;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * @描 述： 基础工具数据转换封装类
 */
public class ConvertUtils {

    /**
     * 将WORD转换成长度为2的byte数组(高位在前)
     *
     * @param number
     * @return
     */
    public static byte[] ShortToByteArray(short number) {
        byte[] bytes = new byte[2];
        for (int i = 0; i < 2; i++) {
            // Shifts by 8 for i = 0 and by 0 for i = 1, so 0x1234 gives {0x12, 0x34}.
            bytes[i] = (byte) ((number >> ((2 - 1 - i) * 8)) & 0xff);
        }
        return bytes;
    }

    /**
     * 将长度为2的byte数组转换为WORD(高位在前)
     *
     * @param bytes
     * @return
     */
    public static short ByteArrayToShort(byte[] bytes) {
        short result = 0;
        // Reads only the first two bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            result <<= 8;
            result |= (bytes[i] & 0xff);
        }
        return (short) result;
    }

    /**
     * 将DWORD转换成长度为4的byte数组（高位在前）
     *
     * @param i
     * @return
     */
    public static byte[] IntToByteArray(int i) {
        byte[] bytes = new byte[4];
        for (int n = 0; n < 4; n++) {
            // Shifts by 24, 16, 8 and 0, so 0x0A0B0C0D gives {0x0A, 0x0B, 0x0C, 0x0D}.
            bytes[n] = (byte) ((i >> ((4 - 1 - n) * 8)) & 0xff);
        }
        return bytes;
    }

    /**
     * 将长度为4的byte数组转换为DWORD（高位在前）
     *
     * @param src
     * @return
     */
    public static int ByteArrayToInt(byte[] src) {
        int value = 0;
        // Uses only the first four bytes; any extra bytes are ignored.
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (src[i] & 0xff);
        }
        return value;

    }

    /**
     * 将UINT转换成长度为8的byte数组（反向，低位在前）
     *
     * @param values
     * @return
     */
    public static byte[] Int64ToByteArray(long values) {
        byte[] bytes = new byte[8];
        // Takes the low byte, then shifts right, so 1 gives {1, 0, 0, 0, 0, 0, 0, 0}; big-endian
        // readers such as ByteArrayToInt64 see these bytes in the opposite order.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (new Long(values & 0xff).byteValue());
            values = values >> 8;
        }
        return bytes;
    }

    /**
     * 将长度为8的byte数组转换为UINT（高位在前）
     *
     * @param bytes
     * @return
     */
    public static long ByteArrayToInt64(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Exactly eight bytes are needed: more overflow the buffer, and fewer leave too little for
        // getLong after the flip.
        buffer.put(bytes, 0, bytes.length);
        ((Buffer) buffer).flip();// need flip
        return buffer.getLong();
    }

    /**
     * short转16进制的字符串（大端，高位在前）
     *
     * @param i
     * @return
     */
    public static String ShortToHEX_BE(short i) {
        // trim drops the trailing space, so 0x1234 gives "12 34".
        return ByteArrayToHexString(ShortToByteArray(i)).trim();
    }

    /**
     * Int32转16进制的字符串（大端，高位在前）
     *
     * @param i
     * @return
     */
    public static String Int32ToHEX_BE(int i) {
        // Keeps the trailing space: 10 gives "00 00 00 0A ".
        return ByteArrayToHexString(IntToByteArray(i));
    }

    /**
     * int64转16进制的字符串
     *
     * @param i
     * @return
     */
    public static String Int64ToHEX_BE(long i) {
        // Bytes come low first: 1 gives "01 00 00 00 00 00 00 00 ".
        return ByteArrayToHexString(Int64ToByteArray(i));
    }

    /**
     * 将16进制转换成short
     *
     * @param s
     * @return
     */
    public static short HEXToInt16(String s) {
        return ByteArrayToShort(ConvertUtils.HexStringToByteArray(s));
    }

    /**
     * 将16进制转换成int
     *
     * @param s
     * @return
     */
    public static int HEXToInt(String s) {
        return ByteArrayToInt(ConvertUtils.HexStringToByteArray(s));
    }

    /**
     * 将16进制转换成int（取前4个字节）
     *
     * @param s
     * @return
     */
    public static int HEXToInt64(String s) {
        // Only the first four bytes are read and the result is an int, the same as HEXToInt.
        return ByteArrayToInt(ConvertUtils.HexStringToByteArray(s));
    }

    /**
     * 转16进制
     *
     * @param num
     * @return
     */
    public static String IntToHEX(int num) {
        StringBuilder sb = new StringBuilder();
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',};
        int temp = num;
        // Digits are collected least significant first and reversed at the end. A negative num
        // would give a negative remainder and index outside chars, so num must not be negative.
        while (temp != 0) {
            sb.append(chars[temp % 16]);
            temp = temp / 16;
        }
        // Pads to two digits: 10 gives "A", then "A0", reversed to "0A", and 0 gives "00". Three
        // or more digits are kept as they are, e.g. 300 gives "12C".
        if (sb.toString().length() == 1) {
            sb.append("0");
        }
        if (sb.toString().length() == 0) {
            sb.append("00");
        }
        sb = new StringBuilder(Reverse(sb));
        return sb.toString();
    }

    /**
     * 将中文字符串转换成16进制数据格式
     *
     * @param s
     * @return
     */
    public static String StringToHexString(String s) {
        // GBK gives two bytes per Chinese character, each shown as a spaced uppercase pair, with a
        // trailing space.
        return ByteArrayToHexString(CMDUtils.EncodeByGBK(s));
    }

    /**
     * 将字符串转为byte数组
     *
     * @param s
     * @return
     */
    public static byte[] StringToByteArray(String s) {
        return CMDUtils.EncodeByGBK(s);
    }

    /**
     * 将16进制数据格式转换成中文字符串
     *
     * @param s
     * @return
     */
    public static String HexStringToString(String s) {
        return CMDUtils.DecodeByGBK(HexStringToByteArray(s));
    }

    /**
     * 将中文字符串转换成16进制数据格式
     *
     * @param str
     * @param charsetName
     * @return
     */
    public static String StringToHexString(String str, String charsetName) {
        // An unknown charset leaves the empty array, so the result is an empty string.
        byte[] bytes = new byte[0];
        try {
            bytes = str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String hexString = "";
        for (int i = 0; i < bytes.length; i++) {
            // 将每一个字符分别转换成16进制
            hexString += "%" + Integer.toHexString((bytes[i] & 0xFF) | 0x100).substring(1);
        }
        return hexString;
    }

    /**
     * 将16进制数据格式转化为字节数组
     *
     * @param str
     * @return
     */
    public static byte[] HexStringToByteArray(String str) {
        // After spaces are removed, the text must hold an even number of hex digits, because an
        // odd count makes charAt(i + 1) run past the end. "1A 2B" gives {0x1A, 0x2B}.
        str = str.replaceAll(" ", "");
        int len = str.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 字节转成16进制
     *
     * @param ch
     * @return
     */
    public static String ByteToHexString(byte ch) {
        StringBuilder string = new StringBuilder(3);
        // Masking with 0xFF stops a negative byte from printing with leading f digits.
        String temp = Integer.toHexString(0xFF & ch);
        if (temp.length() == 1)
            string.append("0" + temp);
        else
            string.append(temp);
        return string.toString().toUpperCase().trim();
    }

    /**
     * 字节数组转16进制
     *
     * @param b
     * @return
     */
    public static String ByteArrayToHexString(byte[] b) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Each byte gives two digits followed by a space, the last one included; an empty
            // array gives an empty string.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                result.append('0');
            }
            result.append(hex + " ");
        }
        return result.toString().toUpperCase();
    }

    /**
     * 根据参数类型获取参数值
     *
     * @param e
     * @param value
     * @return
     */
    public static String GetHEXValueByParaType(Enum_ParaType e, Object value) {
        String para = "";
        // STRING and DWORD results end with a space, WORD is trimmed, and BYTE has no spaces. A
        // type with no case here returns an empty string.
        switch (e) {
            case STRING:
                para = ConvertUtils.StringToHexString(value.toString());
                break;
            case BYTE:
                // Values above 255 give more than two digits, e.g. 300 gives "12C".
                para = ConvertUtils.IntToHEX(Integer.parseInt(value.toString()));
                break;
            case WORD:
                para = ConvertUtils.ShortToHEX_BE(Short.parseShort(value.toString()));
                break;
            case DWORD:
                para = ConvertUtils.Int32ToHEX_BE(Integer.parseInt(value.toString()));
                break;
        }
        return para;
    }

    /**
     * 根据参数类型获取对应的int（4）,short（2）,byte（1）或字符串长度
     *
     * @param e
     * @param value
     * @return
     */
    public static short GetParaLengthByParaType(Enum_ParaType e, Object value) {
        short paraLength = 0x0000;
        switch (e) {
            case STRING:
                // STRING length counts GBK bytes, not characters, so it matches what
                // StringToHexString emits.
                paraLength = (short) ConvertUtils.StringToByteArray(value.toString()).length;
                break;
            case BYTE:
                paraLength = (short) 0x0001;
                break;
            case WORD:
                paraLength = (short) 0x0002;
                break;
            case DWORD:
                paraLength = (short) 0x0004;
                break;
        }
        return paraLength;
    }

    /**
     * 颠倒字符 比如 'abcdef' 颠倒成 'fedcba'
     *
     * @param sb
     * @return
     */
    public static String Reverse(StringBuilder sb) {
        StringBuilder sb2 = new StringBuilder();
        for (int i = sb.length() - 1; i >= 0; i--) {
            sb2.append(sb.charAt(i));
        }
        return new String(sb2);
    }

    /**
     * 颠倒字节数组 如 12 34 56 78 90 颠倒成 90 78 56 34 12
     *
     * @param a
     * @return
     */
    private static byte[] byteReverse(byte[] a) {
        // Swaps in place, so the caller's array is changed as well as returned.
        for (int i = 0; i < a.length / 2; i++) {
            byte temp = a[i];
            a[i] = a[a.length - i - 1];
            a[a.length - i - 1] = temp;
        }
        return a;
    }

    /**
     * 将长度为2的byte数组转换为WORD(高位在前)
     *
     * @param bytes
     * @return
     */
    public static short ByteArrayToUShort_BE(byte[] bytes) {
        // bytes[0] is sign-extended, but the cast to short drops the extra bits: {0xFF, 0x01}
        // gives 0xFF01, which is negative as a short. Mask with 0xFFFF to get the unsigned value.
        return (short) (((bytes[0] << 8) | (bytes[1] & 0xff)));
    }

    /**
     * 十六进制转byte
     *
     * @param s
     * @return
     */
    public static byte HEXToByte(String s) {
        return ConvertUtils.HexStringToByteArray(s)[0];
    }

    /**
     * 十六进制字符串转换成二进制字符串（取最后4位并颠倒）
     *
     * @param s
     * @return
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    public static String HexString2BinString(String s) {
        // Null or an odd number of digits returns null.
        if (s == null || s.length() % 2 != 0)
            return null;
        String s_tmp = "";
        // Each hex digit becomes four bits, padded with leading zeros.
        for (int i = 0; i < s.length(); i++) {
            int v = Integer.parseInt(s.substring(i, i + 1), 16);
            String v_tmp = Integer.toBinaryString(v);
            v_tmp = "0000" + v_tmp;
            s_tmp += v_tmp.substring(v_tmp.length() - 4);
        }
        // Only the last four bits (the last digit) are kept and reversed: "A5" gives "0101", then
        // "1010". Empty text passes the check above but makes this substring throw.
        StringBuffer sb = new StringBuffer(s_tmp.substring(s_tmp.length() - 4));
        sb.reverse();
        return sb.toString();
    }

    /**
     * 设计数据转换 合并方向和转速
     */
    public static byte MergeDirectionSecond(byte direction, byte second) {
        // direction is written as decimal text and must be 0 or 1 to form a binary digit.
        // toBinaryString of (second + 0x100) always has nine characters, so substring(2) keeps
        // bits 6 to 0. For example, direction 1 with second 5 gives "10000101", which is 0x85.
        return (byte) Integer.parseInt(direction + Integer.toBinaryString((second & 0xFF) + 0x100).substring(2),
                2);
    }

    /**
     * 解析方向
     *
     * @param direction
     * @return
     */
    public static byte ParseTurnDircetion(byte direction) {
        // substring(2) keeps bits 6 to 0 and substring(0, 1) takes the first of them, so this
        // returns bit 6: 0x40 gives 1 and 0x85 gives 0.
        return (byte) Integer.parseInt(Integer.toBinaryString((direction & 0xFF) + 0x100).substring(2).substring(0, 1),
                2);
    }

    /**
     * 解析转速
     *
     * @param second
     * @return
     */
    public static byte ParseTurnSecond(byte second) {
        // Dropping the first three characters of the nine-character text leaves the low six bits:
        // 0x85 gives 5.
        return (byte) Integer.parseInt(Integer.toBinaryString((second & 0xFF) + 0x100).substring(2).substring(1),
                2);
    }
}
