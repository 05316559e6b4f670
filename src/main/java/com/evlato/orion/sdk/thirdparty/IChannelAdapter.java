package com.evlato.orion.sdk.thirdparty;

import android.app.Activity;

/**
 * Takes an Activity rather than a plain Context, so callers need an activity instance.
 */
public interface IChannelAdapter {
    /**
     * 加载渠道相关的广告配置
     * @param context 上下文
     * @param adPlatformId 广告平台ID
     * @return 广告配置信息
     */
    String loadAdOptions(Activity context, String adPlatformId);
}
