/*
 * Single-method callback that receives a boolean certificate validity result.
 */
package com.evlato.sdk.core.adapter;

/**
 * msa证书初始化结果回调接口
 */
public interface IMsaCertListener {

    void onMsaCertValid(boolean certValid);
}
