/*
 * Loads an image from a URL into an ImageView. loadImage records the target and starts the shared
 * ImageDownloadTask on a new thread, and ImageLoaderHandler later sets the bitmap. Every call
 * overwrites the same url and imageView fields, so a second call redirects any download still
 * running.
 */
package com.xm.cxl.wheat.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.ImageView;

public class ImageLoader {
    String url;
    ImageView imageView;
    byte[] imageData;
    @SuppressLint("HandlerLeak")
    Handler handler=new ImageLoaderHandler(this);
    Runnable task=new ImageDownloadTask(this);

    public void loadImage(String url, ImageView imageView){
        this.url = url;
        this.imageView = imageView;
        new Thread(task).start();
    }
}
