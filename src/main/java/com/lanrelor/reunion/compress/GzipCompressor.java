/*
 * Wraps byte arrays in the gzip format and unwraps them, streaming through GZIPOutputStream and
 * GZIPInputStream over in-memory buffers. Data moves in chunks sized by the base class
 * configuration. compress returns null for null or empty input rather than an empty gzip member,
 * and decompress reads until the stream reports no more data. All three streams are closed in
 * finally blocks on both paths.
 */
package com.lanrelor.reunion.compress;

import com.lanrelor.reunion.stream.StreamConfig;
import com.lanrelor.reunion.t.BaseCompressor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor extends BaseCompressor {
    public GzipCompressor(StreamConfig... streamConfig) {
        super(streamConfig);
    }


    @Override
    public byte[] compress(byte[] uncompressedData) throws IOException {
        byte[] result = null;
        if (uncompressedData == null || uncompressedData.length == 0) {
            return result;
        }
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            bais = new ByteArrayInputStream(uncompressedData);
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            byte[] buff = new byte[getConfig().getBufferSize()];
            int len;
            while ((len = bais.read(buff)) != -1) {
                gzip.write(buff, 0, len);
            }
            // finish() writes the gzip trailer, with its CRC and length, before the bytes are
            // taken out. Reading baos before this would give a stream without its trailer.
            gzip.finish();
            result = baos.toByteArray();
        } finally {
            if (gzip != null) {
                gzip.close();
            }
            if (baos != null) {
                baos.close();
            }
            if (bais != null) {
                bais.close();
            }
        }
        return result;
    }

    @Override
    public byte[] decompress(byte[] compressedData) throws IOException {
        byte[] result = null;
        ByteArrayInputStream bais = null;
        GZIPInputStream gzip = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(compressedData);
            gzip = new GZIPInputStream(bais);
            baos = new ByteArrayOutputStream();
            byte[] buff = new byte[getConfig().getBufferSize()];
            int len;
            // Input that is not gzip, or is cut short, surfaces as an IOException from the
            // GZIPInputStream constructor or from read. It propagates to the caller after the
            // finally block has closed the streams.
            while ((len = gzip.read(buff)) > 0) {
                baos.write(buff, 0, len);
            }
            result = baos.toByteArray();
        } finally {
            if (gzip != null) {
                gzip.close();
            }
            if (baos != null) {
                baos.close();
            }
            if (bais != null) {
                bais.close();
            }
        }
        return result;
    }
}
