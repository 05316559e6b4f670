/*
 * Wraps a byte array as a fixed-length binary request body, written in one go.
 */
package com.evlato.sdk.core.network.http.body;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Raw bytes sent as application/octet-stream.
 */
public class ByteArrayBody extends HttpBody {
    private final byte[] data;

    public ByteArrayBody(byte[] data) {
        this.data = data;
    }

    @Override
    public String getContent() throws UnsupportedOperationException {
        // Binary data has no text form, so callers asking for it get an exception.
        throw new UnsupportedOperationException("binary body has no text content");
    }

    @Override
    public String getContentType() {
        return "application/octet-stream";
    }

    @Override
    public long getContentLength() {
        // Matches the byte count writeTo sends, which fixed-length streaming depends on.
        return data.length;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        outstream.write(data);
        outstream.flush();
    }
}
