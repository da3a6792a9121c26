/*
 * Measures and empties a fixed set of cache folders: HTTP, two image caches, video, two WebView
 * folders and, from API 8, the whole external cache directory. getCacheSize sums them with the
 * recursive getDirSize and formats the total with formatSize. clearCache walks the same folders
 * with deleteFilesBeforeSafe and posts progress values to a caller's Handler between steps. The
 * two other deleters work like deleteFilesBeforeSafe but also try to remove the directory they
 * were given; one of them skips every directory that has a given name.
 */
package com.meltaria.basekit.utinity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.meltaria.basekit.log.Logger;

import java.io.File;
import java.text.DecimalFormat;

public class CacheCleanUtil {

    /// 获取缓存总大小
    public static String getCacheSize(Context ctx) {
        // Paths are built by appending to the cache directories, so a folder that does not exist
        // adds nothing, because getDirSize returns zero for it.
        String storagePath = ctx.getCacheDir() + "/HttpCache";
        File httpCacheDir = new File(storagePath);

        storagePath= ctx.getCacheDir() + "/image_manager_disk_cache";
        File glideImageCacheDir = new File(storagePath);

        storagePath= ctx.getCacheDir() + "/image_cache";
        File frescoImageCacheDir= new File(storagePath);

        storagePath= ctx.getExternalCacheDir() + "/video-cache";
        File videoCacheDir= new File(storagePath);

        //系统的WebView在应用的缓存目录下多了/app_webview目录
        storagePath= "data/data/" + ctx.getPackageName() + "/app_webview";
        File webViewCacheDir= new File(storagePath);

        //系统的WebView在应用的缓存目录下多了/org.chromium.android_webview目录
        storagePath= ctx.getCacheDir() + "/org.chromium.android_webview";
        File webViewCacheDir2= new File(storagePath);

        long total = 0;
        total = getDirSize(httpCacheDir);
        total += getDirSize(glideImageCacheDir);
        total += getDirSize(frescoImageCacheDir);
        total += getDirSize(webViewCacheDir);
        total += getDirSize(webViewCacheDir2);
        // video-cache lies inside the external cache directory, which is summed whole from API 8
        // on, so it is added separately only below that level to avoid counting it twice.
        if (!isSdkAtLeast(Build.VERSION_CODES.FROYO)) total += getDirSize(videoCacheDir);
        if(isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            total += getDirSize(getExternalCacheDirectory(ctx));
        }
        // Zero is reported as 0KB here, because formatSize(0) would print .00B with its #.00
        // pattern.
        if (total > 0) {
            return formatSize(total);

        } else {
            return "0KB";
        }
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable; getDirSize and the
     * delete methods turn null into a zero result.
     */
    @TargetApi(8)
    public static File getExternalCacheDirectory(Context ctx)
    {
        return ctx.getExternalCacheDir();
    }
    /**
     * 删除方法 这里只会删除缓存的数据
     * 先删完目录下的所有文件，再删目录
     * param directory 要删除缓存的文档
     * param days 时间戳，删除最后修改时间早于该时间的文件
     * return 删除个数
     */
    public static int deleteFilesBefore(File directory, long days) {
        // days is compared straight against lastModified, so it is a millisecond timestamp, not a
        // count of days. Entries are handled before the directory itself so that the final delete
        // can succeed once nothing is left.
        int delNum = 0;
        if (null == directory || !directory.isDirectory()) {
            return delNum;
        }
        try {
            File[] files = directory.listFiles();
            for (int i = 0, len = files.length; i < len; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    //如果是文件夹，则进行递归调用
                    delNum += deleteFilesBefore(file, days);
                }
                // A subdirectory reaches this check after its contents were processed; if any
                // child was kept, its delete fails and it is not counted.
                if (file.lastModified() < days) {
                    //进行删除，如果删除成功，则计数加1
                    if (file.delete()) {
                        delNum++;
                    }
                }
            }
            // The result is ignored, and the root is never counted in delNum; it stays whenever
            // any entry survived.
            directory.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delNum;
    }

    // 递归方式 计算文件的大小
    public static long getDirSize(File dir) {
        // Null or non-directory input, including a path that does not exist, counts as zero.
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory, which then adds nothing.
        if(null != files) {
            for (File file : files) {
                if (file.isFile()) {
                    dirSize += file.length();
                } else if (file.isDirectory()) {
                    // A subdirectory adds its own File.length plus the sum of its contents.
                    // Example: a folder with a 100-byte file and a subfolder holding a 50-byte
                    // file gives 100 + length(subfolder) + 50.
                    dirSize += file.length();
                    dirSize += getDirSize(file); // 递归调用继续统计
                }
            }
        }
        return dirSize;
    }

    /**
     * sdk 版本不低于
     * @param api_level  sdk 版本
     * @return bool
     */
    public static boolean isSdkAtLeast(int api_level)
    {
        return Build.VERSION.SDK_INT >= api_level;
    }
    // 格式化单位
    public static String formatSize(long size) {
        // Each branch divides by its unit and prints two fixed decimals: 500 gives 500.00B, 1536
        // gives 1.50KB and 5242880 gives 5.00MB. Sizes of 10 MiB and above, including 1 GiB and
        // above, keep the preset label.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "大于 10MB";

        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            if(size < 10 * 1048576) {
                fileSizeString = df.format((double) size / 1048576) + "MB";
            }
        }
        return fileSizeString;
    }

    /**
     * 清除缓存
     * @param ctx context
     * @param mHandler 传入UI线程的handler
     */
    public static void clearCache(Context ctx,Handler mHandler) {
        // Progress goes out as what = 0, 10, 30, 50, 60, 80 and 100, in that order, between
        // folders. The deletions themselves run on the calling thread; only the messages reach the
        // Handler's thread.
        Message msg = mHandler.obtainMessage();
        msg.what = 0;
        msg.sendToTarget();
        // Using the current time as cutoff removes everything modified before now, while the
        // folder passed in is kept.
        deleteFilesBeforeSafe(new File(ctx.getExternalCacheDir() + "/video-cache"), System.currentTimeMillis());
        // A fresh Message is obtained for each step, because one already passed to sendToTarget
        // belongs to the queue.
        msg = mHandler.obtainMessage();
        msg.what = 10;
        msg.sendToTarget();
        String storagePath = ctx.getCacheDir() + "/HttpCache";
        File httpCacheDir = new File(storagePath);
        deleteFilesBeforeSafe(httpCacheDir, System.currentTimeMillis());
        Logger.log("CacheCleanUtil_clearCache--httpCacheDir-->", storagePath);
        msg = mHandler.obtainMessage();
        msg.what = 30;
        msg.sendToTarget();
        storagePath= ctx.getCacheDir() + "/image_manager_disk_cache";
        File glideImageCacheDir = new File(storagePath);
        deleteFilesBeforeSafe(glideImageCacheDir, System.currentTimeMillis());
        Logger.log("CacheCleanUtil_clearCache--glideImageCacheDir-->", storagePath);
        msg = mHandler.obtainMessage();
        msg.what = 50;
        msg.sendToTarget();

        storagePath= ctx.getCacheDir() + "/image_cache";
        File frescoImageCacheDir= new File(storagePath);
        deleteFilesBeforeSafe(frescoImageCacheDir, System.currentTimeMillis());
        Logger.log("CacheCleanUtil_clearCache--frescoImageCacheDir-->", storagePath);
        msg = mHandler.obtainMessage();
        msg.what = 60;
        msg.sendToTarget();

        //系统的WebView在应用的缓存目录下多了/app_webview目录
        storagePath= "data/data/" + ctx.getPackageName() + "/app_webview";
        File webViewCacheDir= new File(storagePath);
        deleteFilesBeforeSafe(webViewCacheDir, System.currentTimeMillis());
        Logger.log("CacheCleanUtil_clearCache--webViewCacheDir1-->", storagePath);
        msg = mHandler.obtainMessage();
        msg.what = 80;
        msg.sendToTarget();
        // From API 8 the whole external cache directory is emptied too, which covers video-cache
        // again.
        if(isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            deleteFilesBeforeSafe(getExternalCacheDirectory(ctx), System.currentTimeMillis());
        }
        //系统的WebView在应用的缓存目录下多了/org.chromium.android_webview目录
        storagePath= ctx.getCacheDir() + "/org.chromium.android_webview";
        File webViewCacheDir2= new File(storagePath);
        deleteFilesBeforeSafe(webViewCacheDir2, System.currentTimeMillis());
        Logger.log("CacheCleanUtil_clearCache--webViewCacheDir2-->", storagePath);

        msg = mHandler.obtainMessage();
        msg.what = 100;
        msg.sendToTarget();
    }
    /**
     * 删除方法 这里只会删除缓存的数据
     * 删除目录下的文件，目录本身保留
     * param directory 要删除缓存的文档
     * param timestamp 时间戳，删除最后修改时间早于该时间的文件
     * return 删除个数
     */
    public static int deleteFilesBeforeSafe(File directory, long timestamp) {
        // Same walk as deleteFilesBefore, but the directory passed in is never deleted;
        // subdirectories inside it still are once they are empty and older than timestamp. Returns
        // how many files and subdirectories were removed.
        int delNum = 0;
        if (null == directory || !directory.isDirectory()) {
            return delNum;
        }
        try {
            File[] files = directory.listFiles();
            // An unreadable directory yields null and ends this call with zero.
            if (files == null) {
                return delNum;
            }
            for (int i = 0, len = files.length; i < len; i++) {
                File file = files[i];

                if (file.isDirectory()) {
                    //如果是文件夹，则进行递归调用
                    delNum += deleteFilesBeforeSafe(file, timestamp);
                }
                // Recursion runs first, so a subdirectory has been emptied as far as possible
                // before its own delete is tried.
                if (file.lastModified() < timestamp) {
                    //进行删除，如果删除成功，则计数加1
                    if (file.delete()) {
                        delNum++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delNum;
    }
    /**
     * 删除方法 这里只会删除缓存的数据
     * 先删完目录下的所有文件(跳过名为exceptName的目录)，再删目录
     * param directory 要删除缓存的文档
     * param lastTime 时间戳，删除最后修改时间早于该时间的文件
     * param exceptName 除开要删除缓存的文档中的该项
     * return 删除个数
     */
    public static int deleteFilesBeforeExcept(String exceptName, File directory, long lastTime) {
        // The name check runs at every level of recursion, so any directory called exceptName,
        // including the one passed in, keeps all its contents and returns zero. Its parent then
        // still holds it and cannot be removed.
        int delNum = 0;
        if (null == directory || !directory.isDirectory()|| directory.getName().equals(exceptName)) {
            return delNum;
        }
        // Writes every visited directory name to standard output.
        System.out.println("dir_name__" + directory.getName());
        try {
            File[] files = directory.listFiles();
            for (int i = 0, len = files.length; i < len; i++) {
                File file = files[i];

                if (file.isDirectory()) {
                    //如果是文件夹，则进行递归调用
                    delNum += deleteFilesBeforeExcept(exceptName, file, lastTime);
                }
                if (file.lastModified() < lastTime) {
                    //进行删除，如果删除成功，则计数加1
                    if (file.delete()) {
                        delNum++;
                    }
                }
            }
            // The root is removed last, and only if nothing was left inside it.
            directory.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delNum;
    }
}
