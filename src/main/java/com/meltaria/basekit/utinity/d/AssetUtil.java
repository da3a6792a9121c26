/*
 * Reads a whole file from the app's assets into a String through the application context's
 * AssetManager.
 */
package com.meltaria.basekit.utinity.d;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * 读取asset目录下文件。
     *
     * @param filename
     *            asset的目录下的文件名
     * @return content 内容
     */
    public static String readAssetText(Context context, String filename) {
        // 获取文件中的数据字符串
        String content = "";
        try {
            InputStream stream = context.getApplicationContext().getAssets()
                    .open(filename);
            int len = 0;
            byte[] buf = new byte[1024];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Copies 1 KB chunks into memory until read reports end of stream. toString decodes
            // with the platform default charset, and an IOException leaves the result empty.
            while ((len = stream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            content = outputStream.toString();
            stream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
