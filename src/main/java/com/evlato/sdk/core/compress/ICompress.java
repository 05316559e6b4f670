package com.evlato.sdk.core.compress;

import java.io.IOException;

/**
 * 数据压缩算法接口.
 */
public interface ICompress {


    /**
     * 压缩
     *
     * @param bytes 需要压缩的字节
     * @return 压缩后的字节
     * @throws IOException
     */
    byte[] compress(byte[] bytes) throws IOException;


    /**
     * 压缩
     *
     * @param input 需要压缩的字符串
     * @return 压缩后的字符串
     * @throws IOException
     */
    String compress(String input) throws IOException;


    /**
     * 解压缩
     *
     * @param bytes 需要解压的字节
     * @return 解压后的字节
     * @throws IOException
     */
    byte[] decompress(byte[] bytes) throws IOException;

    /**
     * 解压缩
     *
     * @param input 需要解压的字符串
     * @return 解压后的字符串
     * @throws IOException
     */
    String decompress(String input) throws IOException;
}
