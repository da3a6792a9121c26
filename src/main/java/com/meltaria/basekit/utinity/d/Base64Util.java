/*
 * Converts between bytes, files and Base64 text with android.util.Base64, and decodes Base64 image
 * data into a Bitmap. The two file readers share one read loop and differ only in flags: DEFAULT
 * inserts line breaks into the output, while NO_WRAP keeps it on one line. Failures are logged and
 * become empty, null or partial results, except in writeTextFile, which lets exceptions reach the
 * caller.
 */
package com.meltaria.basekit.utinity.d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {

    public static String encodeBase64(byte[] input) {
        if (input != null) {
            // DEFAULT wraps the output with line breaks. Null input gives an empty string rather
            // than an exception.
            return Base64.encodeToString(input, Base64.DEFAULT);
        } else {
            return "";
        }

    }

    /**
     * 读取文件并进行Base64编码
     *
     * @param file 文件路径
     * @return Base64
     */
    public static String fileToBase64(String file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A file that cannot be opened returns null before any buffer is allocated.
            return base64;
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                byteOut.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // A read error is only logged, and the bytes read before it are still encoded below.
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] data = byteOut.toByteArray();
        base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64;
    }

    /**
     * Same as fileToBase64 but encodes with NO_WRAP, so the result has no line breaks. It returns
     * null when the file cannot be opened.
     */
    public static String fileToBase64NoWrap(String file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return base64;
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                byteOut.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] data = byteOut.toByteArray();
        base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    /**
     * 将字符串数据写入到文件中
     *
     * @param imgBase64Data 传入的字符串数据
     * @param path          文件路径
     * @throws Exception
     */
    public static void writeTextFile(String imgBase64Data, String path) throws Exception {
        byte[] bytes = null;
        // String.getBytes uses the platform default charset. The text itself is written, not
        // decoded, and any existing file at path is overwritten.
        bytes = imgBase64Data.getBytes();
        FileOutputStream outStream = null;
        outStream = new FileOutputStream(path);
        outStream.write(bytes);
        outStream.close();
    }

    /**
     * 将Base64解码,并生成bitmap
     *
     * @param base64
     * @return bitmap
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Invalid Base64 makes decode throw IllegalArgumentException, which is caught below.
            // BitmapFactory returns null for bytes it cannot decode, so both cases yield null.
            bitmapArray = Base64.decode(base64, Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }
}
