/*
 * Holds a string as a plain-text body encoded in UTF-8. The length and the written bytes come from
 * the same encoding, so they always agree.
 */
package com.evlato.sdk.core.network.http.body;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextBody extends HttpBody {
    protected String text;

    public TextBody(String text) {
        this.text = text;
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public long getContentLength() {
        // Counts encoded bytes rather than characters, so "é" counts as 2.
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public String getContentType() {
        return "text/plain; charset=utf-8";
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        outstream.write(text.getBytes(StandardCharsets.UTF_8));
        outstream.flush();
    }
}
