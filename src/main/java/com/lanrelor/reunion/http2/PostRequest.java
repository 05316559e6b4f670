/*
 * POST request with an optional ContentBody that stays null until setBody is called. Its URL is
 * parsed again from the stored string on every getUrl call.
 */
package com.lanrelor.reunion.http2;

import com.lanrelor.reunion.body.ContentBody;

import java.net.MalformedURLException;
import java.net.URL;

public class PostRequest extends HttpRequestBase {

    private ContentBody body;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public URL getUrl() throws MalformedURLException {
        // An invalid URL string throws MalformedURLException on each call.
        return new URL(url);
    }

    public <T extends ContentBody> void setBody(T body) {
        this.body = body;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public ContentBody getBody() {
        return body;
    }
}
