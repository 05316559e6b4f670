/*
 * Contract for request bodies: content type, byte length, writing to a stream, and whether it can
 * be rewritten.
 */
package com.lanrelor.reunion.body;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ContentBody {

    public abstract String getContentType();

    public abstract long getContentLength();

    public abstract void writeTo(final OutputStream out) throws IOException;

    public abstract boolean isRepeatable();
}
