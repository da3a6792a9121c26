/*
 * Path-based file helpers that copy, rename, write, read and delete files and save bitmaps as PNG
 * or JPEG. Methods returning long report a byte count or -1 on failure, booleans report success,
 * and the readers return null on failure. copyFile gets its target from ensureFile,
 * writeStringToFile goes through writeBytes, readFileString checks fileExists before calling
 * readFileBytes, and both delete paths first rename their target with moveToTemp. Errors are
 * mostly caught and printed rather than thrown.
 */
package com.meltaria.basekit.utinity.d;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.meltaria.basekit.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileOperations {

    public static long copyFile(String oldPath, String newPath) {
        // Empty paths or a missing source return -1. Identical paths skip the copy and report the
        // source length.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return -1;
        }
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            return -1;
        }
        if (oldPath.equals(newPath)) {
            return oldFile.length();
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            fileInputStream = new FileInputStream(oldFile);
            inChannel = fileInputStream.getChannel();
            // ensureFile creates any missing parent directories and the target file; here it
            // returns null only when file creation fails.
            File newFile = ensureFile(newPath);
            if (newFile == null) {
                return -1;
            }
            fileOutputStream = new FileOutputStream(newFile);
            outChannel = fileOutputStream.getChannel();
            // Each pass reads into the 4096-byte direct buffer. flip switches the buffer to
            // draining for the write, and clear readies it for the next read; without flip, the
            // write would start at the end of the data just read.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4096);
            while (inChannel.read(byteBuffer) != -1) {
                byteBuffer.flip();
                outChannel.write(byteBuffer);
                byteBuffer.clear();
            }
            // Reports the source length as the copied size rather than counting the bytes written.
            return oldFile.length();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing each channel also closes the stream it came from, so the streams get no
                // separate close.
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static boolean renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }
        File oldFile = new File(oldPath);
        // Directories are rejected; only an existing regular file can be renamed.
        if (!oldFile.exists() || !oldFile.isFile()) {
            return false;
        }

        File newFile = new File(newPath);
        // 判断该文件的父目录是否存在
        if (newFile.getParentFile() == null) {
            // A bare relative name such as "a.txt" has no parent and is refused.
            return false;
        }
        if (!newFile.getParentFile().exists()) {
            // 如果该文件的父目录不存在，创建该分层
            newFile.getParentFile().mkdirs();
        }
        // Parent directories are created first so renameTo has a destination. Its boolean is the
        // method's only result.
        return oldFile.renameTo(newFile);
    }

    public static long writeStringToFile(String filename, String content) {
        // The text is encoded with the platform default charset and handed to writeBytes, so the
        // return is the written file's length, or -1.
        return writeBytes(content.getBytes(), filename);
    }

    public static void deleteOnExit(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // Deletion is registered for normal JVM exit, and only if the path exists at call
            // time.
            file.deleteOnExit();
        }
    }

    public static long getFileLength(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        File file = new File(path);
        if (!file.exists()) {
            return -1;
        }
        // -1 separates an empty path or missing file from a genuinely empty file, which returns 0.
        return file.length();
    }

    public static boolean fileExists(String path){
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    public static byte[] readFileBytes(String path){
        int byteread = 0; //读取的字节数
        byte[] buffer = null;
        InputStream in = null;

        try {
            File file = new File(path);
            // The length is cast to int, and the whole file is read into one array of that size.
            int byteSum = (int)file.length();
            buffer = new byte[byteSum];

            //循环读取直到读满文件长度
            in = new FileInputStream(file);
            // read may return fewer bytes than asked, so the offset advances to buffer.length
            // minus what remains until byteSum reaches 0. A 10-byte file read as 6 then 4 bytes
            // fills from offsets 0 and 6.
            while ( byteSum != 0 ) {
                byteread = in.read(buffer, buffer.length-byteSum, byteSum);
                byteSum = byteSum - byteread;
            }
            in.close();
            return buffer;
        } catch (IOException e) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            // A missing file also ends here, since FileNotFoundException is an IOException.
            return null;
        }
    }

    public static String readFileString(String path){
        if(fileExists(path)){
            byte[] bytes = readFileBytes(path);
            // The bytes are decoded with the platform default charset.
            return bytes == null ? null : new String(bytes);
        }
        return null;
    }

    public static boolean deleteRecursively(String path) {
        // Passing true renames only the top-level path before deleting; nested directories keep
        // their names.
        return deleteRecursiveImpl(path, true);
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean ret = false;
        File file = new File(path);
        if (file.exists()) {
            // The file is first renamed to a temporary name in the same directory, so the original
            // path is gone even if delete then fails. If the rename fails, the original is deleted
            // in place. A non-empty directory is not deleted.
            ret = moveToTemp(file).delete();
        }
        return ret;
    }

    public static long writeBytes(byte[] bytes, String filename) {
        if (TextUtils.isEmpty(filename)) {
            return -1;
        }
        File file = new File(filename);
        // Same parent rule as renameFile: a name without a parent directory returns -1.
        if (file.getParentFile() == null) {
            return -1;
        }
        if (!file.getParentFile().exists()) {
            // 如果该文件的父目录不存在，创建该分层目录
            file.getParentFile().mkdirs();
        }
        try {
            // createNewFile does nothing for an existing file, and FileOutputStream then truncates
            // it, so old content is replaced. The result is the file length after closing, for
            // example 5 after writing five bytes.
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(bytes);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return file.length();
    }

    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // Parent directories are created as needed. An existing file is returned untouched,
        // because createNewFile only creates a file when none exists.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            // On IOException, whatever exists at the path is deleted and null is returned.
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
    }

    /**
     * Copies the caller's stream into fileName and closes inStream in its finally block, so
     * callers must not reuse the stream. It returns the written file length, or -1 after deleting
     * the partial target and logging through Logger.
     */
    public static long saveStreamToFile(InputStream inStream, String fileName) {
        File targetFile = new File(fileName);
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        FileOutputStream outStream = null;
        try {
            targetFile.createNewFile();
            outStream = new FileOutputStream(targetFile);
            int read = 0; // 保存读写的字节变量
            byte[] buffer = new byte[8091]; // 每次读写的缓存buffer
            while ((read = inStream.read(buffer)) != -1) { // 未读到流末尾时继续写入
                outStream.write(buffer, 0, read);
            }
            return targetFile.length();
        } catch (IOException e) {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            Logger.error("file",
                    "save is to " + fileName + " failed: " + e.getMessage());
        } finally {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;

    }

    public static void saveBitmapPng(Context context, String dirPath,
                                     Bitmap bitmap, String bitName) {
        if (bitmap != null) {
            // The directory comes from StoragePathManager's mapping of dirPath and is created if
            // absent. An existing file named bitName is deleted first.
            String dirFullPath = StoragePathManager.getInstance().getDirPath(dirPath);
            File destDir = new File(dirFullPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            File file = new File(dirFullPath,
                    bitName);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // 通知图库扫描该文件
                Intent intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The media scanner is asked to index the file only after the stream is closed.
                // Success and each failure path show a long toast through the application context.
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                context.sendBroadcast(intent);
                Toast.makeText(context.getApplicationContext(), "图片保存成功", Toast.LENGTH_LONG).show();
            } catch (FileNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), "图片保存失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (IOException e) {
                Toast.makeText(context.getApplicationContext(), "图片保存失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context.getApplicationContext(), "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    private static boolean deleteRecursiveImpl(String path, boolean absolute) {
        boolean ret = true;
        File file = new File(path);
        if (file.exists()) {
            if (absolute) {
                // Only the top-level call renames. The returned File is used for listing and for
                // the final delete, so when the rename succeeds the original path disappears at
                // once.
                file = moveToTemp(file);
            }
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        // The nested call's result is not folded into ret. Only a direct child
                        // file that fails to delete, or a missing path, makes the method return
                        // false.
                        deleteRecursiveImpl(f.getPath(), false);
                    } else {
                        if (!f.delete()) {
                            ret = false;
                        }
                    }
                }
            }
        } else {
            ret = false;
        }
        if (ret) {
            // The directory, or a single file whose listFiles is null, is deleted last. The
            // outcome of this delete is not reflected in ret.
            file.delete();
        }
        return ret;
    }

    private static File moveToTemp(File file) {
        // The temporary name is the parent path plus the current millisecond count and "_tmp";
        // parent /x at 12345 ms gives /x/12345_tmp.
        String newName = file.getParent() + "/" + System.currentTimeMillis()
                + "_tmp";
        File newFile = new File(newName);
        boolean ret = file.renameTo(newFile);
        // Callers get the renamed File, or the original one if renameTo failed.
        return ret ? newFile : file;
    }

    /**
     * 保存bitmap到指定目录
     */
    public static boolean saveBitmapJpeg(Context context, Bitmap bitmap,
                                         String dirPath, boolean recycle, String bitName) {
        if (bitmap == null || TextUtils.isEmpty(dirPath)) {
            return false;
        }
        // dirPath is not created here, so it must already exist. A file with the same name is
        // deleted first.
        File file = new File(dirPath, bitName);
        if (file.exists()) {
            file.delete();
        }
        boolean bSuccess = false;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting. On success the media scanner is notified
            // and true is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            bSuccess = true;
        } catch (IOException e) {
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
            // The bitmap is recycled whenever recycle is true, even after a failed save, so
            // callers must not draw it afterwards.
            if (recycle) {
                bitmap.recycle();
            }
        }

        return bSuccess;
    }

    public static boolean compressBitmapToFile(Bitmap bitmap, String dstPath,
                                               boolean recycle) {
        if (bitmap == null || TextUtils.isEmpty(dstPath)) {
            return false;
        }
        boolean bSuccess = false;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(dstPath));
            // Quality 85 trades size for fidelity. Unlike saveBitmapJpeg, this writes straight to
            // dstPath and sends no media scan broadcast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            bos.close();
            bSuccess = true;
        } catch (IOException e) {
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
            if (recycle) {
                bitmap.recycle();
            }
        }

        return bSuccess;
    }
}
