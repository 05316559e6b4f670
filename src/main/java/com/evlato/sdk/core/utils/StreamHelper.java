/*
 * Moves bytes between streams: copy pumps one stream into another, and readAsStream drains a
 * stream into an in-memory buffer that read and readAsByteArray turn into a String or a byte
 * array. copy returns 0 for a null stream and -1 on an IOException. For null input or an
 * IOException, read returns "" and the other readers return null, after logging.
 */
package com.evlato.sdk.core.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamHelper {
    /**
     * 拷贝流数据
     */
    public static long copy(InputStream inputStream, OutputStream outputStream) {
        if (null == inputStream || null == outputStream) {
            return 0;
        }

        long readSize = 0;

        BufferedInputStream bis = new BufferedInputStream(inputStream);
        BufferedOutputStream bos = new BufferedOutputStream(outputStream);
        // Reads in 4 KiB chunks; readSize sums what each read returned, so the result is the
        // number of bytes written.
        byte[] buf = new byte[1024 * 4];
        try {
            int getSize;
            while ((getSize = bis.read(buf)) != -1) {
                bos.write(buf, 0, getSize);
                readSize += getSize;
            }
            // Without this flush, the last bytes could stay in bos's buffer. Neither stream is
            // closed, which remains the caller's job.
            bos.flush();
        } catch (IOException e) {
            LogHelper.printStackTrace(e);
            return -1;
        }

        return readSize;
    }

    public static String read(InputStream inputStream) {
        return read(inputStream, true);
    }

    public static String read(InputStream inputStream, boolean closeInputStream) {
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) readAsStream(inputStream, closeInputStream);

        // Decodes with the platform default charset; the cast holds because readAsStream returns
        // only a ByteArrayOutputStream or null.
        return outputStream == null ? "" : outputStream.toString();
    }

    public static byte[] readAsByteArray(InputStream inputStream, boolean closeInputStream) {
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) readAsStream(inputStream, closeInputStream);

        return outputStream == null ? null : outputStream.toByteArray();
    }

    public static OutputStream readAsStream(InputStream inputStream, boolean closeInputStream) {
        if (null == inputStream) {
            return null;
        }

        BufferedInputStream bis = new BufferedInputStream(inputStream);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (IOException e) {
            LogHelper.printStackTrace(e);
            return null;
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so bos is still readable when it
                // is returned.
                bos.close();
            } catch (IOException e) {
                LogHelper.printStackTrace(e);
            }

            // Closing the wrapper also closes the caller's stream; read(InputStream) always passes
            // true.
            if (closeInputStream) {
                try {
                    bis.close();
                } catch (IOException e) {
                    LogHelper.printStackTrace(e);
                }
            }
        }

        return bos;
    }
}
