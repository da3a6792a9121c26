/*
 * Turns an image file into a downscaled, upright JPEG saved under the app's cache directory,
 * lowering JPEG quality until the file nears a size limit. compressToCache drives the path: it
 * reads the EXIF rotation, decodes a subsampled bitmap sized from the target width and height,
 * rotates it if needed, names the file from System.nanoTime() inside an "img" folder and hands off
 * to saveBitmap. The cache root falls back to the internal cache when external storage is unusable
 * or getExternalCacheDir returns null. Null comes back when decoding, creating the directory or
 * writing fails.
 */
package com.meltaria.basekit.image2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageCompressor {
    /**
     * 压缩图片并保存到缓存目录
     *
     * @param context
     * @param source
     * @param width     目标宽
     * @param height    目标高
     * @param maxLength 大小最大不要超过（KB）
     * @return
     */
    public static File compressToCache(Context context, String source, int width, int height, int maxLength) {
        // Rotation is read from the original file before decoding, because a decoded Bitmap
        // carries no EXIF data; 0 means either upright or unreadable EXIF.
        int rotation = readExifRotation(source);
        Bitmap bitmap = decodeSampledBitmap(source, width, height);
        // A failed decode ends the call before any directory or file is touched.
        if (bitmap == null) return null;
        if (rotation != 0) {
            //旋转角度
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // For 90 or 270 degrees width and height swap, e.g. 800x600 becomes 600x800; filter
            // true smooths the resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        String target = getImageDirectory(context) + System.nanoTime() + ".jpg";
        return saveBitmap(target, bitmap, maxLength);
    }

    @SuppressLint("NewApi")
    private static File getDiskCacheDir(Context context) {
        // The check is only an API level test; below FROYO the path is built by hand under the
        // external storage root.
        if (isExternalCacheAvailable()) {
            return context.getExternalCacheDir();
        } else {
            final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
            return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
    }

    private static String getImageDirectory(Context context) {
        return getCacheRootPath(context) + File.separator + "img" + File.separator;
    }

    private static boolean isExternalCacheAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    private static String getCacheRootPath(Context context) {
        boolean available;
        File registry = getDiskCacheDir(context);
        String state = Environment.getExternalStorageState();
        // Storage counts as usable when mounted, or when it is built in (not removable) even if
        // the state is not MEDIA_MOUNTED.
        available = Environment.MEDIA_MOUNTED.equals(state) || !isStorageRemovable();
        return available && registry != null ? registry.getPath() : context.getCacheDir().getPath();
    }

    @SuppressLint("NewApi")
    public static boolean isStorageRemovable() {
        // Before GINGERBREAD isExternalStorageRemovable does not exist, so storage is assumed
        // removable there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD || Environment.isExternalStorageRemovable();
    }

    /**
     * The parent directory is taken up to the last "/" in dest, so dest must contain one;
     * getImageDirectory always ends in a separator.
     */
    private static File saveBitmap(String dest, Bitmap bitmap, long maxLength) {
        // The parent directory is cut at the last "/", so dest must contain one. Null is returned
        // if that directory can't be created or the file can't be written.
        File file = new File(dest.substring(0, dest.lastIndexOf("/")));
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) return null;
        }
        // Zero or negative limits fall back to 400 KB.
        if (maxLength <= 0) {
            maxLength = 400;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Sizes are whole KB by integer division. A quality-100 result of at most 1024 KB steps
        // down from 100; a larger one restarts at 50. Either loop stops once size is within
        // maxLength * 1.1 or quality reaches 20, e.g. a 200 KB limit accepts up to 220 KB, and 20
        // is the lowest quality tried.
        if ((out.toByteArray().length / 1024) <= 1024) {
            while ((out.toByteArray().length / 1024) > (maxLength * 1.1) && quality > 20) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        } else {
            out.reset();
            quality = 50;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while ((out.toByteArray().length / 1024) > (maxLength * 1.1) && quality > 20) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }

        // Write errors are printed and null is returned.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dest);
            fos.write(out.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // Recycling sits in finally, so the bitmap is released whether the write succeeded or
            // not and must not be reused by callers.
            bitmap.recycle();
        }
        return new File(dest);
    }

    /**
     * Only the three plain rotations map to degrees; mirrored or transposed orientations and any
     * IOException give 0.
     */
    public static int readExifRotation(String path) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Two decodes: the first only fills outWidth and outHeight, the second loads pixels with the
     * sample size computed from them.
     */
    private static Bitmap decodeSampledBitmap(String file, int reqWidth, int reqHeight) {
        //读取图片属性:尺寸,但不加载到内存中
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        //读取图片属性:缩放大小
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        //读取图片属性:加载到内存中
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * Takes the smaller of the two rounded ratios so the image is not shrunk past the request on
     * the less oversized side, e.g. 4000x3000 with 1000x1000 gives ratios 4 and 3, so 3. A ratio
     * that rounds to 0 yields 0, which BitmapFactory treats as 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            float heightRatio = (float) height / reqHeight;
            float widthRatio = (float) width / reqWidth;
            inSampleSize = Math.round(heightRatio) < Math.round(widthRatio) ? Math.round(heightRatio) : Math.round(widthRatio);
        }
        return inSampleSize;
    }

}
