/*
 * Reports the device's current connection: its local IPv4 address as text, a mobile-generation
 * code, and whether Wi-Fi or cellular is in use. Every query starts from the ConnectivityManager's
 * active network. Below API 23 it reads the legacy NetworkInfo type and subtype; from API 23 it
 * reads NetworkCapabilities transports and, for the cellular generation, the TelephonyManager.
 * getNetworkType returns NetworkType ordinals, so callers depend on that enum's declaration order.
 * Exceptions inside the try blocks are logged through PublishLog and become an empty string,
 * UNKNOWN or false, and no state is kept between calls.
 */
package com.lanrelor.publisher.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.lanrelor.publisher.account.core.constant.NetworkType;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetUtil {
    public NetUtil() {
    }

    /**
     * Picks the address source from the active network's legacy type: mobile scans the network
     * interfaces and Wi-Fi asks the WifiManager. Any other connected type, such as Ethernet,
     * leaves ipByNet null, so the empty ipAddress is returned. No active network or a disconnected
     * one logs a warning and also returns an empty string.
     */
    public static String getIPAddress(Context context) {
        if (context == null) {
            return "";
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        String ipAddress = "";
        if (networkInfo != null && networkInfo.isConnected()) {
            String ipByNet = null;
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                ipByNet = getIpByMobile();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                ipByNet = getIpByWifi(context);
            }

            return null != ipByNet ? ipByNet : ipAddress;
        } else {
            PublishLog.warn("NetUtil getIPAddress. network error!");
            return "";
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, whichever
     * interface it sits on; IPv6 addresses are skipped. An empty string comes back when nothing
     * matches or the enumeration throws.
     */
    private static String getIpByMobile() {
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface nif = enumeration.nextElement();
                Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            PublishLog.error("NetUtil getIpByMobile error: " + e.getLocalizedMessage());
        }

        return "";
    }

    /**
     * Reads the address that the Wi-Fi connection info holds as a packed int and formats it with
     * int2ip; an exception is logged and leaves the result empty.
     */
    private static String getIpByWifi(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        String ipAddress = "";
        try {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddr = wifiInfo.getIpAddress();
            ipAddress = int2ip(ipAddr);
        } catch (Exception e) {
            PublishLog.error("NetUtil getIpByWifi error: " + e.getLocalizedMessage());
        }

        return ipAddress;
    }

    /**
     * Classifier for API levels below 23 that maps the active network's NetworkInfo type and
     * mobile subtype to a NetworkType ordinal. Wi-Fi wins outright, and cellular subtypes fall
     * into 2G, 3G or 4G groups. IWLAN and any unlisted subtype give UNKNOWN, as does a missing or
     * disconnected network or a connected type that is neither Wi-Fi nor mobile. There is no 5G
     * branch on this path.
     */
    private static int getNetworkTypeM(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != manager) {
                try {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            return NetworkType.WIFI.ordinal();
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // Example: a connection whose subtype is NETWORK_TYPE_HSPAP lands in
                            // the second group and returns NetworkType.M_3G.ordinal().
                            switch (networkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    return NetworkType.M_2G.ordinal();
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    return NetworkType.M_3G.ordinal();
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    return NetworkType.M_4G.ordinal();
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                default:
                                    return NetworkType.UNKNOWN.ordinal();
                            }
                        }
                    } else {
                        return NetworkType.UNKNOWN.ordinal();
                    }
                } catch (Exception ex) {
                    PublishLog.error("NetUtil getNetworkTypeM error:" + ex.getLocalizedMessage());
                }
            }
        }

        return NetworkType.UNKNOWN.ordinal();
    }

    /**
     * Classifier for API 23 and up that inspects the active network's transports. Wi-Fi is checked
     * before cellular, so a network reporting both is classified as Wi-Fi. For cellular it asks
     * the TelephonyManager for the radio technology and maps it like the legacy classifier, plus
     * NR as 5G. Null capabilities, a missing TelephonyManager, or a transport that is neither
     * Wi-Fi nor cellular all end as UNKNOWN, and exceptions are logged and give UNKNOWN too.
     */
    private static int getNetworkTypeQ(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != manager) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Network activeNetwork = manager.getActiveNetwork();
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);

                        if (null != networkCapabilities) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                return NetworkType.WIFI.ordinal();
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                if (telephonyManager == null) {
                                    return NetworkType.UNKNOWN.ordinal();
                                }
                                int networkType = NetworkType.UNKNOWN.ordinal();
                                // reading the network type needs READ_PHONE_STATE
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    // getNetworkType is used below API 29 and getDataNetworkType
                                    // from API 29 on; the latter reports the technology of the
                                    // data connection.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        networkType = telephonyManager.getNetworkType();
                                    } else {
                                        networkType = telephonyManager.getDataNetworkType();
                                    }
                                }
                                switch (networkType) {
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        return NetworkType.M_2G.ordinal();
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        return NetworkType.M_3G.ordinal();
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        return NetworkType.M_4G.ordinal();
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        return NetworkType.M_5G.ordinal();
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                    default:
                                        return NetworkType.UNKNOWN.ordinal();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    PublishLog.error("NetUtil getNetworkTypeQ error:" + ex.getLocalizedMessage());
                }
            }
        }

        return NetworkType.UNKNOWN.ordinal();

    }

    /**
     * Selects the classifier by API level, using only the legacy NetworkInfo path below 23 and the
     * NetworkCapabilities path from 23. A null context gives UNKNOWN without touching any system
     * service.
     */
    public static int getNetworkType(Context context) {
        if (null == context) {
            return NetworkType.UNKNOWN.ordinal();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getNetworkTypeM(context);
        } else {
            return getNetworkTypeQ(context);
        }

    }

    /**
     * Formats a packed IPv4 int lowest byte first. Example: 0x04030201 gives 1.2.3.4. The & 0xFF
     * after each signed shift keeps every octet within 0..255 even when the top bit is set, so
     * 0xC0000000 >> 24 still yields 192.
     */
    private static String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * True when the active network is cellular. Below API 23 the legacy info must also report
     * isConnected; from API 23 only the cellular transport of the active network's capabilities is
     * checked, and null capabilities give false. A null context or ConnectivityManager, and any
     * exception, also give false.
     */
    public static boolean isMobileConnect(Context context) {
        if (null == context) {
            return false;
        }
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == mConnectivityManager) {
            return false;
        }

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo mMobileNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                return mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected() &&
                        mMobileNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            } else {
                Network activeNetwork = mConnectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(activeNetwork);
                if (null != networkCapabilities) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        } catch (Exception ex) {
            PublishLog.printStackTrace(ex);

        }

        return false;
    }

    /**
     * Counts only Wi-Fi and cellular, so an active network with neither, such as Ethernet, reports
     * false. The cellular lookup runs only when Wi-Fi is not active.
     */
    public static boolean isNetworkConnected(Context context) {
        return isWifiConnect(context) || isMobileConnect(context);
    }

    /**
     * Same checks as isMobileConnect applied to Wi-Fi: legacy type TYPE_WIFI with isConnected
     * below API 23, or TRANSPORT_WIFI on the active network from API 23. Null inputs and
     * exceptions give false.
     */
    public static boolean isWifiConnect(Context context) {
        if (null == context) {
            return false;
        }
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == mConnectivityManager) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo wifiNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                return wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            } else {
                Network activeNetwork = mConnectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(activeNetwork);
                if (null != networkCapabilities) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }
        } catch (Exception ex) {
            PublishLog.printStackTrace(ex);

        }
        return false;
    }
}
