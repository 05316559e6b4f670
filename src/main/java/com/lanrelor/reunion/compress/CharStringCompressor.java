package com.lanrelor.reunion.compress;

import com.lanrelor.reunion.stream.StreamConfig;
import com.lanrelor.reunion.t.BaseCompressor;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CharStringCompressor extends BaseCompressor {
    public CharStringCompressor(StreamConfig... streamConfig) {
        super(streamConfig);
    }

    @Override
    public byte[] compress(byte[] uncompressedData) throws IOException {
        byte[] result = null;
        // judge data for compress
        if (uncompressedData != null && uncompressedData.length != 0) {
            StringBuilder charBuilder = new StringBuilder();
            char data1, data2;
            // merge two momery data to single char
            for (int i = 0; i < uncompressedData.length; ) {
                data1 = (char) (uncompressedData[i] & 0xFF);
                i++;
                data2 = (i < uncompressedData.length) ? (char) (uncompressedData[i] & 0xFF) : 0;
                charBuilder.append((char) ((data1 << 8) + data2));
            }
            // get result string
            String resultString = charBuilder.toString();
            if (StringHelper.isRealEmpty(resultString)) {
                return null;
            }
            result = resultString.getBytes();
        }
        return result;
    }

    @Override
    public byte[] decompress(byte[] compressedData) throws IOException {
        byte[] result = null;
        // judge data for compress
        if (compressedData != null && compressedData.length != 0) {
            // parse compressedData string
            String compressedDataString = new String(compressedData);
            StringBuilder stringBuilder = new StringBuilder();
            // When getting string from this char one by one,
            // we need only get the data after '\u0000'!
            for (int i = 0; i < compressedDataString.length(); i++) {
                char data = compressedDataString.charAt(i);
                stringBuilder.append((char) (data >>> 8));
                if ((data & 0xFF) != 0) {
                    stringBuilder.append((char) (data & 0xFF));
                }
            }

            compressedDataString = stringBuilder.toString();
            if (StringHelper.isRealEmpty(compressedDataString)) {
                return null;
            }
            result = compressedDataString.getBytes(StandardCharsets.ISO_8859_1);
        }
        return result;
    }
}
