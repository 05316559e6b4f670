/*
 * Describes the device: platform, OS version, brand and model, network type, several device
 * identifiers, user agent, environment flags and a first-start flag. It converts from a
 * Device.ProtoDevice, to a ProtoDevice and to a JSONObject. The fields are public and are also
 * written by setters that return this; fromProto fills all of them through those setters. toProto
 * also fills proto fields that this class does not model, using fixed zero or empty values.
 */
package com.lanrelor.reunion.model;

import com.evlato.orion.core.proto.Device;
import com.lanrelor.reunion.utils.ReunionLog;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /*
    For communication with proto format
     */
    public int platform;    // 平台
    /**
     * Unlike the other models, the string fields have no initializer, so a new instance holds null
     * in each string and 0 in each int.
     */
    public String osVer;    // 系统版本
    public String brand;    // 品牌
    public String model;    // 机型
    /**
     * Once this holds -2, setNetworkType no longer changes it; only a direct write to this public
     * field can.
     */
    public int networkType;     // 网络类型
    public String imei;
    public String imei2;
    public String mac;
    public String androidId;
    public String oaid;
    public String ua;   // 用户代理
    public String fingerprintId;    // 硬件指纹
    public String clientId; // 设备标识id
    /**
     * The four environment flags are ints passed through unchanged; this class gives their values
     * no meaning.
     */
    public int ifRoot;      // 是否root
    public int ifAdb;      // 是否开启调试
    public int emulator;     // 是否模拟器
    public int ifHook;       // 是否hook框架
    public int firstStart;   // 是否首次启动sdk

    /*
        Model from proto format
     */
    public static DeviceInfo fromProto(Device.ProtoDevice device) {
        DeviceInfo deviceInfo = new DeviceInfo();
        // For a null device the instance keeps its defaults, so toProto later sends empty strings
        // and zeros for it.
        if (device != null) {
            deviceInfo.setIds(device.getClientId(),
                    device.getOaid(), device.getImei(),
                    device.getImei2(), device.getMac(),
                    device.getAndroidId());
            // The argument order is emulator, ifAdb, ifHook, ifRoot, which differs from the order
            // the fields are declared in; all four are ints, so a swap still compiles.
            deviceInfo.setEnvFlags(device.getEmulator(),
                    device.getIfAdb(),
                    device.getIfHook(), device.getIfRoot());
            deviceInfo.setPlatform(device.getPlatform());
            deviceInfo.setOsVer(device.getOsVer());
            deviceInfo.setBrand(device.getBrand());
            deviceInfo.setModel(device.getModel());
            deviceInfo.setUa(device.getUa());
            deviceInfo.setFingerprintId(device.getFingerprintId());
            // The new instance's networkType is 0, so this always stores the proto value; a proto
            // value of -2 therefore arrives already locked.
            deviceInfo.setNetworkType(device.getNetworkType());
            deviceInfo.setFirstStart(device.getFirstStart());
        }
        return deviceInfo;
    }

    public Device.ProtoDevice toProto() {
        Device.ProtoDevice.Builder builder = Device.ProtoDevice.newBuilder();

        // Integer fields
        builder.setPlatform(this.platform);
        // Each string goes through nullToEmpty because protobuf setters reject null and these
        // fields default to null.
        builder.setOsVer(StringHelper.nullToEmpty(this.osVer));
        builder.setBrand(StringHelper.nullToEmpty(this.brand));
        builder.setModel(StringHelper.nullToEmpty(this.model));
        builder.setImei(StringHelper.nullToEmpty(this.imei));
        builder.setImei2(StringHelper.nullToEmpty(this.imei2));
        builder.setOaid(StringHelper.nullToEmpty(this.oaid));
        builder.setMac(StringHelper.nullToEmpty(this.mac));
        builder.setAndroidId(StringHelper.nullToEmpty(this.androidId));
        // Integer fields
        builder.setFirstStart(this.firstStart);
        builder.setNetworkType(this.networkType);
        // Other fields
        builder.setClientId(StringHelper.nullToEmpty(this.clientId));
        builder.setUa(StringHelper.nullToEmpty(this.ua));
        builder.setFingerprintId(StringHelper.nullToEmpty(this.fingerprintId));
        builder.setIfHook(this.ifHook);
        builder.setIfAdb(this.ifAdb);
        builder.setIfRoot(this.ifRoot);
        builder.setEmulator(this.emulator);
        // Other fields
        builder.setAbis(""); // CPU指令集列表
        // Here and in abis just above, fields with no counterpart in this class are sent with the
        // same zero or empty value for every device.
        builder.setScrWidth(0); // 屏幕宽度
        builder.setScrHeight(0); // 屏幕高度
        builder.setSignal(0); // 信号强度
        builder.setCarrier(""); // 运营商
        builder.setTimezone(0); // 时区
        builder.setLanguage("");  // 语言
        builder.setBattery(0);    // 电池容量
        builder.setTotalRam(0); // 内存总量
        builder.setTotalRom(0); // 闪存总量
        builder.setGyro("");
        return builder.build();
    }

    public DeviceInfo setFirstStart(int firstStart) {
        this.firstStart = firstStart;
        return this;
    }

    public DeviceInfo setEnvFlags(int emulator, int ifAdb,
                                     int ifHook, int ifRoot) {
        this.emulator = emulator;
        this.ifAdb = ifAdb;
        this.ifHook = ifHook;
        this.ifRoot = ifRoot;
        return this;
    }

    public DeviceInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    /**
     * All six parameters are Strings, in the order clientId, oaid, imei, imei2, mac, androidId, so
     * swapped arguments are not caught by the compiler.
     */
    public DeviceInfo setIds(String clientId,
                             String oaid, String imei, String imei2, String mac, String androidId) {
        this.clientId = clientId;
        this.oaid = oaid;
        this.imei = imei;
        this.imei2 = imei2;
        this.mac = mac;
        this.androidId = androidId;
        return this;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public DeviceInfo setNetworkType(int networkType) {
        // Worked example: starting from 0, setNetworkType(-2) stores -2; a later setNetworkType(1)
        // returns here and the value stays -2.
        if (this.networkType == -2) {
            // -2 marks a network type that must not be changed
            return this;
        }
        this.networkType = networkType;
        return this;
    }

    public DeviceInfo setFingerprintId(String fingerprintId) {
        this.fingerprintId = fingerprintId;
        return this;
    }

    public DeviceInfo setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public DeviceInfo setModel(String model) {
        this.model = model;
        return this;
    }

    /**
     * JSONObject.put drops null strings as keys, while the int fields always appear; on a
     * JSONException an empty object is returned instead.
     */
    public JSONObject toJson() {
        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson.put("imei", imei);
            deviceJson.put("imei2", imei2);
            deviceJson.put("oaid", oaid);
            deviceJson.put("mac", mac);
            deviceJson.put("androidId", androidId);
            deviceJson.put("clientId", clientId);
            deviceJson.put("platform", platform);
            deviceJson.put("brand", brand);
            deviceJson.put("osVer", osVer);
            deviceJson.put("model", model);
            deviceJson.put("networkType", networkType);
            deviceJson.put("ua", ua);
            deviceJson.put("emulator", emulator);
            deviceJson.put("ifRoot", ifRoot);
            deviceJson.put("ifAdb", ifAdb);
            deviceJson.put("ifHook", ifHook);
            deviceJson.put("firstStart", firstStart);
            deviceJson.put("fingerprintId", fingerprintId);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return new JSONObject();
        }

        return deviceJson;
    }

    public DeviceInfo setOsVer(String osVer) {
        this.osVer = osVer;
        return this;
    }

    public DeviceInfo setUa(String ua) {
        this.ua = ua;
        return this;
    }
}
