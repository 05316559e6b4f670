// Stand-in for the com.baidu.pass.http client library (not on Maven Central): the request's form
// parameters, name to value.
package com.baidu.pass.http;

import java.util.HashMap;

public class HttpHashMap extends HashMap<String, String> {
}
