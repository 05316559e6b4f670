/*
 * Callback receiving an OAID string; Msa passes an empty string on failure.
 */
package com.evlato.sdk.core.adapter;

/**
 * msa广告标识符oaid获取回调接口
 */
public interface IMsaListener {
    void onGetOaid(String oaid);
}
