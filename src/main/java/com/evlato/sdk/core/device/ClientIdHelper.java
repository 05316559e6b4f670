/*
 * Resolves one client ID per process. It checks the in-memory field first, then the cache entry
 * under "clientId". Only when both are blank does it build a new value from the Android ID, a
 * random UUID and the current time, pass it through EncryptHelper and write it back. Generating a
 * new ID marks firstStart. getFirstStart reports that mark before it compares the last saved app
 * info with the current media ID and app version.
 */
package com.evlato.sdk.core.device;

import android.content.Context;

import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.app.AppBaseInfo;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.encrypt.EncryptHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.Locale;
import java.util.UUID;

/**
 * <pre>
 *     desc   : 客户端用户ID帮助类
 *
 * </pre>
 */
public class ClientIdHelper {

    /**
     * 客户端ID（加密生成）
     */
    private static String clientId = null;
    /**
     * Only getClientId sets this, and only to 1. So getFirstStart sees 1 only if getClientId
     * generated a new ID earlier in this process.
     */
    private static int firstStart = 0;//0：正常使用 1：首次安装

    private static String generateClientId(String deviceId) {
        // The UUID and timestamp make each seed differ even for the same device ID: an empty
        // Android ID still gives "&<uuid>&<millis>" with fresh parts every time.
        final String seed = String.format(Locale.getDefault(), "%s&%s&%s", deviceId, UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis()));
        return EncryptHelper.encrypt(seed);
    }

    public static String getClientId(Context context) {
        if (!StringHelper.isRealEmpty(clientId)) { // 内存中有值，直接返回
            return clientId;
        }
        // A failed cache read yields "", so it falls through to generating a new ID.
        clientId = readFromCache();
        if (!StringHelper.isRealEmpty(clientId)) {
            return clientId;
        }
        firstStart = 1;
        LogHelper.log("clientId is null, firstStart has set true.");
        clientId = generateClientId(DeviceHelper.getAndroidId(context));
        saveClientId(clientId);
        return clientId;
    }


    /**
     * 获取启动类型
     *
     * @return 0：正常使用 1：首次安装 2：媒体ID变更 3：版本变更
     */
    public static int getFirstStart() {
        // The checks run in a fixed order: first install beats a media ID change, which beats a
        // version change.
        if (firstStart == 1) {
            return firstStart;
        }
        AppBaseInfo lastAppBaseInfo = OrionData.getLastAppBaseInfo();
        if (lastAppBaseInfo == null) {
            // With no saved app info there is nothing to compare, so this returns the current
            // firstStart, which is 0 here.
            return firstStart;
        }
        if (lastAppBaseInfo.getMediaId() != OrionData.getMediaId()) {
            return 2;
        }
        if (!lastAppBaseInfo.getAppVer().equals(OrionData.getEventCpData().getAppVer())) {
            return 3;
        }
        return firstStart;
    }

    /**
     * 从缓存中读取客户端ID
     *
     * @return 客户端ID
     */
    private static String readFromCache() {
        String result = "";
        try {
            // The default "" makes a missing key look the same as an empty one to getClientId.
            result = LocalCache.getValueAsString("clientId", "");
        } catch (Exception e) {
            LogHelper.error("read clientId from cache fail", e);
        }
        return result;
    }

    /**
     * 保存客户端ID
     *
     * @param clientId 客户端ID
     */
    public static void saveClientId(String clientId) {
        // This writes only the cache; the in-memory clientId that getClientId returns first is
        // left as it is.
        writeToCache(clientId);
    }

    /**
     * 保存客户端ID到缓存
     *
     * @param clientId 客户端ID
     */
    private static void writeToCache(String clientId) {
        try {
            // A failed write is only logged, so the next process finds no cached value and
            // generates a new ID.
            LocalCache.put("clientId", clientId);
        } catch (Exception e) {
            LogHelper.error("write clientId to cache fail", e);
        }
    }

}
