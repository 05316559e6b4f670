/*
 * Gives compressors a shared configuration plus string-level compress and decompress methods built
 * on the byte-array methods that subclasses supply. The constructor keeps only the first
 * StreamConfig and uses StreamConfig.createDefault when none is given or the first is null. String
 * compression encodes the text with the configured charset, compresses the bytes and carries the
 * result as an ISO-8859-1 string. Decompression reverses exactly those steps.
 */
package com.evlato.sdk.core.compress;

import com.lanrelor.reunion.stream.StreamConfig;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 默认数据压缩算法.
 */
public abstract class IDefaultCompress implements ICompress {
    // 压缩算法所需要的参数
    private StreamConfig compressParameter;


    public IDefaultCompress(StreamConfig... compressParameters) {
        if (null == compressParameters || compressParameters.length <= 0 || compressParameters[0] == null) {
            compressParameter = StreamConfig.createDefault();
        } else {
            compressParameter = compressParameters[0];
        }
    }


    /**
     * 压缩
     *
     * @param input 需要压缩的字符串
     * @return 压缩后的字符串
     * @throws IOException
     */
    @Override
    public String compress(String input) throws IOException {
        // Blank input returns null instead of compressing an empty string.
        if (StringHelper.isRealEmpty(input)) {
            return null;
        }
        String charset = getCompressParameter().getCharset();
        // ISO-8859-1 maps each of the 256 byte values to one char and back, so binary output
        // survives being held in a String and turned back into bytes in decompress.
        return new String(this.compress(input.getBytes(charset)), StandardCharsets.ISO_8859_1);
    }

    /**
     * 解压缩
     *
     * @param input 需要解压的字符串
     * @return 解压后的字符串
     * @throws IOException
     */
    @Override
    public String decompress(String input) throws IOException {
        if (StringHelper.isRealEmpty(input)) {
            return null;
        }
        String charset = getCompressParameter().getCharset();
        return new String(this.decompress(input.getBytes(StandardCharsets.ISO_8859_1)), Charset.forName(charset));
    }

    /**
     * 返回算法参数
     *
     * @return 算法参数
     */
    public StreamConfig getCompressParameter() {
        return compressParameter;
    }
}
