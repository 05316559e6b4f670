/*
 * Gathers device identifiers and properties from Android system APIs, sysfs files and network
 * interfaces. It validates candidate IDs and picks one by priority in generateDeviceId. The user
 * agent and ABI list are cached in PrefsStore, and the Android ID is cached in a static field.
 * getImeis and getAndroidId read through ReunionSDK.getAppContext, so an app context must already
 * be set. Most getters log failures and return empty strings rather than null.
 */
package com.lanrelor.reunion.core.helper.device;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.helper.PermissionHelper;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.identifier.IdPattern;
import com.lanrelor.reunion.identifier.IdValidator;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceHelper {
    /**
     * PrefsStore key for the WebView user agent. Once a value is stored, getUserAgent no longer
     * queries WebView.
     */
    public static final String userAgentKey = "user.agent.local";
    /**
     * PrefsStore key for the comma-joined ABI list that getSupportAbis computes once.
     */
    public static final String supportedAbisKey = "supported.abis.local";

    /**
     * Cache for getAndroidId. While it is empty or null, the next call queries Settings again.
     */
    private static String ANDROID = "";
    private static String oaid = "";
    private static String clientId = "";
    // 十六进制串（仅数字 0–9 与字母 a–f，大小写均可；忽略大小写）
    private static final Pattern HEX_PATTERN =
            Pattern.compile("[0-9a-fA-F]+");

    // 由完全相同的字符重复构成的串，例如 "0000000000000000"
    private static final Pattern ALL_SAME_PATTERN =
            Pattern.compile("(.)\\1*");

    // 常见脏值 / 测试 / 工厂默认值
    private static final Set<String> BLACKLIST = new TreeSet<>(
            String.CASE_INSENSITIVE_ORDER);

    static {
        // The set uses CASE_INSENSITIVE_ORDER, so an upper-case spelling of an entry is rejected
        // as well.
        BLACKLIST.addAll(Arrays.asList("9774d56d682e549c", "1234567890abcdef", "0123456789abcdef",
                "dead00beef"));
    }

    /**
     * The checks run in order, and the first failure returns false. "g12" fails the hex check,
     * "aaaa" passes it but fails the repeat check, and "a1" passes everything because no length is
     * enforced.
     */
    public static boolean androidIdIsValid(String androidId)
    {
        // 1. 空值或空字符串
        if (isEmpty(androidId))
        {
            return false;
        }

        // 2. 必须是十六进制
        if (!HEX_PATTERN.matcher(androidId).matches())
        {
            return false;
        }

        // 3. 避免全 0 / 单字符重复等明显错误值
        if (ALL_SAME_PATTERN.matcher(androidId).matches())
        {
            // matches() must cover the whole string, so a single character such as "7" is also
            // rejected.
            return false;
        }

        // 4. 黑名单匹配
        return !BLACKLIST.contains(androidId);
    }

    /**
     * 获取唯一设备id
     *
     * @return 依次取有效的 oaid、mac、androidId 或 deviceId，均无效时返回 null
     */
    public static String generateDeviceId(String mac, String oaid, String androidId, String deviceId) {
        // The candidates are tried in priority order, and each must pass its own check. An OAID
        // rejected by IdValidator therefore falls through to the MAC. deviceId only needs to be
        // non-blank.
        if (isEffectiveOaid(oaid))
        {
            return oaid;
        }
        else if (isEffectiveMac(mac))
        {
            return mac;
        }
        else if (androidIdIsValid(androidId))
        {
            return androidId;
        }
        else if (isNotEmpty(deviceId)) {
            return deviceId;
        }
        else
        {
            // Callers must handle null when no candidate qualifies.
            return null;
        }
    }

    /**
     * Always returns a two-element array with no null entries. Both slots are empty on API 29 and
     * above, when checkPermission2 reports 0 for READ_PHONE_STATE, or when there is no
     * TelephonyManager.
     */
    public static String[] getImeis() {
        String oneImei = "";
        String twoImei = "";
        // 版本兼容
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.Q) {
            return new String[]{oneImei, twoImei};
        }
        if (PermissionHelper.checkPermission2(ReunionSDK.getAppContext(), Manifest.permission.READ_PHONE_STATE)
                == 0) {
            return new String[]{oneImei, twoImei};
        }
        TelephonyManager manager = (TelephonyManager) ReunionSDK.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return new String[]{oneImei, twoImei};
        }
        try {
            // Below API 23 only one ID is read. From 23 to 26 inclusive, slots 0 and 1 are read.
            // On 27 and 28, if both slots come back empty, for example on API 28, getImei is tried
            // for each slot.
            if (apiLevel < Build.VERSION_CODES.M) { // M -以下
                // 系统获取imei
                oneImei = manager.getDeviceId();
            } else {
                if (apiLevel >= Build.VERSION_CODES.M && apiLevel <= Build.VERSION_CODES.O) {
                    oneImei = manager.getDeviceId(0);
                    twoImei = manager.getDeviceId(1);
                } else if (apiLevel > Build.VERSION_CODES.O && apiLevel < Build.VERSION_CODES.Q) {
                    oneImei = manager.getDeviceId(0);
                    twoImei = manager.getDeviceId(1);
                    // 两个 deviceId 都为空时改用 getImei
                    if (TextUtils.isEmpty(oneImei) && TextUtils.isEmpty(twoImei)) {
                        oneImei = manager.getImei(0);
                        twoImei = manager.getImei(1);
                    }
                }
            }
        } catch (Exception ex) {
            // An exception such as a denied permission is only logged. Any slot read before the
            // failure keeps its value.
            ReunionLog.printStackTrace(ex);
        }
        if (oneImei == null) {
            oneImei = "";
        }
        if (twoImei == null) {
            twoImei = "";
        }
        return new String[]{oneImei, twoImei};
    }

    /**
     * Chooses the source by API level. Below 23 the result is empty, 23 reads sysfs files, 24 to
     * 28 scans network interfaces, and 29 and above returns empty. Never returns null.
     */
    public static String getMac() {
        String temp = "";
        try {
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel < Build.VERSION_CODES.M) { // android 6.0 以下
                temp = "";
            } else if (apiLevel < Build.VERSION_CODES.N) { // [6.0, 7.0)
                // 读取 /sys 下的 mac 地址文件
                temp = getMacShell();
            } else if (apiLevel < Build.VERSION_CODES.Q) // [7.0, 10.0)
            {
                temp = getMacFromHardware();
            } else {
                temp = "";
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return temp == null ? "" : temp;
    }


    /**
     * Uses the first interface named wlan0 or eth0, ignoring case. If that interface has no
     * hardware address, the method returns empty without trying the other name.
     */
    private static String getMacFromHardware() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            if (all == null) {
                return "";
            }
            while (all.hasMoreElements()) {
                NetworkInterface nif = all.nextElement();
                if (!nif.getName().equalsIgnoreCase("wlan0") && !nif.getName().equalsIgnoreCase("eth0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    return "";
                }

                StringBuilder result = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter treats a negative byte as unsigned, so -1 becomes "FF". For bytes
                    // 0x0A and 0x1B the result is "0A:1B".
                    result.append(String.format(Locale.getDefault(), "%02X:", b));
                }

                if (result.length() > 0) {
                    // Removes the trailing colon left by the loop.
                    result.deleteCharAt(result.length() - 1);
                }
                return result.toString();
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return "";
    }

    /**
     * Tries the three paths in order and keeps the first non-empty first line. Returns an empty
     * string if every read fails.
     */
    private static String getMacShell() {
        String mac = "";
        try {
            String[] array = new String[]{
                    "/sys/class/net/wlan0/address",
                    "/sys/class/net/eth0/address",
                    "/sys/devices/virtual/net/wlan0/address",
            };
            for (int i = 0; i < array.length; i++) {
                mac = readMac(array[i]);
                if (!TextUtils.isEmpty(mac)) {
                    break;
                }
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return mac == null ? "" : mac;
    }

    /**
     * Returns the file's first line, or null when the file cannot be opened or read. The error is
     * logged rather than thrown.
     */
    private static String readMac(String path) {
        String mac = null;
        try {
            FileReader fr = null;
            fr = new FileReader(path);
            BufferedReader br = null;
            try {
                br = new BufferedReader(fr, 1024);
                mac = br.readLine();
            } finally {
                try {
                    fr.close();
                    if (br != null) {
                        br.close();
                    }
                } catch (Exception exception) {
                    ReunionLog.printStackTrace(exception);
                }
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return mac;
    }

    /**
     * Only a null lookup triggers computation. A stored empty string is therefore returned as is
     * on later calls.
     */
    public static String getSupportAbis() {
        String abis = PrefsStore.getString(supportedAbisKey, null);

        if (abis == null) {
            abis = getSupportedAbisLargerThanLollipop();

            PrefsStore.put(supportedAbisKey, abis);
        }

        return abis;
    }

    /**
     * CPU_ABI 已经废弃，可以通过 SUPPORTED_ABIS 获取到设备所有支持的指令集
     */
    private static String getSupportedAbisLargerThanLollipop() {
        // Joins SUPPORTED_ABIS with commas, so ["arm64-v8a", "armeabi-v7a"] gives
        // "arm64-v8a,armeabi-v7a". An empty array gives "".
        StringBuilder abis = new StringBuilder();
        String[] abiArray = Build.SUPPORTED_ABIS;
        if (abiArray != null && abiArray.length > 0) {
            for (int i = 0; i < abiArray.length; i++) {
                abis.append(abiArray[i]);
                if (i < abiArray.length - 1) {
                    abis.append(",");
                }
            }
        }
        return abis.toString();
    }

    @SuppressWarnings("deprecation")
    private static String getSupportedAbisSmallerThanLollipop() {
        StringBuilder abis = new StringBuilder();
        String cpuAbi = Build.CPU_ABI;
        String cpuAbi2 = Build.CPU_ABI2;
        List<String> list = new ArrayList<>(2);
        if (!StringHelper.isRealEmpty(cpuAbi)) {
            list.add(cpuAbi);
        }
        if (!StringHelper.isRealEmpty(cpuAbi2)) {
            list.add(cpuAbi2);
        }
        for (int i = 0; i < list.size(); i++) {
            abis.append(list.get(i));
            if (i < list.size() - 1) {
                abis.append(",");
            }
        }
        return abis.toString();
    }

    /**
     * This and the next three getters replace a null Build field with "".
     */
    public static String getFingerprint() {
        String fingerprint = Build.FINGERPRINT;
        return fingerprint != null ? fingerprint : "";
    }

    public static String getBrand() {
        String brand = Build.BRAND;
        return brand != null ? brand : "";
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model != null ? model : "";
    }

    public static String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        return release != null ? release : "";
    }

    /**
     * The first call asks WebSettings for the default user agent and stores it, with null stored
     * as "". Later calls return the stored string without querying WebView again.
     */
    public static String getUserAgent(Context context) {
        // 获取本机的WebViewSettings的属性
        String ua = PrefsStore.getString(userAgentKey, null);
        if (ua == null) {
            ua = WebSettings.getDefaultUserAgent(context);
            if (ua == null) {
                ua = "";
            }
            PrefsStore.put(userAgentKey, ua);
        }
        return ua;
    }

    /**
     * Whatever Settings returns is cached and returned as is, including null, and it is not
     * validated here. Use androidIdIsValid before relying on it. If the lookup throws, the cache
     * stays "" and the next call retries.
     */
    public static String getAndroidId() {
        if (TextUtils.isEmpty(ANDROID)) {
            try {
                String type = Settings.Secure.ANDROID_ID;
                ANDROID = Settings.Secure.getString(ReunionSDK.getAppContext().getContentResolver(), type);
            } catch (Exception e) {
                ReunionLog.printStackTrace(e);
            }
        }
        return ANDROID;
    }


    /**
     * 是否不为空白
     */
    private static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }


    /**
     * 是否为空白
     */
    private static boolean isEmpty(CharSequence cs) {
        return CommonUtil.isBlank(cs);
    }


    /**
     * 是否是有效的mac地址：非空、符合mac格式且不是无效mac
     */
    private static boolean isEffectiveMac(String mac) {
        // 空
        if (isEmpty(mac)) {
            return false;
        }
        // mac地址格式校验
        Pattern patterns = Pattern.compile(IdPattern.MAC.getRegex());
        Matcher matcher = patterns.matcher(mac);
        if (!matcher.matches()) {
            return false;
        }
        // 黑名单校验
        return !IdValidator.isInvalidMac(mac);
    }
    /**
     * 是否是有效的oaid：非空且不是无效oaid
     */
    private static boolean isEffectiveOaid(String oaid) {
        // 空
        if (isEmpty(oaid)) {
            return false;
        }
        // An OAID gets no format check, only the non-blank test and IdValidator.
        return !IdValidator.isInvalidOaid(oaid);
    }
}
