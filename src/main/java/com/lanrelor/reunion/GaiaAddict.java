/*
 * Exposes anti-addiction and real-name features as static BridgeMethod entry points, each
 * forwarding to RealNameVerifyHelper or LoginHelper. Cached real-name info is returned as the
 * helper holds it. Identity verification starts only after the SDK reports it is initialised and
 * the required arguments are present.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.reunion.core.constant.RealNameStartWay;
import com.lanrelor.reunion.core.helper.LoginHelper;
import com.lanrelor.reunion.core.helper.RealNameVerifyHelper;
import com.lanrelor.reunion.core.listener.ReunionVerifyIdentityListener;
import com.lanrelor.reunion.utils.ReunionLog;

public class GaiaAddict {
    @BridgeMethod(funName = "checkCacheRealNameInfo")
    public static RealNameInfo checkCacheRealNameInfo(){
        return RealNameVerifyHelper.getCacheRealNameInfo();
    }
    @BridgeMethod(funName = "verifyIdentity")
    public static void verifyIdentity(Activity activity , ReunionVerifyIdentityListener reunionVerifyIdentityListener , RealNameStartWay realNameStartWay , String userName , String userId){
        // On any failed guard here the method returns without invoking the listener, so the caller
        // gets no callback. userName and userId are passed on unchecked and may be null.
        if(!ReunionSDK.checkSdkInited("verifyIdentity")){
            return;
        }
        if(activity == null){
            ReunionLog.error("verifyIdentity fail, activity can not be  null!");
            return;
        }
        if(reunionVerifyIdentityListener == null){
            ReunionLog.error("verifyIdentity fail, reunionVerifyIdentityListener can not be null!");
            return;
        }
        if(realNameStartWay == null){
            ReunionLog.error("verifyIdentity fail, realNameStartWay can not be null!");
            return;
        }
        RealNameVerifyHelper.verifyRealName(activity, reunionVerifyIdentityListener,realNameStartWay,userName,userId);
    }
    @BridgeMethod(funName = "setShowChildAddictNotice")
    public static void setShowChildAddictNotice(){
        LoginHelper.setChildAddictNotice(true);
    }
    @BridgeMethod(funName = "cancelVerifyIdCheck")
    public static void cancelVerifyIdCheck(){
        LoginHelper.disableVerifyIdAtLogin();
    }
}
