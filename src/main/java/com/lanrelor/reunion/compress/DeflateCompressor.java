/*
 * Compresses and restores whole byte arrays in memory with the JDK Deflater and Inflater. It uses
 * the fastest compression level and the default zlib-wrapped stream format, so compress output can
 * be fed straight back to decompress. Each call creates its own engine and frees it with end() in
 * a finally block, so calls share no state. The chunk size comes from the configuration held by
 * the base class.
 */
package com.lanrelor.reunion.compress;

import com.lanrelor.reunion.stream.StreamConfig;
import com.lanrelor.reunion.t.BaseCompressor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DeflateCompressor extends BaseCompressor {
    public DeflateCompressor(StreamConfig... streamConfig) {
        super(streamConfig);
    }

    @Override
    public byte[] compress(byte[] uncompressedData) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Deflater compressor = new Deflater(Deflater.BEST_SPEED);
        try {
            compressor.setInput(uncompressedData);
            compressor.finish();
            // Output is drained in buffer-sized chunks until finished() is true. The finish() call
            // above tells the engine that no more input follows; without it, finished() would
            // never become true.
            final byte[] bytes = new byte[getConfig().getBufferSize()];
            while (!compressor.finished()) {
                bos.write(bytes, 0, compressor.deflate(bytes));
            }
        } finally {
            compressor.end();
        }
        return bos.toByteArray();
    }

    @Override
    public byte[] decompress(byte[] compressedData) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Inflater decompressor = new Inflater();
        try {
            decompressor.setInput(compressedData);
            final byte[] buf = new byte[getConfig().getBufferSize()];
            while (!decompressor.finished()) {
                int n = decompressor.inflate(buf);
                // A zero return while the inflater wants more input or a preset dictionary means
                // the stream ended early. Without this check the loop would spin forever on
                // truncated data.
                if (n == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
                    throw new DataFormatException("Incomplete compressed data");
                }
                bos.write(buf, 0, n);
            }
        } catch (DataFormatException dfe) {
            throw new IOException("DeflateDecompress fail to decompress because of data format exception", dfe);
        } finally {
            decompressor.end();
        }
        return bos.toByteArray();
    }
}
