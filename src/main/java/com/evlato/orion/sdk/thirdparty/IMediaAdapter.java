package com.evlato.orion.sdk.thirdparty;

import android.content.Context;

import org.json.JSONObject;

/**
 * Takes a plain Context plus caller-supplied JSON, so no Activity is needed.
 */
public interface IMediaAdapter {
    /**
     * 获取渠道标识
     * @param context 上下文
     * @param customObject 自定义数据
     * @return 渠道标识字符串
     */
    String getChannel(Context context, JSONObject customObject);
}
