package com.evlato.sdk.core.compress;

import com.evlato.sdk.core.compress.core.CompressAlgorithm;
import com.evlato.sdk.core.compress.core.CompressParameter;
import com.evlato.sdk.core.compress.impl.CharCompress;
import com.evlato.sdk.core.compress.impl.DeflaterCompress;
import com.evlato.sdk.core.compress.impl.GZipCompress;
import com.evlato.sdk.core.compress.impl.ZlibCompress;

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
    public static ICompress createCompressor(CompressAlgorithm compressAlgorithm, CompressParameter... compressParameter) {
        switch (compressAlgorithm) {
            case Char:
                return new CharCompress(compressParameter);
            case GZip:
                return new GZipCompress(compressParameter);
            case Zlib:
                return new ZlibCompress(compressParameter);
            case Deflater:
                return new DeflaterCompress(compressParameter);
            default:
                return new ZlibCompress(compressParameter);
        }
    }
}
