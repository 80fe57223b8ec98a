/*
 * Formats millisecond timestamps in the device time zone, and looks up drawable ids by field name
 * through reflection, returning 0 for a null or unknown name.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.util.Log;

import com.telvavio.dgmisnet.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：时间格式化、按名字取图片资源
 */
public class Utils {

    /**
     * 毫秒时间戳按 pattern 格式化（本机时区），例如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatUTC(long time, String pattern) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(time));
    }

    /**
     * 按名字取 R.drawable 里的资源 id，例如 "icon_open"；找不到时为 0
     */
    public static int getResourceByReflect(String imageName) {
        if (imageName == null) {
            return 0;
        }
        try {
            Field field = R.drawable.class.getField(imageName);
            // The field is static, so it is read with a null target.
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.w("Utils", "图片资源不存在：" + imageName);
            return 0;
        }
    }
}
