/*
 * Picks a cache folder: the given path when external storage is mounted, otherwise the app's
 * internal cache directory. The folder is created if it is missing, and getPath returns its
 * absolute path.
 */
package com.xm.cxl.wheat.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/***
 * <p>缓存目录生成类</p>
 */
public class CacheDir{
    private File cacheDir;
    public CacheDir(Context context,String path){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir=new File(path);
        else
            cacheDir=context.getCacheDir();
        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }
    public String getPath(){
        return this.cacheDir.getAbsolutePath();
    }
}
