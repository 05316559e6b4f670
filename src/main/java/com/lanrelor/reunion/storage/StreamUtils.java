/*
 * Reads a whole input stream into memory and returns it as a byte array or as the filled output
 * stream, closing the input when asked.
 */
package com.lanrelor.reunion.storage;

import com.lanrelor.reunion.utils.ReunionLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static byte[] readBytes(InputStream inputStream, boolean closeInput) {
        // The cast holds because readStream returns only a ByteArrayOutputStream or null.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream)readStream(inputStream, closeInput);
        return outputStream == null ? null : outputStream.toByteArray();
    }
    public static OutputStream readStream(InputStream inputStream, boolean closeInput) {
        if(inputStream == null)
            return null;

        BufferedInputStream in = new BufferedInputStream(inputStream);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies up to 1024 bytes per read until the end of the stream; 2500 bytes take at
            // least three reads, such as 1024, 1024 and 452.
            while ((len = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
            // A read error gives null and discards the bytes already copied; the finally block
            // still closes the input if asked.
            return null;
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so the returned stream still
                // holds its bytes.
                outStream.close();
            } catch (IOException e) {
                ReunionLog.printStackTrace(e);
            }
            if(closeInput) {
                try {
                    // Closing the buffered wrapper also closes the caller's stream.
                    in.close();
                } catch (IOException e) {
                    ReunionLog.printStackTrace(e);
                }
            }
        }
        return outStream;
    }
}
