/*
 * Provides device, network and app details for event reporting. It also manages the device-id and
 * OAID caches that those reports read. Most getters read OrionData's event device data and return
 * "" or 0 until it is set. getDeviceIds collects ids once and caches them in LocalCache under
 * "device.local", then stores an encrypted copy in shared prefs. loadSharedPrefToLocalCache
 * restores that copy on a later start. The OAID comes from a reflectively loaded IMsa in
 * initMsaCertAndSdk and is cached under "msa.oaid.local". getDeviceIds reads that key, so it needs
 * initMsaCertAndSdk to finish first, or an empty oaid is baked into the cached ids.
 */
package com.evlato.orion.sdk.core.utils;

import android.content.Context;

import com.evlato.orion.sdk.data.global.PublishConfigData;
import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.adapter.IMsa;
import com.evlato.sdk.core.adapter.IMsaCertListener;
import com.evlato.sdk.core.anti.EmulatorDetectHelper;
import com.evlato.sdk.core.app.AppBaseInfo;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.device.ClientIdHelper;
import com.evlato.sdk.core.device.DeviceHelper;
import com.evlato.sdk.core.device.DeviceIds;
import com.evlato.sdk.core.encrypt.DesEncryptHelper;
import com.evlato.sdk.core.encrypt.core.DecryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToDecryptDataType;
import com.lanrelor.publisher.utils.NetUtil;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.PackageHelper;
import com.evlato.sdk.core.utils.StringHelper;

public class OrionDeviceHelper {


    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     * @return 网络是否连接
     */
    public static boolean networkConnected(Context context) {
        return NetUtil.isNetworkConnected(context);
    }

    /**
     * 判断移动网络是否连接
     *
     * @param context 上下文
     * @return 移动网络是否连接
     */
    public static boolean mobileConnected(Context context) {
        return NetUtil.isMobileConnect(context);
    }

    /**
     * 判断wifi网络是否连接
     *
     * @param context 上下文
     * @return wifi网络是否连接
     */
    public static boolean wifiConnected(Context context) {
        return NetUtil.isWifiConnect(context);
    }

    /**
     * 获取rom品牌
     *
     * @return rom品牌
     */
    public static String getBrand() {
        // Like the other string getters here, returns "" rather than null while the event device
        // data is unset.
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().brand;
    }

    /**
     * 获取rom型号
     *
     * @return rom型号
     */
    public static String getModel() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().model;
    }

    /**
     * 获取系统版本
     *
     * @return 系统版本
     */
    public static String getOsVersion() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().osVer;
    }

    /**
     * 获取app版本名称
     *
     * @return app版本名称
     */
    public static String getAppVersionName(Context context) {
        return PackageHelper.getAppVersionName(context);
    }

    /**
     * 获取app的整数版本号
     *
     * @return app的整数版本号
     */
    public static int getAppVersionCode(Context context) {
        return PackageHelper.getAppVersionCode(context);
    }

    /**
     * 获取app包名
     *
     * @return app包名
     */
    public static String getAppPackageName(Context context) {
        return PackageHelper.getPackageName(context);
    }

    /**
     * 获取硬件Mac地址
     *
     * @return 硬件Mac地址
     */
    public static String getMac() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().mac;
    }

    /**
     * 获取imeis信息
     *
     * @return imeis信息
     */
    public static String[] getImeis() {
        // Always two slots, so callers can index 0 and 1 even when no device data is available.
        String[] imeis = {"", ""};
        if (OrionData.getEventDeviceData() == null) return imeis;
        imeis[0] = OrionData.getEventDeviceData().imei;
        imeis[1] = OrionData.getEventDeviceData().imei2;
        return imeis;
    }

    /**
     * 获取安卓唯一ID
     *
     * @return 安卓唯一ID
     */
    public static String getAndroidId() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().androidId;
    }

    /**
     * 获取设备的广告id
     *
     * @return 设备的广告id
     */
    public static String getMsaIdInfoSync() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().oaid;
    }

    /**
     * 获取ua用户代理字符串
     *
     * @return ua用户代理字符串
     */
    public static String getUserAgent() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().ua;
    }

    /**
     * 获取平台类型
     *
     * @return 平台类型
     */
    public static int getPlatform() {
        // Fixed at 1 whatever the device or context.
        return 1;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static int getNetworkType(Context context) {
        // Unlike the other getters, without cached device data this queries NetUtil live instead
        // of returning a default.
        if (OrionData.getEventDeviceData() == null) return NetUtil.getNetworkType(context);
        return OrionData.getEventDeviceData().networkType;
    }

    /**
     * 获取唯一客户端id信息
     *
     * @return 唯一客户端id信息
     */
    public static String getClientId() {
        if (OrionData.getEventDeviceData() == null) return "";
        return OrionData.getEventDeviceData().clientId;
    }

    /**
     * 获取设备id信息，缓存中没有时重新采集并持久化
     *
     * @param context 上下文
     * @return 设备id信息
     */
    public static DeviceIds getDeviceIds(Context context) {
        // A cache hit returns at once without collecting anything. The cache can also be filled by
        // loadSharedPrefToLocalCache from a previous run.
        DeviceIds deviceIds = (DeviceIds) LocalCache.getValue("device.local", null);
        if (deviceIds == null) {
            // Defaults to "" when initMsaCertAndSdk has not stored an OAID yet.
            String oaid = (String) LocalCache.getValue("msa.oaid.local", "");
            String[] imeis = DeviceHelper.getImeis(context);
            String mac = DeviceHelper.getMac(context);
            String androidId = DeviceHelper.getAndroidId(context);
            String clientId = ClientIdHelper.getClientId(context);
            // Argument order is clientId, oaid, imei, imei2, mac, androidId; imeis always has two
            // slots from DeviceHelper here.
            deviceIds = new DeviceIds().setDeviceIds(clientId, oaid, imeis[0], imeis[1], mac, androidId);
            LocalCache.put("device.local", deviceIds);
            // The encrypted copy under "device.shared.pref" is what loadSharedPrefToLocalCache
            // decrypts on the next start.
            OrionData.getSharedPref().update("device.shared.pref", deviceIds.toEncryptedString());
        }
        return deviceIds;
    }

    /**
     * 是否hook框架状态
     *
     * @return 是否hook框架状态
     */
    public static int getHookState() {
        // The state getters return 0 instead of an empty string when device data is unset.
        if (OrionData.getEventDeviceData() == null) return 0;
        return OrionData.getEventDeviceData().ifHook;
    }

    /**
     * 是否附属root权限状态
     *
     * @return 是否附属root权限状态
     */
    public static int getRootState() {
        if (OrionData.getEventDeviceData() == null) return 0;
        return OrionData.getEventDeviceData().ifRoot;
    }

    /**
     * 是否为虚拟机状态
     *
     * @return 是否为虚拟机状态
     */
    public static int getEmulator() {
        if (OrionData.getEventDeviceData() == null) return 0;
        return OrionData.getEventDeviceData().emulator;
    }

    /**
     * 是否adb状态
     *
     * @return 是否adb状态
     */
    public static int getAdbState() {
        if (OrionData.getEventDeviceData() == null) return 0;
        return OrionData.getEventDeviceData().ifAdb;
    }

    /**
     * 加载持久化信息到内存中
     */
    public static void loadSharedPrefToLocalCache() {
        //取出设备持久化信息
        String contentString = OrionData.getSharedPref().getValueAsString("device.shared.pref", null);
        if (StringHelper.isRealEmpty(contentString)) {
            LogHelper.debug("Not find cached device info in sharedPreferences.");
            return;
        }
        // Decrypts the Base64 string with the DES helper and the "orion" key used for this pref,
        // then parses it into DeviceIds. Storing that under "device.local" lets getDeviceIds skip
        // collection.
        DeviceIds deviceIds = DeviceIds.toDevice((String) DesEncryptHelper.decrypt(contentString, ToDecryptDataType.Base64String, "orion", DecryptResultDataType.String));
        LocalCache.put("device.local", deviceIds);
        // A restored non-empty clientId is also handed to ClientIdHelper, so later ClientIdHelper
        // lookups can use the same id.
        if (!StringHelper.isRealEmpty(deviceIds.getClientId())) {
            LogHelper.log("[clientId]" + deviceIds.getClientId());
            ClientIdHelper.saveClientId(deviceIds.getClientId());
        }
    }

    /**
     * 加载持久化信息到内存中
     */
    public static void loadSharedPrefAppInfoToLocalCache() {
        //取出应用持久化信息
        String contentString = OrionData.getSharedPref().getValueAsString("app.info.shared.pref", null);
        if (StringHelper.isRealEmpty(contentString)) {
            LogHelper.debug("Not find cached app info in sharedPreferences.");
            return;
        }
        // Same decrypt-and-cache step as for device ids, but for app info under "app.info.local".
        LocalCache.put("app.info.local", AppBaseInfo.toAppInfo((String) DesEncryptHelper.decrypt(contentString, ToDecryptDataType.Base64String, "orion", DecryptResultDataType.String)));
    }

    /**
     * The adapter is loaded by class name; if loading fails, msa stays null and initMsaCertAndSdk
     * takes its no-OAID path.
     */
    protected static final String msa_path_name = "com.evlato.sdk.core.adapter.msa.Msa";
    private static IMsa msa = null;

    static {
        // 初始化
        try {
            // Runs when the class is first used, so the result depends on the channel id
            // PublishConfigData holds at that moment.
            if (isOaidSupport()) {
                Class<?> Msa = Class.forName(msa_path_name);
                msa = (IMsa) Msa.newInstance();
            }
        } catch (Exception e) {
            LogHelper.error("[load Msa file fail, this will not get oaid info!!!]");
        }
    }

    /**
     * 初始化msa证书并获取oaid，完成后回调证书是否有效
     *
     * @param context 上下文
     */
    public static void initMsaCertAndSdk(Context context, String methodVersion, IMsaCertListener iMsaCertListener) {
        // Both early exits cache "" and still report the certificate as valid, so callers go on
        // without an OAID.
        if (!isOaidSupport()) {
            LocalCache.put("msa.oaid.local", "");
            LogHelper.log("[msa is not support on this device.]");
            iMsaCertListener.onMsaCertValid(true);
            return;
        }
        // 如果msa类加载失败,则msa为null
        if (msa == null) {
            LocalCache.put("msa.oaid.local", "");
            LogHelper.error("[msa class is not exit.]");
            iMsaCertListener.onMsaCertValid(true);
            return;
        }
        //寻从缓存中获取数据信息，节省效率
        String oaid = (String) LocalCache.getValue("msa.oaid.local", null);
        // Any cached value short-circuits, including the "" stored by the early exits above, so
        // the adapter is queried at most once per cache lifetime.
        if (oaid != null) {
            iMsaCertListener.onMsaCertValid(true);
            return;
        }
        //异步调用，需要等待回调后，判断是否需要存储
        DeviceHelper.getOaid(context, msa, methodVersion, msaOaid -> {
            if (msa.isMsaCertValid()) {
                //将相关msa信息进行存储
                LocalCache.put("msa.oaid.local", msaOaid);
            }
            iMsaCertListener.onMsaCertValid(msa.isMsaCertValid());
        });
    }


    /**
     * 判断是否支持OAID
     *
     * @return 是否支持
     */
    public static boolean isOaidSupport() {
        // Channel 1 always counts as supported and skips the emulator checks. Otherwise a detected
        // emulator returns false, and the ABI test follows. An empty ABI string or "arm64-v8a"
        // gives true, while any string containing "x86", such as "x86_64", gives false.
        if (PublishConfigData.getChannelId() == 1) {
            return true;
        } else {
            //检测是否为虚拟机，如果是的话，则不获取
            if (EmulatorDetectHelper.detectEmulator() > 0) return false;
            //判定是否为虚拟机之处理器架构
            String supportAbi = DeviceHelper.getSupportAbis();
            //在虚拟机内，支持的架构一般都是x86这类的
            return StringHelper.isRealEmpty(supportAbi) || !supportAbi.contains("x86");
        }
    }
}
