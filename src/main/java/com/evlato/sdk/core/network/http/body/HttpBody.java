package com.evlato.sdk.core.network.http.body;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Request body contract. getContentLength should match the bytes that writeTo writes, and
 * getContentType gives the value sent as Content-Type.
 */
public abstract class HttpBody {
    /**
     * Gets the entity's content as a content string.
     */
    public abstract String getContent() throws UnsupportedOperationException;

    /**
     * Returns the Content-Type.
     */
    public abstract String getContentType();

    /**
     * Gets the body content length.
     */
    public abstract long getContentLength();

    /**
     * Tells whether this body is streaming.
     *
     * @return {@code true} if this body is streaming.
     */
    public abstract boolean isStreaming();

    /**
     * Writes this body to the given {@code OutputStream}.
     *
     * @param outstream the {@code OutputStream} to write to.
     * @throws IOException I/O errors.
     */
    public abstract void writeTo(OutputStream outstream) throws IOException;
}
