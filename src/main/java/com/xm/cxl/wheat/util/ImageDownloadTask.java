/*
 * Downloads the bytes at the owning ImageLoader's url on a background thread and stores them in
 * the loader's imageData. It then sends message 1 to the loader's handler, which decodes the bytes
 * and displays them on that handler's thread. Only a 200 response stores data and sends the
 * message; other codes and IOExceptions leave the image view unchanged.
 */
package com.xm.cxl.wheat.util;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask implements Runnable {
    final ImageLoader loader;

    ImageDownloadTask(ImageLoader loader){
        this.loader=loader;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(loader.url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(10000);
            if(conn.getResponseCode() == 200){
                InputStream inStream = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream(); // 内存流
                byte[] buffer = new byte[1024];
                int len;
                while( (len = inStream.read(buffer)) != -1){ // 将数据从输入流读到buffer中
                    baos.write(buffer, 0, len); // 将数据从stream写到baos中
                }
                loader.imageData = baos.toByteArray();
                baos.close();
                inStream.close();

                Message msg = new Message();
                // ImageLoaderHandler acts only on what == 1.
                msg.what = 1;
                loader.handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
