package com.evlato.sdk.core.network.http.body;

import com.evlato.sdk.core.utils.StreamHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Raw binary body with a fixed octet-stream type. getContent is not supported. getContentLength
 * returns 0 when the helper yields null. writeTo copies the stream and then flushes.
 */
public class InputStreamBody extends HttpBody {
    protected final InputStream inputStream;

    public InputStreamBody(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    private long copy(InputStream in, OutputStream out) throws IOException {
        return StreamHelper.copy(in, out);
    }

    @Override
    public String getContent() {
        throw new UnsupportedOperationException("InputStreamBody does not implement #getContent().");
    }

    @Override
    public long getContentLength() {
        byte[] bytes = StreamHelper.readAsByteArray(inputStream, false);
        return bytes == null ? 0 : bytes.length;
    }

    @Override
    public String getContentType() {
        return "application/octet-stream";
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    /**
     * Writes to the OutputStream.
     */
    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        copy(inputStream, outstream);
        outstream.flush();
    }
}
