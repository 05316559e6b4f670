/*
 * Stores and loads named files in the app's private files directory, preferring an "orion"
 * subdirectory. save always writes into that subdirectory and creates it first if needed. read and
 * delete look in the subdirectory first and fall back to a file of the same name directly under
 * the files directory. Each method catches its own I/O exceptions, logs them and returns null or
 * false instead of throwing, and closes any stream it opened in a finally block. delete takes its
 * Context from OrionData, while the other methods receive one as an argument.
 */
package com.evlato.sdk.core.cache;

import android.content.Context;

import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.utils.FileHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StreamHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 本地文件处理
 */
public class ContextFileCache {

    /**
     * 删除文件.
     *
     * @param fileName 文件名
     * @return 是否删除成功
     */
    public static boolean delete(String fileName) {
        Context context = OrionData.getContext();
        File filesDir = context.getFilesDir();

        // The subdirectory is checked first, and the top-level path is tried only when no file
        // exists there. If both files exist, only the subdirectory copy is deleted.
        File cacheFileDir = new File(filesDir, "orion");
        File file = new File(cacheFileDir, fileName);
        if (file.exists()) {
            return file.delete();
        }

        file = new File(filesDir, fileName);
        if (file.exists()) {
            return file.delete();
        }

        // false covers both cases where the file is missing from both locations and where a delete
        // call fails.
        return false;
    }

    /**
     * 读取文件内容.
     *
     * @param fileName     文件名
     * @param baseContext 上下文环境
     * @return 文件内容
     */
    public static String read(String fileName, Context baseContext) {
        FileInputStream fileInputStream = null;

        try {
            File cacheFile = new File(new File(baseContext.getFilesDir(), "orion"), fileName);
            // openFileInput reads from the same top-level files directory that delete falls back
            // to. If neither file exists it throws, and the catch below turns that into a null
            // result.
            fileInputStream = cacheFile.exists() ? new FileInputStream(cacheFile) : baseContext.openFileInput(fileName);
            return FileHelper.readFileContent(fileInputStream);
        } catch (Exception exception) {
            LogHelper.printStackTrace(exception);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        // Reached only after an exception, so callers get null for a missing or unreadable file.
        return null;
    }

    /**
     * Reads a file given by path, not resolved against the files directory, into a byte array.
     * Returns null when the file is missing or reading fails.
     */
    public static byte[] readBytes(File file, Context baseContext) {
        FileInputStream fileInputStream = null;

        try {
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);

                return StreamHelper.readAsByteArray(fileInputStream, true);
            } else {
                // A missing file is only logged and falls through to the null return.
                LogHelper.error("file is no exists");
            }
        } catch (Exception exception) {
            LogHelper.printStackTrace(exception);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        return null;
    }


    /**
     * 缓存字符串内容.
     *
     * @param fileName    文件名
     * @param fileContent 待缓存的字符串内容
     * @param context     上下文环境
     */
    public static void save(String fileName, String fileContent, Context context) {
        // getBytes() with no argument encodes with the platform default charset.
        save(fileName, fileContent.getBytes(), context);
    }

    /**
     * 缓存二进制数组内容.
     *
     * @param fileName    文件名
     * @param fileContent 待缓存的二进制数组内容
     * @param context     上下文环境
     */
    public static void save(String fileName, byte[] fileContent, Context context) {

        File filesDir = context.getFilesDir();
        File cacheFileDir = new File(filesDir, "orion");

        // A failed directory creation aborts the save, because the target file lives inside that
        // directory.
        if (!cacheFileDir.exists()) {
            // 创建目录失败则放弃保存
            if (!cacheFileDir.mkdirs()) {
                LogHelper.error("create orion dir failed.");
                return;
            }
        }

        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(cacheFileDir, fileName);
            // FileOutputStream truncates an existing file, so each save replaces the earlier
            // content instead of appending.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(fileContent);

            fileOutputStream.flush();
        } catch (Exception exception) {
            LogHelper.printStackTrace(exception);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
