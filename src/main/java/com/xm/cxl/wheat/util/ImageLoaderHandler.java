/*
 * Receives message 1 from ImageDownloadTask. When imageData is present, it decodes the bytes with
 * BitmapFactory and sets the bitmap on the loader's current imageView; other messages are ignored.
 */
package com.xm.cxl.wheat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class ImageLoaderHandler extends Handler{
    final ImageLoader loader;

    ImageLoaderHandler(ImageLoader loader){
        this.loader=loader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what==1){
            if(loader.imageData != null){
                Bitmap bm = BitmapFactory.decodeByteArray(loader.imageData, 0,loader.imageData.length);
                loader.imageView.setImageBitmap(bm);
            }
        }
    }

}
