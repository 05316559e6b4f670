/*
 * Wraps an InputStream as an octet-stream body. getContentLength reads the whole stream into a
 * cached array on its first call, and writeTo then writes those cached bytes; if the length was
 * never asked for, writeTo copies straight from the stream. A stream can be read only once, so a
 * getContentLength call made after a direct writeTo sees an already drained stream.
 */
package com.evlato.sdk.core.network.http.body;

import com.evlato.sdk.core.utils.StreamHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamBody extends HttpBody {
    protected final InputStream inputStream;
    private byte[] contentBytes;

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
        if (contentBytes == null) {
            contentBytes = StreamHelper.readAsByteArray(inputStream, false);
        }
        // A null result from the read is reported as a length of 0.
        return contentBytes == null ? 0 : contentBytes.length;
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
        if (contentBytes != null) {
            outstream.write(contentBytes);
        } else {
            copy(inputStream, outstream);
        }
        outstream.flush();
    }
}
