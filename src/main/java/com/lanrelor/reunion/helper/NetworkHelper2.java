/*
 * Classifies the device's active network as WiFi, 2G, 3G, 4G, 5G or unknown, and answers simpler
 * yes/no questions about WiFi and cellular. Each public method asks ConnectivityManager afresh and
 * keeps no state. Below API 23 the methods read the deprecated NetworkInfo of the active network;
 * from API 23 on they read the NetworkCapabilities of getActiveNetwork. A null context, a missing
 * system service or a caught exception gives UNKNOWN or false instead of an error.
 */
package com.lanrelor.reunion.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.lanrelor.reunion.enums.NetworkType;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * 判断网络状态的工具类
 */
public class NetworkHelper2 {

    /**
     * 获取当前的网络类型
     */
    public static int getNetworkType(Context context) {
        // Returns the ordinal of a NetworkType rather than the enum itself, so callers comparing
        // the result with NetworkType values depend on the enum keeping its declaration order.
        if (context == null) {
            return NetworkType.UNKNOWN.ordinal();
        }
        // getActiveNetwork and getNetworkCapabilities exist only from API 23, so older systems
        // take the NetworkInfo path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getNetworkTypeLegacy(context);
        } else {
            return getNetworkTypeQ(context);
        }
    }

    private static int getNetworkTypeLegacy(Context context) {
        if (context == null) {
            return NetworkType.UNKNOWN.ordinal();
        }

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return NetworkType.UNKNOWN.ordinal();
        }

        try {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Only a connected active network is classified; with no active network, or one that
            // is still connecting, control reaches the UNKNOWN return after the try block.
            if (info != null && info.isConnected()) {
                NetworkType ordinal;
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    ordinal = NetworkType.WIFI;
                } else if (info.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                    // The subtype is the radio technology of the mobile link. Example:
                    // NETWORK_TYPE_HSPAP gives M_3G and NETWORK_TYPE_LTE gives M_4G. This path has
                    // no NR case, so a 5G subtype falls to default and reports UNKNOWN.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            ordinal = (NetworkType.M_2G);
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            ordinal = (NetworkType.M_3G);
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            ordinal = (NetworkType.M_4G);
                            break;
                        default:
                            ordinal = (NetworkType.UNKNOWN);
                            break;
                    }
                } else {
                    // Connected networks of any other type, such as Ethernet, are reported as
                    // UNKNOWN.
                    ordinal = (NetworkType.UNKNOWN);
                }
                return ordinal.ordinal();
            }
        } catch (Exception e) {
            ReunionLog.error("NetUtil getNetworkTypeM error:" + e.getLocalizedMessage());
        }
        return NetworkType.UNKNOWN.ordinal();
    }

    /**
     * The transport is checked before the radio type. WiFi wins when the capabilities list both
     * WiFi and cellular, and a network with neither transport falls through to UNKNOWN.
     */
    private static int getNetworkTypeQ(Context context) {
        if (context == null) {
            return NetworkType.UNKNOWN.ordinal();
        }

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return NetworkType.UNKNOWN.ordinal();
        }

        try {
            // Repeats the version check so getActiveNetwork stays guarded inside this method as
            // well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
                // Null capabilities end in the UNKNOWN return at the bottom.
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return NetworkType.WIFI.ordinal();
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        int type;
                        NetworkType ordinal;
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context
                                .TELEPHONY_SERVICE);
                        if (telephonyManager == null) {
                            return NetworkType.UNKNOWN.ordinal();
                        }
                        type = NetworkType.UNKNOWN.ordinal();
                        // Reading the radio type needs READ_PHONE_STATE; when it is not granted,
                        // the type is never queried and the switch sees the initial value set
                        // above.
                        boolean hasReadPhoneStatePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                        if (hasReadPhoneStatePermission) {
                            // API 29 and later use getDataNetworkType, the type of the data
                            // connection; older systems use the deprecated getNetworkType.
                            if (Build.VERSION.SDK_INT >= 29) {
                                type = telephonyManager.getDataNetworkType();
                            } else {
                                //noinspection deprecation
                                type = telephonyManager.getNetworkType();
                            }
                        }
                        // Example: NETWORK_TYPE_NR maps to M_5G and NETWORK_TYPE_EDGE to M_2G; any
                        // code not listed here maps to UNKNOWN.
                        switch (type) {
                            case TelephonyManager.NETWORK_TYPE_NR://5G
                                ordinal = NetworkType.M_5G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE://4G
                                ordinal = NetworkType.M_4G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0://3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_A://3G
                            case TelephonyManager.NETWORK_TYPE_HSUPA:///3G
                            case TelephonyManager.NETWORK_TYPE_HSDPA:///3G
                            case TelephonyManager.NETWORK_TYPE_UMTS:///3G
                            case TelephonyManager.NETWORK_TYPE_HSPA:///3G
                            case TelephonyManager.NETWORK_TYPE_EHRPD:///3G
                            case TelephonyManager.NETWORK_TYPE_HSPAP:///3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_B://3G
                                ordinal = NetworkType.M_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS://2G
                            case TelephonyManager.NETWORK_TYPE_EDGE://2G
                            case TelephonyManager.NETWORK_TYPE_CDMA://2G
                            case TelephonyManager.NETWORK_TYPE_1xRTT://2G
                            case TelephonyManager.NETWORK_TYPE_IDEN://2G
                                ordinal = NetworkType.M_2G;
                                break;
                            default://未知网络
                                ordinal = NetworkType.UNKNOWN;
                        }
                        return ordinal.ordinal();
                    }
                }
            }
        } catch (Exception e) {
            ReunionLog.error("NetUtil getNetworkTypeQ error:" + e.getLocalizedMessage());
        }
        return NetworkType.UNKNOWN.ordinal();
    }

    /**
     * 设备是否拥有蜂窝网络
     */
    public static boolean hasCellular(Context context) {
        // True only when the active network is cellular, so a device whose active network is WiFi
        // returns false even if it has a mobile connection. Below API 23 the network must also be
        // connected; from API 23 only its transport is checked.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }

            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }

        return false;
    }

    /**
     * isWifi runs first, and hasCellular is asked only when isWifi returns false; each query reads
     * ConnectivityManager on its own, so the two answers can come from different moments.
     */
    public static boolean isWifiOrCellular(Context context) {
        return isWifi(context) || hasCellular(context);
    }

    /**
     * Mirrors hasCellular for the WiFi transport; on API 23 and later, a network that reports both
     * transports makes both methods return true.
     */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }

            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
        return false;
    }
}
