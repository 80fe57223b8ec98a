/*
 * Static helpers for a binary device protocol: decoding BCD time bytes and GBK text, masking a
 * message-body length, computing an XOR check code and a CRC-16, and reading status bits such as
 * charge state, battery level and error flags. The methods keep no state. The string form of the
 * CRC works through ConvertUtils to move between spaced hex text and bytes.
 */
package com.telvavio.dgmisnet.utils.utils_ut;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @描 述： UT算法封装类
 */
public class CMDUtils {

    public static String ReplaceKey(String key) {
        // Every "-" becomes a space, e.g. "AB-CD" gives "AB CD".
        return key.replace("-", " ").replace("-", " ");
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" date-time; a value that does not match it is parsed with the
     * date-only pattern.
     */
    public static Date ParseDateTime(String text) throws ParseException {
        // A new SimpleDateFormat per call avoids sharing that class's mutable state. A date-only
        // match gives midnight in the default time zone, and text matching neither pattern throws
        // the second ParseException.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        }
    }

    /**
     * 此方法主要用于时间字节数组转时间戳类型的时间格式
     *
     * @return
     */
    public static Date BCDToDateTime(byte[] bcds, String pattern) {
        StringBuilder sb = new StringBuilder();
        // Each byte adds its high then low nibble as decimal digits, followed by "-" after the
        // first three bytes and ":" after the rest; six bytes give "aa-bb-cc-dd:ee:ff:".
        for (int i = 0; i < bcds.length; i++) {
            sb.append((bcds[i] >> 4) & 0x0f);
            sb.append(bcds[i] & 0x0f);
            if (i < 3)
                sb.append("-");
            else
                sb.append(":");
        }
        // Index 8 is the "-" after the third byte, so date and time end up split by a space as
        // "aa-bb-cc dd:ee:ff:"; this needs at least three bytes. The trailing ":" can stay because
        // parse(String) need not consume the whole text.
        sb.replace(8, 9, " ");
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date startTime = null;
        try {
            // Text that does not fit the pattern is logged and null is returned.
            startTime = dateFormat.parse(sb.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime;
    }


    /**
     * 此方法主要用于byte转Gbk解码
     *
     * @return String
     */
    public static String DecodeByGBK(byte[] content) {
        String result = null;
        try {
            // Returns null if the platform lacks GBK.
            result = new String(content, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 此方法主要用于将字符串编码为Gbk,让转译后的数据可以被正确解码
     *
     * @param content
     * @return
     */
    public static byte[] EncodeByGBK(String content) {
        // Starts as an empty array, so a missing GBK charset yields no bytes rather than null.
        byte[] data = new byte[0];
        try {
            data = content.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 此方法主要用于取低10位有效位作为消息体长度
     *
     * @param len
     * @return
     */
    public static short GetBodyLength(short len) {
        // Keeps the low 10 bits (mask 0x3FF), so lengths run from 0 to 1023; e.g. 0x0405 gives 5
        // because bit 10 is dropped.
        return (short) (len & Integer.parseInt("1111111111", 2));
    }

    /**
     * 此方法主要用于计算异或转译校验码
     *
     * @param bs
     * @return
     */

    public static byte CalcCheckCode(byte[] bs) {
        byte checkCodeTemp = 0x00;

        // XOR of all bytes: 0x01, 0x02 and 0x04 give 0x07, and an empty array gives 0.
        for (int i = 0; i < bs.length; i++) {
            checkCodeTemp ^= bs[i];
        }
        return (byte) checkCodeTemp;
    }

    /**
     * 此方法主要用于将BCD转为int类型　　　
     *
     * @param bytes
     * @return int
     *
     */
    public static int BCDToInt10(byte[] bytes) {
        int val = 0;
        // Joins the bytes big-endian as plain binary, not as decimal digits: {0x12, 0x34} gives
        // 0x1234 = 4660. With more than four bytes the earliest ones are shifted out.
        for (byte b : bytes) {
            val <<= 8;
            val |= b & 0xff;
        }
        return val;
    }

    /**
     * 此方法主要用于获取 电池是否正在充电
     *
     * @param value
     * @return
     */
    public static Boolean IsCharging(byte value) {
        // Reads bit 7. Masking and casting to byte gives -128 when the bit is set, and the signed
        // shift turns that into -1, so a set bit 7 gives true.
        return ((byte) (value & 0x80) >> 7) != 0 ? true : false;
    }

    public static String ErrorCode(int code) {
        StringBuilder s = new StringBuilder();
        // Checks the low 16 bits one by one, and each set bit appends its label ending in "、". For
        // example, 0x0005 gives the labels for bits 0 and 2, and 0 gives an empty string. Bits 12
        // and 13 share one label followed by the bit number.
        for (int i = 0; i < 16; i++) {
            int bitValue = (code >> i) & 0x1;
            if (bitValue == 1) {
                switch (i) {
                    case 0:
                        s.append("水阀离线、");
                        break;
                    case 1:
                        s.append("到达警戒压力值停止、");
                        break;
                    case 2:
                        s.append("电机堵转、");
                        break;
                    case 3:
                        s.append("大霍尔故障、");
                        break;
                    case 4:
                        s.append("压力故障退出自动调压、");
                        break;
                    case 5:
                        s.append("外部存储故障、");
                        break;
                    case 6:
                        s.append("低电量禁止控制、");
                        break;
                    case 7:
                        s.append("电机初始化未完成、");
                        break;
                    case 8:
                        s.append("压力1故障_左侧、");
                        break;
                    case 9:
                        s.append("压力2故障_右侧、");
                        break;
                    case 10:
                        s.append("无此节点故障、");
                        break;
                    case 11:
                        s.append("控制刷新次数超限、");
                        break;
                    case 12:
                    case 13:
                        s.append("暂无故障、" + i);
                        break;
                    case 14:
                        s.append("控制网络延迟、");
                        break;
                    case 15:
                        s.append("刷新网络延迟、");
                        break;
                    default:
                        s.append("暂无故障、" + i);
                        break;
                }
            }
        }
        return s.toString();
    }

    /**
     * 循环冗余校验码 CRC（ Cycle redundant cyclic）
     *
     * @param crc
     * @return
     */
    public static String CRC16Computer(String crc) {
        byte[] temp = ConvertUtils.HexStringToByteArray(crc);
        // CRC-16 with initial value 0xFFFF and reflected polynomial 0xA001 (the Modbus form); each
        // byte is folded in low bit first.
        int CRC = 0xffff;
        for (byte value : temp) {
            CRC ^= (int) value & 0xff;
            for (int t = 0; t < 8; t++) {
                if ((CRC & 0x01) != 0) {
                    CRC >>= 1;
                    CRC ^= 0xa001;
                } else {
                    CRC >>= 1;
                }
            }
        }
        // The CRC is written over the first two bytes of the converted input, high byte first, so
        // the input needs at least two bytes. After hex conversion and space removal, the swap
        // below returns "LL HH", low byte first.
        temp[1] = (byte) (CRC & 0xff);
        temp[0] = (byte) (CRC >> 8 & 0xff);
        crc = ConvertUtils.ByteArrayToHexString(temp).replace(" ", "");
        return crc.substring(2, 4) + " " + crc.substring(0, 2);
    }

    /**
     * 循环冗余校验码 CRC（ Cycle redundant cyclic）
     *
     * @return
     */
    public static byte[] CRC16Computer(byte[] temp) {
        // Same calculation as the string form; the result array holds the low byte, then the high
        // byte.
        int CRC = 0xffff;
        /**
         * 计算校验码
         */
        for (byte value : temp) {
            CRC ^= (int) value & 0xff;
            for (int t = 0; t < 8; t++) {
                if ((CRC & 0x01) != 0) {
                    CRC >>= 1;
                    CRC ^= 0xa001;
                } else {
                    CRC >>= 1;
                }
            }
        }
        byte low = (byte) (CRC & 0xff);//低八位
        byte high = (byte) (CRC >> 8 & 0xff); //高八位
        return new byte[]{low, high};
    }

    /**
     * 此方法主要用于　获取电池电量　　　
     *
     * @param value
     * @return
     */
    public static byte GetBatteryLevel(byte value) {
        // The low 7 bits (0 to 127) are the level; bit 7 is the flag that IsCharging reads.
        return (byte) (value & 0x7f);
    }
}
