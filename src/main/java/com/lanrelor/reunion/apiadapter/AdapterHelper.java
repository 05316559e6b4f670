package com.lanrelor.reunion.apiadapter;

import com.lanrelor.reunion.thirdparty.apiadapter.IAdAdapter;
import com.lanrelor.reunion.thirdparty.apiadapter.IGroMoreAdapter;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * Holds the ad adapters of the current channel. GroMore is loaded by name so the ad module can be
 * left out of the build; if the class is absent the adapter stays null. No channel of this build
 * has an ad adapter of its own, so getAdAdapter gives null.
 */
public class AdapterHelper {
    private static IGroMoreAdapter groMoreAdapter;
    private static IAdAdapter adAdapter;

    public static void init(String channelName) {
        try {
            groMoreAdapter = (IGroMoreAdapter) Class.forName("com.lanrelor.reunion.thirdparty.apiadapter.GroMoreAdapter").newInstance();
        } catch (Exception e) {
            ReunionLog.error(String.format("load GroMoreAdapter fail, channelName : %s, error exception : %s", channelName, e.getMessage()));
        }
    }

    public static IGroMoreAdapter getGroMoreAdapter() {
        return groMoreAdapter;
    }

    public static IAdAdapter getAdAdapter() {
        return adAdapter;
    }
}
