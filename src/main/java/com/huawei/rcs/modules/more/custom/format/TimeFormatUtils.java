/*
 * Formats epoch milliseconds in the device's default time zone and locale.
 */
package com.huawei.rcs.modules.more.custom.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 消息中心的时间格式
 */
public class TimeFormatUtils {

    /**
     * 日期和时间，如 "2014-05-06 13:45"
     */
    public static String formatMessageTime(long time) {
        // Each call builds its own formatter, since SimpleDateFormat keeps state between calls.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
