/*
 * Lazily created singleton that asks the SDK behind Main for a device ID and caches the last good
 * one in PrefsStore under "uniqueId". initShuMengSDK must succeed first, because it alone sets
 * isInit, and both ID getters skip the SDK until then. The sync and async getters follow the same
 * rule: a non-empty ID from the SDK overwrites the cache and is returned, and an empty one falls
 * back to the cached value. A null ctx, a missing init or a thrown exception gives an empty
 * string. getFingerPrintIdForCache reads the cache without calling the SDK.
 */
package com.lanrelor.reunion.thirdparty.finger;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.lanrelor.reunion.core.listener.FingerPrintListener;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * describe 指纹插件
 */
public class FingerPrintImpl {
    /**
     * volatile so that double-checked locking in getInstance cannot hand another thread a
     * reference to a partly constructed instance.
     */
    private static volatile FingerPrintImpl instance;
    // 缓存指纹Id
    private final String sp_uniqueId = "uniqueId";
    // 标记是否初始化
    private boolean isInit = false;


    private FingerPrintImpl() {
    }


    /**
     * The outer null check keeps later calls lock-free; the second check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static FingerPrintImpl getInstance() {
        if (instance == null) {
            synchronized (FingerPrintImpl.class) {
                if (instance == null) {
                    instance = new FingerPrintImpl();
                }
            }
        }
        return instance;
    }

    public String getFingerPrintIdForCache() {
        return PrefsStore.getString(sp_uniqueId, "");
    }

    /**
     * The listener receives the SDK result from the callback, or an empty string at once when ctx
     * is null, isInit is false or getQueryID throws; listener is called without a null check.
     */
    public void getUniqueIdAsync(final Context ctx, final String appId, final String appChannel, final boolean isTaken, final FingerPrintListener listener) {
        if (ctx == null) {
            ReunionLog.warn("[getUniqueIdAsync-v8.8.4 fail.],ctx is null");
        } else if (!isInit) {
            ReunionLog.warn("[getUniqueIdAsync-v8.8.4 fail.],ShuMengSDK is not init.");
        } else {
            try {
                Main.getQueryID(ctx, appId, appChannel, isTaken, new Listener() {
                    @Override
                    public void handler(String id) {
                        String fingerPrintId = "";
                        // An empty ID from the SDK does not clear the cache; the last stored ID is
                        // passed on instead, which is "" if none was ever stored.
                        if (TextUtils.isEmpty(id)) {
                            fingerPrintId = PrefsStore.getString(sp_uniqueId, "");
                        } else {
                            PrefsStore.put(sp_uniqueId, id);
                            fingerPrintId = id;
                        }
                        listener.handler(fingerPrintId);
                    }
                });
                // Returning here skips the empty-string fallback below, so on success the listener
                // is reached only through the callback.
                return;
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            }
        }
        listener.handler("");
    }

    /**
     * 同步获取指纹Id
     *
     * @param ctx     上下文环境
     * @param appId       应用Appid
     * @param appChannel  渠道
     * @param isTaken     是否获取DeviceId或者其他IMEI等信息
     * @return 指纹Id，失败时为缓存值或空字符串
     */
    public String getUniqueIdSync(final Context ctx, final String appId, final String appChannel, final boolean isTaken) {
        // Starts as "", so a null ctx, a missing init or an exception all return ""; the cache is
        // read only when the SDK call itself returns an empty ID.
        String fingerPrintId = "";
        if (ctx == null) {
            ReunionLog.warn("[getUniqueIdSync-v8.8.4 fail.],ctx is null");
        } else if (!isInit) {
            ReunionLog.warn("[getUniqueIdSync-v8.8.4 fail.],ShuMengSDK is not init.");
        } else {
            try {
                String id = Main.getQueryID(ctx, appId, appChannel, isTaken);
                if (TextUtils.isEmpty(id)) {
                    fingerPrintId = PrefsStore.getString(sp_uniqueId, "");
                } else {
                    PrefsStore.put(sp_uniqueId, id);
                    fingerPrintId = id;
                }
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            }
        }
        return fingerPrintId;
    }

    /**
     * 初始化 数盟SDK
     *
     * @param ctx     上下文环境
     * @param appId       应用Appid
     * @param isTaken     传给数盟SDK初始化的开关
     */
    public void initShuMengSDK(final Context ctx, final String appId, final boolean isTaken) {
        if (ctx == null) {
            ReunionLog.warn("[init ShuMengSDK-v8.8.4 fail.],ctx is null");
        } else if (TextUtils.isEmpty(appId)) {
            ReunionLog.warn("[init ShuMengSDK-v8.8.4 fail.],apiKey is null");
        } else {
            try {
                Main.setConfig("pkglist", "1");
                Main.init(ctx, appId, isTaken);
                // Reached only when Main.init returned without throwing; an empty appId or null
                // ctx leaves isInit false, and nothing here ever resets it to false.
                isInit = true;
                ReunionLog.i("[init ShuMengSDK-v8.8.4 success.]");
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            }
        }
    }
}
