/*
 * Callback that receives either a failure code or a success response string.
 */
package com.lanrelor.reunion.http;

public interface HttpCallback2 {
    void onFailure(int paramInt);
    void onSuccess(String paramString);
}
