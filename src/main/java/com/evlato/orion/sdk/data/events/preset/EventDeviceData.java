/*
 * Gathers device identifiers, hardware and OS description, environment flags and network type for
 * a preset event, and converts between them and Device.ProtoDevice. copy fills an instance from a
 * proto through the setters. generateDeviceProto builds a proto from the fields and adds fixed
 * values for proto fields the class does not hold. toJsonObject writes every field as JSON. Fields
 * are public, so direct assignment bypasses the setters, including the networkType guard.
 */
package com.evlato.orion.sdk.data.events.preset;

import com.evlato.orion.core.proto.Device;
import com.evlato.orion.sdk.data.events.IPresetEventData;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDeviceData extends IPresetEventData {
    public String androidId;
    public String brand;
    public String clientId;
    public int emulator;
    public String fingerprintId;
    public int firstStart;
    public int ifAdb;
    public int ifHook;
    public int ifRoot;
    public String imei;
    public String imei2;
    public String mac;
    public String model;
    /**
     * Read through getNetworkType; once it holds -2, setNetworkType no longer changes it.
     */
    public int networkType;
    public String oaid;
    public String osVer;
    public int platform;
    public String ua;

    public static EventDeviceData copy(Device.ProtoDevice deviceProto) {
        EventDeviceData data = new EventDeviceData();
        // A null proto leaves every field at its default. Otherwise each value is copied across,
        // networkType included, because a fresh instance starts at 0 and the guard in
        // setNetworkType does not block it.
        if (deviceProto != null) {
            data.setDeviceIds(deviceProto.getClientId(), deviceProto.getOaid(), deviceProto.getImei(), deviceProto.getImei2(),
                    deviceProto.getMac(), deviceProto.getAndroidId());
            data.setEnvironment(deviceProto.getEmulator(), deviceProto.getIfAdb(), deviceProto.getIfHook(), deviceProto.getIfRoot());
            data.setPlatform(deviceProto.getPlatform());
            data.setOsVer(deviceProto.getOsVer());
            data.setBrand(deviceProto.getBrand());
            data.setModel(deviceProto.getModel());
            data.setUa(deviceProto.getUa());
            data.setFingerprintId(deviceProto.getFingerprintId());
            data.setNetworkType(deviceProto.getNetworkType());
            data.setFirstStart(deviceProto.getFirstStart());
        }
        return data;
    }

    public Device.ProtoDevice generateDeviceProto() {
        // String fields pass through StringHelper.nullToEmpty, because generated protobuf string
        // setters throw on null; int fields go straight in.
        Device.ProtoDevice.Builder builder = Device.ProtoDevice.newBuilder();
        builder.setPlatform(this.platform);
        builder.setOsVer(StringHelper.nullToEmpty(this.osVer));
        builder.setBrand(StringHelper.nullToEmpty(this.brand));
        builder.setModel(StringHelper.nullToEmpty(this.model));
        builder.setImei(StringHelper.nullToEmpty(this.imei));
        builder.setImei2(StringHelper.nullToEmpty(this.imei2));
        builder.setOaid(StringHelper.nullToEmpty(this.oaid));
        builder.setMac(StringHelper.nullToEmpty(this.mac));
        builder.setAndroidId(StringHelper.nullToEmpty(this.androidId));
        builder.setFirstStart(this.firstStart);
        builder.setNetworkType(this.networkType);
        builder.setClientId(StringHelper.nullToEmpty(this.clientId));
        builder.setUa(StringHelper.nullToEmpty(this.ua));
        builder.setIfHook(this.ifHook);
        builder.setIfAdb(this.ifAdb);
        builder.setIfRoot(this.ifRoot);
        builder.setEmulator(this.emulator);
        builder.setFingerprintId(StringHelper.nullToEmpty(this.fingerprintId));
        // 以下字段不采集，填默认值
        builder.setAbis("");
        builder.setScrWidth(0);
        builder.setScrHeight(0);
        builder.setSignal(0);
        builder.setCarrier("");
        builder.setTimezone(0);
        builder.setLanguage("");
        builder.setBattery(0);
        builder.setTotalRam(0L);
        builder.setTotalRom(0L);
        builder.setGyro("");
        return builder.build();
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public EventDeviceData setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    /**
     * Replaces all six identifiers at once. A caller updating one of them must pass the current
     * values of the rest, or those are overwritten, for example with null.
     */
    public EventDeviceData setDeviceIds(String clientId, String oaid, String imei, String imei2, String mac, String androidId) {
        this.clientId = clientId;
        this.oaid = oaid;
        this.imei = imei;
        this.imei2 = imei2;
        this.mac = mac;
        this.androidId = androidId;
        return this;
    }

    /**
     * The four environment ints are stored exactly as given; no range is checked here.
     */
    public EventDeviceData setEnvironment(int emulator, int ifAdb, int ifHook, int ifRoot) {
        this.emulator = emulator;
        this.ifAdb = ifAdb;
        this.ifHook = ifHook;
        this.ifRoot = ifRoot;
        return this;
    }

    public EventDeviceData setFingerprintId(String fingerprintId) {
        this.fingerprintId = fingerprintId;
        return this;
    }

    public EventDeviceData setFirstStart(int firstStart) {
        this.firstStart = firstStart;
        return this;
    }

    public EventDeviceData setModel(String model) {
        this.model = model;
        return this;
    }

    public EventDeviceData setNetworkType(int networkType) {
        // Once networkType is -2 it sticks: setNetworkType(-2) then setNetworkType(1) leaves -2,
        // because the second call returns early. Any other current value, including the initial 0,
        // is replaced.
        if (this.networkType == -2) {
            return this;
        }
        this.networkType = networkType;
        return this;
    }

    public EventDeviceData setOsVer(String osVer) {
        this.osVer = osVer;
        return this;
    }

    public EventDeviceData setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public EventDeviceData setUa(String ua) {
        this.ua = ua;
        return this;
    }

    /**
     * Null strings drop their keys, because org.json's put removes a key given null, while the int
     * fields always appear and show 0 when unset.
     */
    public JSONObject toJsonObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("imei", this.imei);
            jObj.put("imei2", this.imei2);
            jObj.put("oaid", this.oaid);
            jObj.put("mac", this.mac);
            jObj.put("androidId", this.androidId);
            jObj.put("clientId", this.clientId);
            jObj.put("platform", this.platform);
            jObj.put("brand", this.brand);
            jObj.put("osVer", this.osVer);
            jObj.put("model", this.model);
            jObj.put("networkType", this.networkType);
            jObj.put("ua", this.ua);
            jObj.put("emulator", this.emulator);
            jObj.put("ifRoot", this.ifRoot);
            jObj.put("ifAdb", this.ifAdb);
            jObj.put("ifHook", this.ifHook);
            jObj.put("firstStart", this.firstStart);
            jObj.put("fingerprintId", this.fingerprintId);
            return jObj;
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            return new JSONObject();
        }
    }
}
