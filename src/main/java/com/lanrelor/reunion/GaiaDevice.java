/*
 * Static getters for device identifiers, device properties, the network type, and environment
 * checks for emulator, adb, hook and root. The identifier getters for MAC, Android id, OAID,
 * device id, client id and fingerprint first require SDK init and return "" or null otherwise.
 * Most of them then read a value held by BaseInfoHelper and, when it is null or empty, fall back
 * to DeviceHelper, AdTrackManager or FingerPrintImpl. IMEIs, brand, OS version, model, network
 * type and the environment checks skip the init check and call their helper directly. The adb,
 * hook and root checks turn booleans into 1 for detected and 0 for not detected.
 */
package com.lanrelor.reunion;

import android.content.Context;
import android.text.TextUtils;

import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.BaseInfoHelper;
import com.lanrelor.reunion.core.helper.device.DeviceHelper;
import com.evlato.sdk.core.anti.EnvironmentHelper;
import com.lanrelor.reunion.helper.NetworkHelper2;
import com.lanrelor.reunion.orion.utils.EmulatorDetectHelper;
import com.lanrelor.reunion.thirdparty.finger.FingerPrintImpl;

/**
 * <p>
 * 平台设备信息 API
 * </p>
 *
 */
public class GaiaDevice {

    /**
     * 获取当前设备的IMEI
     *
     * @return 当前设备的IMEI
     */
    public static String[] getImeis() {
        // No init check; the array comes straight from DeviceHelper.
        return DeviceHelper.getImeis();
    }

    /**
     * 获取MAC地址
     *
     * @return 当前设备的MAC地址
     */
    public static String getMac() {
        // Before init this returns an empty string, while getOaid and getClientId return null, so
        // callers must handle both.
        if (!ReunionSDK.checkSdkInited("getMac")) {
            return "";
        }
        String mac = BaseInfoHelper.getMac();
        // TextUtils.isEmpty treats null and "" alike, so either one triggers the DeviceHelper
        // fallback.
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceHelper.getMac();
        }
        return mac;
    }

    /**
     * 获取ANDROID_ID
     *
     * @return 当前设备的ANDROID_ID
     */
    public static String getAndroidId() {
        if (!ReunionSDK.checkSdkInited("getAndroidId")) {
            return "";
        }
        String androidId = BaseInfoHelper.getAndroidId();
        // Same fallback pattern as getMac: the BaseInfoHelper value first, then DeviceHelper.
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceHelper.getAndroidId();
        }
        return androidId;
    }

    /**
     * 获取OAID
     *
     * @return 当前设备的OAID
     */
    public static String getOaid() {
        if (!ReunionSDK.checkSdkInited("getOaid")) {
            return null;
        }
        String oaid = BaseInfoHelper.getOaid();
        if (TextUtils.isEmpty(oaid)) {
            // The fallback source here is AdTrackManager rather than DeviceHelper.
            oaid = AdTrackManager.getInstance().getOaid();
        }
        return oaid;
    }

    /**
     * 获取当前设备的设备ID
     *
     * @return 当前设备的设备ID
     */
    public static String getDeviceId() {
        if (!ReunionSDK.checkSdkInited("getDeviceId")) {
            return "";
        }
        // There is no fallback: whatever BaseInfoHelper holds, even an empty value, is returned.
        return BaseInfoHelper.getDeviceId();
    }

    /**
     * 获取当前设备的设备所属品牌
     *
     * @return 当前设备的设备所属品牌
     */
    public static String getBrand() {
        return DeviceHelper.getBrand();
    }

    /**
     * 获取当前设备的Android版本信息
     *
     * @return 当前设备的Android版本信息
     */
    public static String getOsVersion() {
        return DeviceHelper.getOsVersion();
    }

    /**
     * 获取当前设备的型号
     *
     * @return 当前设备的型号
     */
    public static String getModel() {
        return DeviceHelper.getModel();
    }

    /**
     * 获取当前联网方式
     *
     * @return 当前设备联网方式
     */
    public static int getNetworkType(Context context) {
        // The caller's context is passed straight through; this is one of the getters that needs a
        // context.
        return NetworkHelper2.getNetworkType(context);
    }

    /**
     * 获取客户端的ClientId
     *
     * @return 客户端的clientId
     */
    public static String getClientId() {
        if (!ReunionSDK.checkSdkInited("getClientId")) {
            return null;
        }
        String clientId = BaseInfoHelper.getClientId();
        if (TextUtils.isEmpty(clientId)) {
            clientId = AdTrackManager.getInstance().getClientId();
        }
        return clientId;
    }

    /**
     * 用于获取客户端检测是否在模拟器环境运行
     *
     * @return 模拟器检测结果
     */
    public static int getEmulator() {
        // The code from EmulatorDetectHelper is returned unchanged, unlike the 0/1 conversions
        // below.
        return EmulatorDetectHelper.detectEmulator();
    }

    /**
     * 用于获取客户端检测 adb 是否开启
     *
     * @return 整型:0表示未开启，1表示开启
     */
    public static int isAdbEnable(Context context) {
        return EnvironmentHelper.isAdbEnable(context) ? 1 : 0;
    }

    /**
     * 用于获取客户端检测 hook 情况
     *
     * @return 整型:0表示未发现，1表示发现 hook
     */
    public static int getHookState() {
        // Uses the application context from ReunionSDK rather than one supplied by the caller.
        return EnvironmentHelper.detectHook(ReunionSDK.getAppContext()) ? 1 : 0;
    }

    /**
     * 用于获取客户端检测 root 情况
     *
     * @return 整型:0表示未发现，1表示发现 root 权限
     */
    public static int getRootState() {
        return EnvironmentHelper.isRootEnvironment() ? 1 : 0;
    }

    /**
     * Sdk端获取客户端的设备指纹
     *
     * @return fingerprintId
     */
    public static String getFingerprintId(){
        if (!ReunionSDK.checkSdkInited("getFingerprintId")) {
            return "";
        }
        String fingerprintId = BaseInfoHelper.getFingerprintId();
        if (TextUtils.isEmpty(fingerprintId)) {
            // The fallback asks FingerPrintImpl for the id and uses its return value directly. It
            // passes the current activity context, the api key from AppInfo, an empty string and
            // true.
            fingerprintId = FingerPrintImpl.getInstance().getUniqueIdSync(ReunionSDK.getActivityContext(),
                    AppInfoHelper.getAppInfo().getApiKey(), "", true);
        }
        return fingerprintId;
    }

}
