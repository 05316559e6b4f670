/*
 * Base class for OAID retrieval. A subclass implements initMsaCert and reports the result through
 * msaListener.onGetOaid; this class wraps that in an async and a sync entry point. getOaidAsync
 * registers the caller's listener, or a default one that only caches the value, and then starts
 * initialisation. getOaidSync registers a listener that fills oaidBuilder, caches the value and
 * releases a one-shot latch, then blocks on that latch. oaidBuilder is shared state written by
 * both default listeners and read by getOaidSync.
 */
package com.evlato.sdk.core.adapter;

import android.content.Context;

import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * msa oaid服务接口基类
 */
public abstract class IMsa {

    /**
     * Holds the last OAID received. The field is final, so each callback clears and refills it
     * instead of replacing it.
     */
    protected final StringBuilder oaidBuilder;
    protected boolean isMsaCertValid = true;
    protected boolean isMsaLogOn = false;
    protected IMsaListener msaListener;
    /**
     * Created once with a count of one, so only the first sync wait on an instance can block; once
     * released, later awaits return at once.
     */
    protected final CountDownLatch syncLatch;
    protected final IMsaListener defaultSyncMsaListener;
    protected final IMsaListener defaultAsyncMsaListener;

    /**
     * 保护型构造器，参数为是否打印msa服务日志。
     *
     * @param isMsaLogOn
     */
    protected IMsa(boolean... isMsaLogOn) {
        // Msa calls super() with no arguments, which gives an empty array and so leaves logging
        // on.
        if (isMsaLogOn != null && isMsaLogOn.length > 0) {
            this.isMsaLogOn = isMsaLogOn[0];
        } else {
            this.isMsaLogOn = true; // 默认打开日志
        }
        oaidBuilder = new StringBuilder();
        syncLatch = new CountDownLatch(1);
        defaultSyncMsaListener = new IMsaListener() {

            @Override
            public void onGetOaid(String oaid) {
                LogHelper.debug("onGetOaid : " + oaid);
                clearOaidBuilder();
                oaidBuilder.append(oaid == null ? "" : StringHelper.trimAllBlank(oaid));
                LocalCache.put("msa.oaid.local", oaidBuilder.toString());
                // Released only after the builder is filled and cached, so the thread waiting in
                // getOaidSync reads the new value. A null OAID is stored as an empty string.
                syncLatch.countDown();
            }
        }; // 同步获取oaid

        defaultAsyncMsaListener = new IMsaListener() {

            @Override
            public void onGetOaid(String oaid) {
                clearOaidBuilder();
                oaidBuilder.append(oaid == null ? "" : StringHelper.trimAllBlank(oaid));
                LocalCache.put("msa.oaid.local", oaidBuilder.toString());
            }
        }; // 异步获取oaid
    }

    protected void clearOaidBuilder() {
        oaidBuilder.delete(0, oaidBuilder.toString().length());
    }

    /**
     * 初始化msa证书
     *
     * @param context
     * @param msaCertInfo msa证书信息
     */
    public abstract void initMsaCert(Context context, String msaCertInfo);

    /**
     * 是否msa证书有效
     *
     * @return
     */
    public boolean isMsaCertValid() {
        return isMsaCertValid;
    }

    /**
     * 注册异步msa接口监听器
     *
     * @param listener
     */
    public IMsa registerMsaListener(IMsaListener listener) {
        // 监听器
        this.msaListener = listener;
        return this;
    }

    /**
     * 异步获取接口
     *
     * @param context
     * @param msaCertInfo
     * @param listener
     */
    public void getOaidAsync(Context context, String msaCertInfo, IMsaListener listener) {
        // 注册监听器
        registerMsaListener(listener != null ? listener : defaultAsyncMsaListener);
        // 初始化证书
        initMsaCert(context, msaCertInfo);
    }

    /**
     * 同步获取接口
     *
     * @param context
     * @param msaCertInfo
     * @return
     */
    @Deprecated // 同步获取接口最多等待5秒，不建议使用
    public String getOaidSync(Context context, String msaCertInfo) {
        // 注册同步监听器
        registerMsaListener(defaultSyncMsaListener);
        // 初始化证书
        initMsaCert(context, msaCertInfo);
        // 限时等待
        try {
            // Returns on the first callback or after 5 seconds, whichever comes first. On timeout
            // the builder keeps whatever an earlier callback left, which may be empty.
            syncLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogHelper.printStackTrace(e);
        }
        LogHelper.error("getOaidSync return oaidBuilder : " + oaidBuilder.toString());
        return oaidBuilder.toString();
    }
}
