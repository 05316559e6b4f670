// Stand-in for the com.baidu.pass.http client library (not on Maven Central): the opaque handle
// of a request the client has started.
package com.baidu.pass.http;

public class PassHttpClientRequest {
}
