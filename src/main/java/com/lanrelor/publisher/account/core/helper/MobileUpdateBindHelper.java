/*
 * Wraps the requests of the change-bound-mobile flow, covering select, checking the old number,
 * submit and cancel, plus the list of authorized apps. Each request goes through
 * LogicHelper.handle with the caller's listener. The class also keeps an operation date and a new
 * mobile in static fields. setOperateInfo writes them and the getters read them; nothing else here
 * sets them, so they hold the last stored values, or null before the first call.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.GetAuthAppListMsg;
import com.lanrelor.publisher.account.logic.func.MobileUpdateCancelMsg;
import com.lanrelor.publisher.account.logic.func.MobileUpdateCheckOldMsg;
import com.lanrelor.publisher.account.logic.func.MobileUpdateSelectMsg;
import com.lanrelor.publisher.account.logic.func.MobileUpdateSubmitMsg;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.AesUtil;
import com.lanrelor.publisher.utils.CommonUtil;

public class MobileUpdateBindHelper {
    private static String operateDate;
    private static String newMobile;

    public static void cancel(RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new MobileUpdateCancelMsg());
        LogicHelper.handle(requestMsg, requestListener);
    }

    public static void checkOld(String oldMobile, String oldPwd, String oldCode,
                                RequestListener requestListener) {
        // The old password and code are both AES-encrypted with the SDK key only when neither is
        // blank. If either one is blank, both values go into the message exactly as passed in.
        if (CommonUtil.isNoneBlank(oldPwd, oldCode)) {
            oldPwd = AesUtil.encrypt(SDKConfig.getAesKey(), oldPwd);
            oldCode = AesUtil.encrypt(SDKConfig.getAesKey(), oldCode);
        }
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new MobileUpdateCheckOldMsg(AppInfoHelper.getApcId(), oldMobile, oldPwd, oldCode));
        LogicHelper.handle(requestMsg, requestListener);
    }

    public static void getAuthAppList(RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new GetAuthAppListMsg());
        LogicHelper.handle(requestMsg, requestListener);
    }

    public static String getNewMobile() {
        return newMobile;
    }

    public static String getOperateDate() {
        return operateDate;
    }

    public static void select(RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new MobileUpdateSelectMsg());
        LogicHelper.handle(requestMsg, requestListener);
    }

    /**
     * The parameters shadow the static fields, so the class name is needed to qualify the targets.
     */
    public static void setOperateInfo(String operateDate, String newMobile) {
        MobileUpdateBindHelper.operateDate = operateDate;
        MobileUpdateBindHelper.newMobile = newMobile;
    }

    /**
     * This newMobile goes only into the request; it does not update the stored newMobile field.
     */
    public static void submit(String newMobile, String newCode, RequestListener requestListener) {
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setFuncMsg(new MobileUpdateSubmitMsg(AppInfoHelper.getApcId(), newMobile, newCode));
        LogicHelper.handle(requestMsg, requestListener);
    }
}
