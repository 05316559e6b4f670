/*
 * Request body backed by a byte array that is held as given, not copied. It is sent as
 * application/octet-stream, and it can be written repeatedly because writeTo only reads the array.
 */
package com.lanrelor.reunion.body;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayBody2 extends ContentBody {

    protected final byte[] data;

    public ByteArrayBody2(final byte[] data) {
        this.data = data;
    }

    @Override
    public String getContentType() {
        return "application/octet-stream";
    }

    @Override
    public long getContentLength() {
        return this.data.length;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        out.write(this.data);
        // Flushing pushes the whole array out before the caller continues.
        out.flush();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

}
