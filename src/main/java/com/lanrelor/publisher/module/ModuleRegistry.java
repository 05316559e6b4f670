/*
 * Holds one instance of each business module interface, created once in the static initializer.
 * The account and pay modules are loaded by class name through reflection, while the share and
 * third-auth modules come from direct class literals. Each creation has its own try block, so a
 * failure only logs and leaves that field null while the others still load. The getters return the
 * fields as they are, so callers must handle null.
 */
package com.lanrelor.publisher.module;

import com.lanrelor.publisher.funcmodule.IAccountModule;
import com.lanrelor.publisher.funcmodule.IPayModule;
import com.lanrelor.publisher.funcmodule.IShareModule;
import com.lanrelor.publisher.funcmodule.IThirdAuthModule;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 业务模块注册类
 */

public class ModuleRegistry {

    private static IAccountModule accountModule;
    private static IPayModule payModule;
    private static IShareModule shareModule;
    private static IThirdAuthModule thirdAuthModule;

    static {
        // 初始化账号中心
        try {
            // If the named class cannot be found, ClassNotFoundException is caught below and
            // accountModule stays null.
            Class<?> acCls = Class.forName("com.lanrelor.publisher.funcmodule.AccountModule");
            // newInstance needs an accessible no-argument constructor; any failure, including a
            // failed cast, is caught.
            accountModule = (IAccountModule) acCls.newInstance();
        } catch (Exception e) {
            PublishLog.warn("[init accountModule fail.]");
            PublishLog.printStackTrace(e);
        }

        // 初始化支付模块
        try {
            Class<?> payCls = Class.forName("com.lanrelor.publisher.funcmodule.PayModule");
            payModule = (IPayModule) payCls.newInstance();
        } catch (Exception e) {
            PublishLog.warn("[init payModule fail.]");
            PublishLog.printStackTrace(e);
        }

        // 初始化分享模块
        try {
            // A class literal means this class must exist at compile time; only failures during
            // construction can be caught here.
            Class<?> shareCls = ShareModuleImpl.class;
            shareModule = (IShareModule) shareCls.newInstance();
        } catch (Exception e) {
            PublishLog.warn("[init shareModule fail.]");
            PublishLog.printStackTrace(e);
        }

        // 初始化三方应用授权模块
        try {
            Class<?> thirdAuthCls = ThirdAuthModuleImpl.class;
            thirdAuthModule = (IThirdAuthModule) thirdAuthCls.newInstance();
        } catch (Exception e) {
            PublishLog.warn("[init thirdAuthModule fail.]");
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * Returns null if the account module failed to load in the static block.
     */
    public static IAccountModule getAccountModule() {
        return accountModule;
    }

    public static IPayModule getPayModule() {
        return payModule;
    }

    public static IShareModule getShareModule() {
        return shareModule;
    }

    public static IThirdAuthModule getThirdAuthModule() {
        return thirdAuthModule;
    }
}
