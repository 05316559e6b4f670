/*
 * Describes a POST request whose URL is used as given, with no query string added. The payload is
 * carried separately in the HttpBody passed to setBody, and getBody returns null until that is
 * called.
 */
package com.evlato.sdk.core.network.http.method;

import com.evlato.sdk.core.network.http.body.HttpBody;

import java.net.MalformedURLException;
import java.net.URL;

public class PostMethod extends HttpMethod {

    private HttpBody httpBody;

    public PostMethod(String url) {
        super(url);
    }

    /**
     * 返回单纯的url
     */
    @Override
    public URL buildURL() throws MalformedURLException {
        return new URL(url);
    }

    public HttpBody getBody() {
        return httpBody;
    }

    @Override
    public String getName() {
        return "POST";
    }

    public <T extends HttpBody> void setBody(T body) {
        this.httpBody = body;
    }
}
