/*
 * Obtains the OAID through the native msaoaidsec library. initMsaCert checks its inputs, installs
 * the certificate once per process, then starts the library with this object as the identifier
 * listener. A failure at any step calls msaListener.onGetOaid with an empty string; success
 * arrives either synchronously or later through onSupport, which forwards the OAID. isCertInit is
 * static, so all instances share the one-time certificate state. msaListener must be set before
 * initMsaCert runs, because its failure paths call it directly.
 */
package com.evlato.sdk.core.adapter.msa;

import android.content.Context;

import com.lanrelor.msa.core.MdidSdkHelper;
import com.lanrelor.msa.interfaces.IIdentifierListener;
import com.lanrelor.msa.interfaces.IdSupplier;
import com.evlato.sdk.core.adapter.IMsa;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.Locale;

/**
 * 移动安全联盟OAID获取。
 */
public class Msa extends IMsa implements IIdentifierListener {
    private boolean isDeviceSupported = false;
    /**
     * Static: once any instance installs the certificate, later initMsaCert calls on every
     * instance stop early with an empty OAID. This lasts until a result logged as a cert error
     * clears it.
     */
    private static boolean isCertInit = false;

    public Msa() {
        super();
    }

    /**
     * 加载动态库，获取OAID
     */
    static {
        // A load failure is only logged here; initMsaCert catches Error around each library call,
        // so a failed load shows up there as a failure result.
        try {
            System.loadLibrary("msaoaidsec");
        } catch (Error e) {
            LogHelper.error("failed to load msa library.");
        }
    }

    /**
     * 检查sdk调用结果码
     *
     * @param code
     */
    private void checkInitCode(int code) {
        // Codes logged as success, sync or delayed, leave the listener to onSupport; the failure
        // codes report an empty OAID at once. Any other value, including the 0 set when InitSdk
        // throws, is only logged, and the listener is not called.
        switch (code) {
            // 错误码
            case 1008610:
                LogHelper.debug("init msa sdk success, result ok(sync).");
                break;
            case 1008611:
                msaListener.onGetOaid("");
                LogHelper.log("init msa sdk failed with reason: [INIT_ERROR_MANUFACTURER_NOSUPPORT].");
                break;
            case 1008612:
                msaListener.onGetOaid("");
                LogHelper.log("init msa sdk failed with reason: [INIT_ERROR_DEVICE_NOSUPPORT].");
                break;
            case 1008613:
                msaListener.onGetOaid("");
                LogHelper.error("init msa sdk failed with reason: [INIT_ERROR_LOAD_CONFIGFILE].");
                break;
            case 1008615:
                msaListener.onGetOaid("");
                LogHelper.error("init msa sdk failed with reason: [INIT_ERROR_SDK_CALL_ERROR].");
                break;
            case 1008614:
                LogHelper.debug("init msa sdk success, result delay(async).");
                break;
            case 1008616:
                // Clearing the static flag lets a later initMsaCert call try InitCert again.
                isCertInit = false;
                msaListener.onGetOaid("");
                LogHelper.error("init msa sdk failed with reason: [INIT_ERROR_CERT_ERROR].");
                break;
            default:
                LogHelper.error(String.format("init msa sdk unknown code: [%s]", code));
                break;
        }
    }

    @Override
    public void initMsaCert(Context context, String msaCertInfo) {
        // Reset on each call so the flag reflects only the latest attempt.
        isMsaCertValid = true;// 默认证书有效
        LogHelper.log("====init msa OAID v2.8.0====");
        if (context == null) {
            LogHelper.error("msa cert init fail, context isEmpty.");
            isMsaCertValid = false;// 无效
            msaListener.onGetOaid("");
            return;
        }
        if (StringHelper.isRealEmpty(msaCertInfo)) {
            LogHelper.error("msa cert init fail, param msaCertInfo isEmpty.");
            isMsaCertValid = false;// 无效
            msaListener.onGetOaid("");
            return;
        }
        int errorCode;
        // With the certificate already installed this returns without calling InitSdk, so repeat
        // calls get an empty OAID rather than a fresh value.
        if (isCertInit) {
            LogHelper.error("msa cert init finished, don't init again.");
            msaListener.onGetOaid("");
            return;
        }
        try {
            // If InitCert throws an Error, the flag keeps the false value checked just above, so
            // the next step treats the call as a failure.
            isCertInit = MdidSdkHelper.InitCert(context, msaCertInfo);
        } catch (Error e) {
            LogHelper.error("failed to InitCert.");
        }
        if (!isCertInit) {
            LogHelper.error("msa cert init failed, InitCert callback false.");
            isMsaCertValid = false; // 无效
            msaListener.onGetOaid("");
            return;
        }
        // 初始化sdk，结果通过onSupport回调
        try {
            // This object is passed as the listener, so a delayed result arrives through
            // onSupport.
            errorCode = MdidSdkHelper.InitSdk(context, true, true, false, false, this);
        } catch (Error e) {
            errorCode = 0;
            LogHelper.error("failed to InitSdk.");
        }
        if (errorCode == 1008616) {
            isMsaCertValid = false;// 无效
        }
        // 打印同步或异步调用结果
        checkInitCode(errorCode);
    }

    /**
     * msa sdk获取id结果回调
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            LogHelper.error("msa onSupport: [idSupplier is null]");
            return;
        }
        if (msaListener == null) {
            LogHelper.error("msa onSupport: [callbackListener is null]");
            return;
        }
        // Once any callback has reported support, later unsupported callbacks are ignored.
        // Unsupported callbacks before that still pass on what the supplier returns.
        if (idSupplier.isSupported()) { // 设备支持
            isDeviceSupported = true;
        } else if (isDeviceSupported) {
            // 已经被支持过了，直接返回
            return;
        }
        String oaid;
        // 是否限制获取OAID
        if (idSupplier.isLimited()) {
            // A limited supplier yields an empty string instead of its OAID.
            oaid = "";
        } else {
            oaid = idSupplier.getOAID() == null ? "" : idSupplier.getOAID();
        }
        LogHelper.debug(String.format(Locale.getDefault(), "msa onSupport: get oaid:[%s]", oaid));
        if (msaListener != null) {
            // 回调接口
            msaListener.onGetOaid(oaid);
        }
    }
}
