/*
 * Reads device identifiers and properties from the Android framework, turning null or failed reads
 * into "" in most public getters. The IMEI and MAC readers first check the app info skip flag,
 * then branch on SDK level. generateDeviceId picks one identifier by priority after checking OAID
 * against a blocklist and MAC against a regex and a blocklist. The ABI list and User-Agent are
 * computed once and then served from LocalCache under fixed keys. OAID comes back asynchronously
 * through the supplied IMsa and listener.
 */
package com.evlato.sdk.core.device;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evlato.orion.sdk.data.global.AppInfo;
import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.adapter.IMsa;
import com.evlato.sdk.core.adapter.IMsaListener;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.logic.constant.DeviceRegex;
import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.PermissionsHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceHelper {

    /**
     * 获取AndroidId
     *
     * @return AndroidId
     */
    public static String getAndroidId(Context context) {
        // Starting from "" means an exception still returns an empty string.
        String result = "";
        try {
            result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }
        // The setting can come back null when no value is stored, so it is normalized here.
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌
     */
    public static String getBrand() {
        final String brand = Build.BRAND;
        return brand == null ? "" : brand;
    }

    /**
     * 获取设备指纹信息
     *
     * @return 设备指纹
     */
    public static String getFingerprint() {
        final String fingerprint = Build.FINGERPRINT;
        return fingerprint == null ? "" : fingerprint;
    }

    /**
     * 获取双卡IMEI<br>
     * 返回数组，index 0：卡槽1的IMEI；index 1：卡槽2的IMEI
     *
     * @param context 上下文环境
     * @return 双卡IMEI
     */
    public static String[] getImeis(Context context) {
        // There are always two slots; every early return below yields {"", ""}.
        String[] result = {"", ""};
        if (shouldSkipImeiAndMac()) {
            return result;
        }
        // Android 10 及以上不再读取 IMEI
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return result;
        }
        // Without READ_PHONE_STATE no telephony call is made.
        if (!PermissionsHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return result;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return result;
        }
        String imei1 = "";
        String imei2 = "";
        try {
            // Below API 23 only the single-slot getDeviceId() is used, so imei2 stays "".
            if (android.os.Build.VERSION.SDK_INT < 23) {
                imei1 = telephonyManager.getDeviceId();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 26) {
                imei1 = telephonyManager.getDeviceId(0);
                imei2 = telephonyManager.getDeviceId(1);
            } else if (Build.VERSION.SDK_INT > 26 && Build.VERSION.SDK_INT < 29) {
                // 8.1-9.0 系统
                imei1 = telephonyManager.getDeviceId(0);
                imei2 = telephonyManager.getDeviceId(1);
                // 都为空时改用 getImei 获取
                if (TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)) {
                    // The getImei(slot) fallback is reached only on API 27 and 28, and only when
                    // both getDeviceId reads are empty.
                    imei1 = telephonyManager.getImei(0);
                    imei2 = telephonyManager.getImei(1);
                }
            }
        } catch (Exception e) {
            // An exception keeps whatever was read before it, so imei1 can be filled while imei2
            // stays "".
            LogHelper.printStackTrace(e);
        }
        // The per-slot calls may return null, and callers get "" instead.
        if (imei1 == null) {
            imei1 = "";
        }
        if (imei2 == null) {
            imei2 = "";
        }
        result[0] = imei1;
        result[1] = imei2;
        return result;
    }

    /**
     * 获取设备MAC
     *
     * @param context 上下文环境
     * @return 设备Mac
     */
    public static String getMac(Context context) {
        if (shouldSkipImeiAndMac()) {
            return "";
        }
        String macString = "";
        try {
            // Only API 23 to 28 attempt a read: 23 uses the sysfs files and 24 to 28 use
            // NetworkInterface. Lower and higher levels return "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // 6.0- 6.0.1
                    macString = getMacShell();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 7.0- 9.0
                    macString = getMacFromHardware();
                }
            }
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }
        return macString == null ? "" : macString;
    }

    /**
     * 获得device的 唯一标识。
     * 获取的优先级是：oaid > mac > imei1 > imei2。都为空则返回null
     *
     * @return 设备标识
     */
    public static String generateDeviceId(String mac, String oaid, String imei1, String imei2) {
        // The first usable value wins. For example, oaid "000000" is blocklisted and mac "" is
        // empty, so imei1 "123" is returned, because IMEIs are only checked for being blank.
        if (isEffectiveOaid(oaid)) {
            return oaid;
        } else if (isEffectiveMac(mac)) {
            return mac;
        } else if (isNotEmpty(imei1)) {
            return imei1;
        } else if (isNotEmpty(imei2)) {
            return imei2;
        } else {
            // Returns null, not "", when nothing qualifies, so callers must handle null.
            return null;
        }
    }

    public static boolean shouldSkipImeiAndMac() {
        final AppInfo appInfo = OrionData.getAppInfo();
        // A missing app info means nothing is skipped.
        return appInfo != null && appInfo.shouldSkipImeiAndMac();
    }

    private static boolean isEmpty(CharSequence cs) {
        // All validity checks here use CommonUtil.isBlank's notion of empty.
        return CommonUtil.isBlank(cs);
    }

    private static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * 7.0+系统通过硬件接口获取mac地址
     *
     * @return 设备mac
     */
    private static String getMacFromHardware() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces.
            if (networkInterfaces == null) {
                return "";
            }
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface nif = networkInterfaces.nextElement();
                // The first wlan0 or eth0 interface decides the result; if its address is null or
                // empty, "" is returned without trying the other name.
                if (nif.getName().equalsIgnoreCase("wlan0") || nif.getName().equalsIgnoreCase("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null || macBytes.length == 0) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon; Formatter
                        // treats a negative byte as unsigned, so {0x02, -1} gives "02:FF:".
                        res1.append(String.format(Locale.getDefault(), "%02X:", b));
                    }
                    if (res1.length() > 0) {
                        // This drops the trailing colon, turning "02:FF:" into "02:FF".
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }
        return "";
    }

    /**
     * 读取以下路径中的其中一个文件获取mac
     * /sys/class/net/wlan0/address
     * /sys/class/net/eth0/address
     * /sys/devices/virtual/net/wlan0/address
     *
     * @return 设备mac
     */
    private static String getMacShell() {
        String macSerial = "";
        try {
            // The paths are tried in order, and the first one that yields a non-empty line stops
            // the loop.
            String[] pathArr = {"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address", "/sys/devices/virtual/net/wlan0/address"};
            for (String filePath : pathArr) {
                macSerial = readMac(filePath);
                if (!TextUtils.isEmpty(macSerial)) {
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }
        // readMac returns null when a file can't be read, so the last failed attempt may leave
        // null here.
        return macSerial == null ? "" : macSerial;
    }

    /**
     * 读取MAC
     *
     * @param filePath 文件路径
     * @return MAC
     */
    private static String readMac(String filePath) {
        String content = null;
        try {
            // If the file can't be opened, the outer catch logs it and content stays null; only
            // the first line is read.
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(fileReader, 1024);
                content = bufferedReader.readLine();
            } finally {
                try {
                    fileReader.close();
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    LogHelper.printStackTrace(e);
                }
            }
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
        }
        return content;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getModel() {
        final String model = Build.MODEL;
        return model == null ? "" : model;
    }

    /**
     * 异步获取OAID，结果通过监听回调，失败时回调空串
     */
    public static void getOaid(Context context, IMsa msa, String appId, IMsaListener msaListener) {
        try {
            // The result arrives through msaListener. Only an exception thrown during this call
            // triggers the "" callback below.
            msa.getOaidAsync(context, appId, msaListener);
        } catch (Exception e) {
            LogHelper.printStackTrace(e);
            msaListener.onGetOaid("");
        }
    }

    /**
     * 获取操作系统版本号
     *
     * @return 操作系统版本号
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE == null ? "" : android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取设备支持 ABI
     *
     * @return 支持ABI
     */
    public static String getSupportAbis() {
        // 优先从缓存读取
        String result = LocalCache.getValueAsString("supported.abis.local", null);
        // Only null, meaning no cached key, triggers a fresh read. A computed "" is cached too and
        // returned as-is afterwards.
        if (result == null) {
            // 缓存中没有值，从系统读取
            if (Build.VERSION.SDK_INT >= 21) {
                // 5.0及以上系统获取支持ABI
                result = getSupportedAbisLargerThanLollipop();
            } else {
                // 5.0以下的系统获取支持ABI
                result = getSupportedAbisSmallerThanLollipop();
            }
            // 系统读取到的保存到缓存
            LocalCache.put("supported.abis.local", result);
        }
        return result;
    }

    private static String getSupportedAbisLargerThanLollipop() {
        StringBuilder result = new StringBuilder();
        // Entries are joined with commas, e.g. {"arm64-v8a","armeabi-v7a"} gives
        // "arm64-v8a,armeabi-v7a"; an empty or null array gives "".
        String[] supportAbis = Build.SUPPORTED_ABIS;
        if (supportAbis != null && supportAbis.length > 0) {
            for (int i = 0; i < supportAbis.length; i++) {
                result.append(supportAbis[i]);
                if (i < supportAbis.length - 1) {
                    result.append(",");
                }
            }
        }
        return result.toString();
    }

    private static String getSupportedAbisSmallerThanLollipop() {
        StringBuilder result = new StringBuilder();
        final String cpuAbi = Build.CPU_ABI;
        @SuppressWarnings("deprecation") final String cpuAbi2 = Build.CPU_ABI2;
        final List<String> list = new ArrayList<>(2);
        // Blank entries are skipped so the joined string has no empty items or stray commas.
        if (!StringHelper.isRealEmpty(cpuAbi)) {
            list.add(cpuAbi);
        }
        if (!StringHelper.isRealEmpty(cpuAbi2)) {
            list.add(cpuAbi2);
        }
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i < list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * 获取 User-Agent
     *
     * @param context 上下文环境
     * @return User-Agent
     */
    public static String getUserAgent(Context context) {
        String ua = null;
        // 优先从缓存获取
        ua = LocalCache.getValueAsString("user.agent.local", null);
        // A null User-Agent is stored as "", so later calls hit the cache instead of asking the
        // WebView API again.
        if (ua == null) {
            // 缓存中没有，通过SDK获取
            if (android.os.Build.VERSION.SDK_INT < 17) {
                // 4.2 以下
                ua = new WebView(context).getSettings().getUserAgentString();
            } else {
                // 4.2 及以上
                ua = WebSettings.getDefaultUserAgent(context);
            }
            // 保存到缓存中
            if (ua == null) {
                ua = "";
            }
            LocalCache.put("user.agent.local", ua);
        }
        return ua;
    }

    /**
     * A null entry matches only null input; other entries use exact, case-sensitive equals. So
     * {"000000"} matches "000000" but not "000000 ".
     */
    private static boolean hasInvalidValue(final String[] invalidValues, String input) {
        if (invalidValues == null) {
            return false;
        }
        for (String invalidValue : invalidValues) {
            if (invalidValue == null) {
                if (input == null) {
                    return true;
                }
            } else if (input != null) {
                if (invalidValue.equals(input)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The MAC is compared by exact string equality, so only values written in exactly these forms
     * are rejected here.
     */
    private final static String[] defaultInvalidMacs = {"020000000000", "000000000000", "unknow_null", "unknow null", "000000",};

    /**
     * Mac是否为有效
     *
     * @param mac Mac
     * @return 是否有效
     */
    private static boolean isEffectiveMac(String mac) {
        String macStr = mac;
        if (isEmpty(macStr)) {
            return false;
        }
        // The pattern is compiled from DeviceRegex.MAC on each call, and matches() requires the
        // whole string to fit it.
        final Pattern macRegex = Pattern.compile(DeviceRegex.MAC.getRegex());
        if (!macRegex.matcher(macStr).matches()) {
            return false;
        }
        // The blocklist runs only after the format check passes.
        if (isInvalidMac(macStr)) {
            return false;
        }
        return true;
    }

    /**
     * 返回oaid是否为有效的
     *
     * @return 是否有效
     */
    private static boolean isEffectiveOaid(String oaid) {
        String oaid1 = oaid;
        if (isEmpty(oaid1)) {
            return false;
        }
        // OAID gets no format check, only the blank test and the blocklist.
        if (isInvalidOaid(oaid1)) {
            return false;
        }

        return true;
    }

    private static boolean isInvalidMac(String mac) {
        String macStr = mac;
        // Blank counts as invalid here too, so this gives the right answer even when called
        // without isEffectiveMac's earlier check.
        if (isEmpty(macStr)) {
            return true;
        }
        return hasInvalidValue(defaultInvalidMacs, macStr);
    }

    /**
     * Like the MAC list, these entries are matched exactly through hasInvalidValue.
     */
    private final static String[] defaultInvalidOaids = {"00000000-0000-0000-0000-000000000000", "000000000000", "unknow_null", "unknow null", "000000", "0000-0000-00000"};

    /**
     * oaid 不为有效
     *
     * @param oaid oaid
     * @return boolean
     */
    private static boolean isInvalidOaid(String oaid) {
        String oaid1 = oaid;
        if (isEmpty(oaid1)) {
            return true;
        }
        return hasInvalidValue(defaultInvalidOaids, oaid1);
    }

}
