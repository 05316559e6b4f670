/*
 * Base for ICompress implementations: subclasses supply the byte-array compress and decompress,
 * and this class adds String versions. The String versions encode and decode text with the charset
 * from a StreamConfig.
 */
package com.lanrelor.reunion.t;

import com.lanrelor.reunion.orion.compress.ICompress;
import com.lanrelor.reunion.stream.StreamConfig;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.IOException;
import java.nio.charset.Charset;

public abstract class BaseCompressor implements ICompress {
    private StreamConfig config;

    /**
     * Only the first config is used; any extras are ignored, and a missing or null first entry
     * falls back to StreamConfig.createDefault().
     */
    public BaseCompressor(StreamConfig... configs) {
        if (configs != null && configs.length > 0 && configs[0] != null) {
            this.config = configs[0];
        } else {
            this.config = StreamConfig.createDefault();
        }
    }

    public StreamConfig getConfig() {
        return this.config;
    }

    @Override
    public String compress(String data) throws IOException {
        // Null or blank input returns null rather than an empty string.
        if (StringHelper.isRealEmpty(data)) {
            return null;
        }

        // The same charset name encodes the input and decodes the result; an unknown name makes
        // getBytes throw UnsupportedEncodingException, which is an IOException.
        String charset = this.getConfig().getCharset();
        byte[] result = this.compress(data.getBytes(charset));
        return new String(result, Charset.forName(charset));
    }

    @Override
    public String decompress(String data) throws IOException {
        if (StringHelper.isRealEmpty(data)) {
            return null;
        }

        String charset = this.getConfig().getCharset();
        byte[] result = this.decompress(data.getBytes(charset));
        return new String(result, Charset.forName(charset));
    }
}
