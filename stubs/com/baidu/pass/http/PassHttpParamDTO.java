// Stand-in for the com.baidu.pass.http client library (not on Maven Central): one request's
// arguments. a url, b cookies, c user agent, d form parameters, e the caller's int (not read by the
// stand-in), g priority, h request headers.
package com.baidu.pass.http;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class PassHttpParamDTO {
    public String a;
    public List<HttpCookie> b;
    public String c;
    public HttpHashMap d;
    public int e;
    public ReqPriority g;
    public HashMap<String, String> h;
}
