/*
 * Compresses and restores byte arrays in the zlib format with the JDK Deflater and Inflater at
 * their default level. Work is done in chunks sized by the base class configuration. Both methods
 * return null for null or empty input without touching the engine. Each call owns a fresh engine
 * and frees it with end() in a finally block, so calls share no state.
 */
package com.lanrelor.reunion.compress;

import com.lanrelor.reunion.stream.StreamConfig;
import com.lanrelor.reunion.t.BaseCompressor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibCompressor extends BaseCompressor {
    public ZlibCompressor(StreamConfig... streamConfig) {
        super(streamConfig);
    }
    @Override
    public byte[] compress(byte[] uncompressedData) throws IOException {
        byte[] result = null;
        ByteArrayOutputStream baos = null;
        if (uncompressedData == null || uncompressedData.length == 0) {
            return result;
        }
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(uncompressedData);
        compresser.finish();
        try {
            // The input length is only a starting capacity. The output stream grows if the
            // compressed result is larger, as it can be for short or random input.
            baos = new ByteArrayOutputStream(uncompressedData.length);
            byte[] buff = new byte[getConfig().getBufferSize()];
            while (!compresser.finished()) {
                int i = compresser.deflate(buff);
                baos.write(buff, 0, i);
            }
            result = baos.toByteArray();
        } finally {
            if (baos != null) {
                baos.close();
            }
            compresser.end();
        }
        return result;
    }


    @Override
    public byte[] decompress(byte[] compressedData) throws IOException {
        byte[] result = null;
        ByteArrayOutputStream baos = null;
        if (compressedData == null || compressedData.length == 0) {
            return result;
        }
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(compressedData);
        try {
            baos = new ByteArrayOutputStream(compressedData.length);
            byte[] buff = new byte[getConfig().getBufferSize()];
            while (!decompresser.finished()) {
                int i;
                i = decompresser.inflate(buff);
                // Zero bytes produced while more input or a dictionary is needed means the data
                // stops before the stream end. This fails fast instead of looping forever.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new IOException("ZlibDecompress fail to decompress because of incomplete data");
                }
                baos.write(buff, 0, i);
            }
            result = baos.toByteArray();
        } catch (DataFormatException e) {
            throw new IOException(
                    "ZlibDecompress fail to decompress because of data format exception", e);
        } finally {
            if (baos != null) {
                baos.close();
            }
            decompresser.end();
        }
        return result;

    }
}
