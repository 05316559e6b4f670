package com.lanrelor.reunion.core.callback;

/**
 * 通用Callback接口
 *
 */
public interface ICallback {
    /**
     * 完成回调，返回int
     */
    void onComplete(int i);

    /**
     * 完成回调，返回int和String
     */
    void onComplete(int i, String s);
}
