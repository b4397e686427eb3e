/*
 * Formats a Unix timestamp given in seconds as local-time text with SimpleDateFormat, defaulting
 * to "yyyy-MM-dd HH:mm:ss" when the pattern is null or empty.
 */
package com.xm.cxl.wheat.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * <p>工具类，提供日期格式化的功能</p>
 */
public class DateUtil {
    /***
     * <p>以yyyy-MM-dd HH:mm:ss的格式化时间，也可自定义格式</p>
     * @param timestamp 示例1416675676
     * @param pattern 要转换的格式，若填null或空则使用默认formatPattern进行对时间格式化
     * @return 返回转换后的时间
     */
    public static String formatTimestamp(String timestamp,String pattern){
        if(timestamp==null||timestamp.isEmpty()||timestamp.equals("null")){
            return "";
        }
        // Appending "000" turns seconds into milliseconds, so "1416675676" becomes 1416675676000.
        // Non-numeric text makes Long.valueOf throw NumberFormatException.
        String timeStr=timestamp+"000";
        long time=Long.valueOf(timeStr);

        String formatPattern=pattern;
        if (formatPattern==null) {
            formatPattern="yyyy-MM-dd HH:mm:ss";
        } else if(formatPattern.isEmpty()){
            formatPattern="yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf= new SimpleDateFormat(formatPattern);
        return sdf.format(new Date(time));
    }
}
