package com.baidu.oauth.sdkbqt.http;

import com.baidu.pass.http.HttpHashMap;

/**
 * The request's form parameters (name to value).
 */
public class RequestParams extends HttpHashMap
{
}
