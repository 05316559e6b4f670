// Stand-in for the com.baidu.pass.http client library (not on Maven Central): a request's priority.
// The callers name no constant, and the stand-in client runs every request at once.
package com.baidu.pass.http;

public enum ReqPriority {
}
