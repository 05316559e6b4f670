// Stand-in for the channel adapter that the analytics' ChannelAdapterHelper loads by name, which
// wraps a channel SDK's ad options that can't be had. It answers the ad options it keeps: empty
// until a test sets them.
package com.evlato.apiadapter.huawei;

import android.app.Activity;

import com.evlato.orion.sdk.thirdparty.IChannelAdapter;

public class AdOptionsHelper implements IChannelAdapter {
    public static volatile String adOptions = "";

    @Override
    public String loadAdOptions(Activity context, String adPlatformId) {
        return adOptions;
    }
}
