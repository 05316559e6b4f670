/*
 * Fetches the server-side SDK configuration for the current sub-channel and stores its OAID
 * certificate info in OrionConfig. The request goes through LogicHelper.handle with a
 * GetConfigMsg, and the result arrives on a RequestListener.
 */
package com.evlato.sdk.core.logic.helper;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.data.global.PublishConfigData;
import com.lanrelor.reunion.logic.IResponse;
import com.evlato.sdk.core.logic.LogicHelper;
import com.evlato.sdk.core.logic.RequestMsg;
import com.evlato.sdk.core.logic.func.GetConfigMsg;
import com.evlato.sdk.core.logic.listener.InitListener;
import com.evlato.sdk.core.logic.listener.RequestListener;
import com.evlato.sdk.core.logic.response.GetConfigResponse;
import com.evlato.sdk.core.utils.LogHelper;

/**
 * 服务端配置相关
 */

public class SdkInfoHelper {
    /**
     * 初始化应用包配置
     */
    public static void initServerSdkConfig(InitListener initListener) {

        RequestMsg requestMsg = new RequestMsg() ;
        requestMsg.setFuncMsg(new GetConfigMsg(PublishConfigData.getSubChannelId()));
        LogicHelper.handle(requestMsg, new RequestListener(){
            @Override
            public void onSuccess(IResponse response) {
                LogHelper.debug("initServerSdkConfig onSuccess.");
                initServerAppPckConfig((GetConfigResponse) response);
                // initListener.onFinish runs on success and on failure alike, so initialization
                // carries on even when the config request fails.
                initListener.onFinish();
            }

            @Override
            public void onFail(int code, String message) {
                LogHelper.error(String.format("initServerSdkConfig fail. ret:%s, msg:%s",code,message));
                initListener.onFinish();
            }

            // Left empty: completion is reported from onSuccess and onFail instead.
            @Override
            public void onFinish() {

            }

        });
    }


    private static void initServerAppPckConfig(GetConfigResponse getConfigResponse) {
        // A null response leaves the existing OAID certificate info untouched.
        if (getConfigResponse == null) {
            return;
        }
        OrionConfig.setOaidCertificateInfo(getConfigResponse.getOaidCertificateInfo());
    }
}
