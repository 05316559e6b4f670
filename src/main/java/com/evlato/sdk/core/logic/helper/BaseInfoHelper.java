/*
 * Gathers device identifiers for the SDK. The four getters read the DeviceIds currently held by
 * OrionData, and getDeviceId feeds those four values to DeviceHelper.generateDeviceId. init builds
 * a new BaseMsg on each call: OAID and client ID come from the locally cached DeviceIds when
 * present, while MUID, MAC, Android ID and user agent are read from DeviceHelper.
 */
package com.evlato.sdk.core.logic.helper;

import android.content.Context;

import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.cache.LocalCache;
import com.evlato.sdk.core.device.ClientIdHelper;
import com.evlato.sdk.core.device.DeviceHelper;
import com.evlato.sdk.core.device.DeviceIds;
import com.evlato.sdk.core.logic.core.BaseMsg;
import com.evlato.sdk.core.utils.CommonUtil;

public class BaseInfoHelper {


    public static String getClientId() {
        return OrionData.getDeviceIds().getClientId();
    }
    public static String getOaid() {
        return OrionData.getDeviceIds().getOaid();
    }

    public static String getMac() {
        return OrionData.getDeviceIds().getMac();
    }

    public static String getAndroidId() {
        return OrionData.getDeviceIds().getAndroidId();
    }
    public static BaseMsg init() {
        DeviceIds localDeviceIds = (DeviceIds) LocalCache.getValue("device.local", null);
        BaseMsg baseMsg = new BaseMsg();
        Context context = OrionData.getContext();
        // With no cached ids, the OAID is left empty and the client ID comes from ClientIdHelper
        // instead.
        if (localDeviceIds == null) {
            baseMsg.setOaid("");
            baseMsg.setClientId(ClientIdHelper.getClientId(context));
        } else {
            baseMsg.setOaid(localDeviceIds.getOaid());
            baseMsg.setClientId(localDeviceIds.getClientId());
        }
        // Only the first entry returned by getImeis becomes the MUID.
        baseMsg.setMuid(DeviceHelper.getImeis(context)[0]);
        String mac = DeviceHelper.getMac(context);
        // Only a non-blank MAC is upper-cased; a blank one is stored as it is.
        baseMsg.setMac(CommonUtil.isBlank(mac) ? mac : mac.toUpperCase());
        baseMsg.setAndroidId(DeviceHelper.getAndroidId(context));
        baseMsg.setUa(DeviceHelper.getUserAgent(context));
        return baseMsg;
    }

    public static String getDeviceId() {
        return DeviceHelper.generateDeviceId(
                getMac() ,
                getOaid() ,
                getAndroidId() ,
                getClientId()
        );
    }

}
