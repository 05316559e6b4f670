package com.lanrelor.reunion.storage;

import com.lanrelor.reunion.utils.ReunionLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileHelper {

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * A reader of the file, or null when it can't be opened.
     */
    public static BufferedReader openReader(String path) {
        try {
            return new BufferedReader(new FileReader(path));
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
            return null;
        }
    }
}
