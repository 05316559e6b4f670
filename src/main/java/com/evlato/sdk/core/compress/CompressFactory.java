/*
 * Maps a CompressAlgorithm value to a new compressor instance and forwards the optional
 * StreamConfig varargs unchanged to its constructor. Char, GZip, Zlib and Deflater each get their
 * own class, and any other constant falls back to a Zlib compressor. A null algorithm makes the
 * switch throw NullPointerException.
 */
package com.evlato.sdk.core.compress;

import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.lanrelor.reunion.stream.StreamConfig;
import com.lanrelor.reunion.compress.CharStringCompressor;
import com.lanrelor.reunion.compress.DeflateCompressor;
import com.lanrelor.reunion.compress.GzipCompressor;
import com.lanrelor.reunion.compress.ZlibCompressor;

/**
 * 压缩算法工厂
 */
public class CompressFactory {


    /**
     * 由压缩算法实现创建压缩器
     *
     * @param compressAlgorithm 压缩算法
     * @param compressParameter 算法所需要的参数
     * @return 压缩器 [ICompress]
     */
    public static ICompress createCompressor(CompressAlgorithm compressAlgorithm, StreamConfig... compressParameter) {
        switch (compressAlgorithm) {
            case Char:
                return new CharStringCompressor(compressParameter);
            case GZip:
                return new GzipCompressor(compressParameter);
            case Zlib:
                return new ZlibCompressor(compressParameter);
            case Deflater:
                return new DeflateCompressor(compressParameter);
            default:
                return new ZlibCompressor(compressParameter);
        }
    }
}
