/*
 * Resolves a path to an existing File and opens it as a stream, a reader or a whole-file string.
 * Each opener goes through getFile, so a blank path or a missing file stops there with null.
 * Whole-file reads hand the stream to StreamHelper.read, which closes it.
 */
package com.evlato.sdk.core.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class FileHelper {
    public static BufferedReader getBufferedFileReader(String path) {
        FileInputStream inputStream = getFileInputStream(path);
        if (inputStream == null) {
            return null;
        }

        // Decodes with the platform default charset; the caller must close the reader.
        return new BufferedReader(new InputStreamReader(inputStream));
    }

    public static File getFile(String path) {
        if (StringHelper.isRealEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (file.exists()) {
            return file;
        }

        return null;
    }

    public static FileInputStream getFileInputStream(String path) {
        File file = getFile(path);
        if (file == null) {
            return null;
        }

        try {
            // A path that exists but is a directory or cannot be opened throws
            // FileNotFoundException here and becomes null.
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static boolean isFileExists(String path) {
        return getFile(path) != null;
    }

    public static String readFileContent(FileInputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        return StreamHelper.read(inputStream);
    }

    public static String readFileContent(String path) {
        FileInputStream inputStream = getFileInputStream(path);

        return readFileContent(inputStream);
    }
}
