/*
 * Measures, formats and clears cache folders. getFormattedSize sums file lengths through the
 * recursive getFolderSize and passes the byte count to formatSize, which picks the largest unit
 * that keeps the value at or above 1. clearCache works only on the context's internal cache
 * directory.
 */
package com.xm.cxl.wheat.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    public static long getFolderSize(File file){
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory. The exception
            // that follows is caught and printed, so that level adds 0 bytes.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                if (fileList[i].isDirectory())
                {
                    // Each subdirectory returns its own total, so nested sizes add into the
                    // parent's sum.
                    size = size + getFolderSize(fileList[i]);
                }
                else
                {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     * @param size
     */
    public static String formatSize(double size)  {
        // For example, 500 bytes gives "500.0B", because size is a double. 1536 bytes gives
        // kiloByte 1.5, which becomes "1.50KB" after half-up rounding to two places.
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the short decimal text, not the
            // full binary value of the double.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraByte = gigaByte/1024;
        if(teraByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result = new BigDecimal(teraByte);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /***
     * <p>清除缓存</p>
     * @param context Context
     */
    public static void clearCache(Context context) {
        // Only the internal cache directory is cleared, even when CacheDir chose an external path.
        File dir=context.getCacheDir();
        deleteContents(dir);
    }

    /***
     * <p>获取缓存大小并进行格式化处理</p>
     * @param cacheDir 缓存目录
     * @return 返回格式化后的缓存尺寸
     */
    public static String getFormattedSize(File cacheDir) {
        long size = getFolderSize(cacheDir);
        return formatSize(size);
    }

    private static void deleteContents(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // Only entries directly inside dir are deleted. A subdirectory that still holds files
            // stays in place, since File.delete removes only empty directories.
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }
}
