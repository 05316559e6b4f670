/*
 * Writes, deletes and reads byte files; writes and deletes stay inside a "gaia" folder in the
 * app's internal files directory. Errors are logged rather than thrown: writeFile just returns,
 * deleteFile returns false and readFile returns null. Reading is delegated to StreamUtils.
 */
package com.lanrelor.reunion.storage;

import android.content.Context;
import android.text.TextUtils;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.utils.ReunionLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStore {

    public static void writeFile(String fileName,byte[] bytes, Context context) {
        File dirFile = new File(context.getFilesDir(), "gaia");
        // Creates the folder on first use; if it cannot be made, nothing is written.
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            ReunionLog.error("create gaia dir failed.");
            return;
        }
        FileOutputStream fos = null;
        try {
            File outFile = new File(dirFile, fileName);
            // Opening without append replaces any existing file of the same name.
            fos =new FileOutputStream(outFile);
            fos.write(bytes);
            fos.flush();
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(String fileName) {
        // Uses the SDK's stored application context rather than a parameter. It returns false
        // while that context is unset, when the name is empty, when the file is absent, or when
        // deletion fails.
        Context context = ReunionSDK.getAppContext();
        if (context != null && !TextUtils.isEmpty(fileName)) {
            File dirFile = new File(context.getFilesDir(), "gaia");
            File file = new File(dirFile, fileName);
            if (file.exists() && file.delete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any path, not only the gaia folder. A missing file, or a failure to open or read it,
     * gives null; an empty file gives an empty array.
     */
    public static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            if (!file.exists()) {
                return null;
            }
            fis = new FileInputStream(file);
            byte[] bytes =  StreamUtils.readBytes(fis, true);
            return bytes;
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
