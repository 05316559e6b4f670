/*
 * Wraps an ad-tracking API class that is reached only through reflection, so this code compiles
 * and runs whether or not that class is on the classpath. A lazily created singleton loads the API
 * class by name and builds one instance into the static adApi field. Each public method forwards
 * to a same-named method on that instance through invokeOrionMethod, which finds the target by
 * exact parameter types and turns each failure into a log line and a null result. loadConfig is
 * the asynchronous path: it builds the API's own app-info object by writing its private fields
 * reflectively, wraps the caller's listener in a dynamic proxy of the API's callback interface,
 * and passes both in. While adApi is null, calls only log and return their default values.
 */
package com.lanrelor.reunion.adtrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.utils.ReunionLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Obtain it through getInstance; the constructor is private, and the API handle is a static field
 * set by the single instance.
 */
public class AdTrackManager {
    // ====================== 核心常量 ======================
    protected static final String AD_TRACK_PATH_NAME = "com.evlato.orion.sdk.main.OrionAPI";
    /**
     * Fully qualified name of the app-info class that loadConfig creates with its no-arg
     * constructor and fills by field name; its private field names must match the keys put into
     * the map there.
     */
    protected static final String AD_TRACK_PATH_APP_INFO = "com.evlato.orion.sdk.data.global.AppInfo";
    /**
     * Interface that loadConfig implements with a dynamic proxy; the API's loadConfig method is
     * looked up with this exact type as its third parameter.
     */
    protected static final String INIT_CALLBACK_CLASS_NAME = "com.evlato.orion.sdk.core.listener.InitOrionCallback";

    // ====================== 单例（DCL + volatile，线程安全） ======================
    private static volatile AdTrackManager instance;
    /**
     * Assigned only in the constructor and left null if loading fails; every forwarding path
     * checks it before use.
     */
    private static volatile Object adApi;

    // ====================== 私有构造（反射创建 OrionAPI 实例） ======================
    private AdTrackManager() {
        // Runs once, on the first getInstance call. Because instance is assigned even when this
        // fails, later getInstance calls do not retry, and adApi stays null.
        try {
            Class<?> adApiClass = Class.forName(AD_TRACK_PATH_NAME);
            Constructor<?> constructor = adApiClass.getDeclaredConstructor();
            // setAccessible lets a non-public no-arg constructor be used as well.
            constructor.setAccessible(true);
            adApi = constructor.newInstance();
        } catch (ClassNotFoundException e) {
            ReunionLog.error("[init TrackSDK fail: 类不存在]", e.getMessage());
        } catch (NoSuchMethodException e) {
            ReunionLog.error("[init TrackSDK fail: 无参构造器不存在]", e.getMessage());
        } catch (Exception e) {
            // Catches the remaining reflective failures, such as an exception thrown inside the
            // constructor body, which arrives wrapped in InvocationTargetException.
            ReunionLog.error("[init TrackSDK fail.]", e.getMessage());
        }
    }

    // ====================== 批量反射赋值私有变量 ======================
    /**
     * 反射批量为类的私有字段赋值
     *
     * @param targetClass 目标类（如 AppInfo.class）
     * @param obj         类实例（赋值的载体）
     * @param fieldMap    字段-值映射（key=字段名，value=要赋值的值，为空时仅打印警告）
     */
    private void batchSetPrivateFields(Class<?> targetClass, Object obj, Map<String, Object> fieldMap) {
        // 参数前置校验（合并空值判断，简洁）
        if (fieldMap == null || fieldMap.isEmpty()) {
            // A null or empty map writes nothing, so the target object keeps the values its
            // constructor gave it.
            ReunionLog.warn("batchSetPrivateFields：字段映射为空，无需赋值");
            return;
        }

        // 遍历映射，批量赋值
        for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
            // Each entry is written on its own; a failure on one field is logged inside
            // setPrivateField and the loop continues, so the object can end up partly filled.
            setPrivateField(targetClass, obj, entry.getKey(), entry.getValue());
        }
    }

    // ====================== 单例获取（双重检查锁） ======================
    public static AdTrackManager getInstance() {
        // The first check skips the lock once the instance exists; volatile on instance makes the
        // fully constructed object visible to other threads after the assignment.
        if (instance == null) {
            synchronized (AdTrackManager.class) {
                // The second check, under the lock, stops two threads that both saw null from each
                // constructing an instance.
                if (instance == null) {
                    instance = new AdTrackManager();
                }
            }
        }
        return instance;
    }

    // ====================== 统一反射调用 ======================
    /**
     * @param methodName 方法名（如 "initOrion"）
     * @param returnType 方法返回值类型（如 void.class / String.class / int.class）
     * @param paramTypes 方法参数类型数组（无参传 new Class[0]，有参按顺序传）
     * @param args       方法参数值数组（无参传空，有参按顺序对应 paramTypes）
     * @return 方法执行结果（无返回值或调用失败时为 null）
     */
    private Object invokeOrionMethod(String methodName, Class<?> returnType, Class<?>[] paramTypes, Object... args) {
        // 空判断
        if (adApi == null) {
            // Also covers a failed load in the constructor; the null return makes the typed
            // callers fall back to their defaults.
            ReunionLog.error("调用 " + methodName + " 失败：AdTrack 实例为空");
            return null;
        }
        Object result = null;

        // getDeclaredMethod sees only methods declared on adApi's runtime class itself, not
        // inherited ones, and paramTypes must match exactly: int.class and Integer.class differ,
        // so a wrapper must pass the primitive class when the target parameter is primitive.
        try {
            // 1. 获取方法（精准匹配参数类型，异常信息更清晰）
            Method method = adApi.getClass().getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);

            // 2. 反射调用方法（适配无返回值：void 方法返回值为 null）
            result = method.invoke(adApi, args);
            if (args != null){
                for (Object o : args){
                    if (o == null)continue;
                    o.toString();
                }
            }
            // 打印日志
            ReunionLog.i("调用 " + methodName + " 成功" + (returnType != void.class ? " | 返回值：" + result : ""));
            // invoke boxes primitive results, so an int method yields an Integer and a void method
            // yields null; returnType only decides whether the result is logged.
            return result;

        } catch (NoSuchMethodException e) {
            ReunionLog.error("调用 " + methodName + " 失败：未找到该方法（参数类型不匹配）");
        } catch (IllegalArgumentException e) {
            ReunionLog.error("调用 " + methodName + " 失败：参数数量/类型不匹配");
        } catch (Exception e) {
            // Mainly reached for InvocationTargetException, which wraps an exception thrown by the
            // target method, so its cause is logged; IllegalAccessException also lands here.
            ReunionLog.error("调用 " + methodName + " 失败" + e.getCause());
        }
        return null;
    }

    /**
     * 反射为类私有变量赋值（极简+高容错）
     *
     * @param clazz     类的 Class 对象（如 AppInfo.class，必传）
     * @param obj       类的实例（必传，传入要赋值的实例）
     * @param fieldName 私有变量名（如 "appId" ,必传）
     * @param value     要赋值的值（类型需匹配私有变量类型，可传空）
     */
    private void setPrivateField(Class<?> clazz, Object obj, String fieldName, Object value) {
        // 1. 基础校验（极简，仅核心空值判断）
        if (clazz == null || obj == null || fieldName == null) {
            // A null value is allowed here and is handed on to Field.set.
            ReunionLog.error("setPrivateField 失败：参数为空（class=" + clazz
                    + ", obj=" + obj + ", field=" + fieldName + ")");
            return;
        }

        // getDeclaredField searches only clazz itself, so a field inherited from a superclass is
        // reported as not found. Field.set unboxes wrapper values for primitive fields.
        try {
            // 2. 反射获取私有字段（支持任意访问修饰符的字段）
            Field field = clazz.getDeclaredField(fieldName);
            // 3. 开启强制访问（突破private权限）
            field.setAccessible(true);
            // 4. 给私有字段赋值
            field.set(obj, value);
            ReunionLog.debug("私有字段赋值成功：" + fieldName + " = " + value);
        } catch (NoSuchFieldException e) {
            ReunionLog.error("setPrivateField 失败：未找到字段 " + fieldName + " | ");
        } catch (IllegalAccessException e) {
            ReunionLog.error("setPrivateField 失败：无 " + fieldName + " 字段访问权限 | ");
        } catch (Exception e) {
            // Catches IllegalArgumentException from a type mismatch, for example a null value for
            // a primitive int field; the field then keeps its previous value.
            ReunionLog.error("setPrivateField 失败：字段 " + fieldName + " 赋值异常 | ");
        }
    }

    // ====================== 核心方法 ======================
    public String getClientId() {
        // An empty string stands for a null result and for any reflective failure alike, so
        // callers cannot tell the two apart.
        Object res = invokeOrionMethod("getClientId", String.class, new Class[0]);
        return res instanceof String ? (String) res : "";
    }

    public int getMediaId() {
        Object res = invokeOrionMethod("getMediaId", int.class, new Class[0]);
        // The Integer boxed by invoke is unboxed here; -1 is returned when the API is missing or
        // the call fails.
        return res instanceof Integer ? (Integer) res : -1;
    }

    public String getOaid() {
        Object res = invokeOrionMethod("getOaid", String.class, new Class[0]);
        // Same fallback as getClientId: an empty string when the call fails or returns something
        // other than a String.
        return res instanceof String ? (String) res : "";
    }

    public void initOrion(int appId, int channelId) {
        // The int arguments are autoboxed into the varargs array, and invoke unboxes them again to
        // match the int.class parameter types.
        invokeOrionMethod("initOrion", void.class, new Class[]{int.class, int.class}, appId, channelId);
    }

    /**
     * The listener is the only completion signal. It is finished directly when adApi is missing,
     * when appInfoObj is not an AppInfo, or when any reflective step throws; after a successful
     * invoke, finishing is left to the callback proxy. Every path calls reunionListener, so it
     * must not be null.
     */
    public void loadConfig(Context context, Object appInfoObj, String fingerPrintId, ReunionCommonListener reunionListener) {
        if (adApi == null) {
            reunionListener.onFinish();
            return;
        }

        // instanceof is false for null, so a null appInfoObj also takes this branch.
        if (!(appInfoObj instanceof AppInfo)) {
            ReunionLog.error("object 必须是 com.lanrelor.reunion.core.bean.cache.AppInfo 类型");
            reunionListener.onFinish();
            return;
        }
        try {
            AppInfo gaiaAppInfo = (AppInfo) appInfoObj;
            // 1. 反射加载 ThAppInfo 类
            Class<?> ThAppInfoClass = Class.forName(AD_TRACK_PATH_APP_INFO);

            // 2. 初始化 ThAppInfo 实例（用默认无参构造器）
            Constructor<?> appInfoNoArgsConstructor = ThAppInfoClass.getDeclaredConstructor();
            // The no-arg constructor is used without setAccessible, so it must be accessible from
            // here; otherwise the exception reaches the catch below and the listener is finished.
            Object appInfoInstance = appInfoNoArgsConstructor.newInstance();

            // 3. 反射加载 InitOrionCallback 并用动态代理实现
            Class<?> ThInitCallbackClass = Class.forName(INIT_CALLBACK_CLASS_NAME);
            // The proxy is created with the interface's own class loader, so the API sees it as an
            // implementation of its callback type.
            Object initCallbackProxy = Proxy.newProxyInstance(
                    ThInitCallbackClass.getClassLoader(),
                    new Class[]{ThInitCallbackClass},
                    (proxy, method, callbackArgs) -> {
                        String methodName = method.getName();
                        // onSuccess and onFailure share one branch and both finish the listener,
                        // so the caller learns only that loading ended, not how; any other
                        // interface method does nothing and returns null.
                        switch (methodName) {
                            case "onSuccess":
                            case "onFailure":
                                if ("onFailure".equals(methodName)) {
                                    // Only the first argument is read, cast to String; with no
                                    // arguments, a fixed fallback message is logged instead.
                                    String err = callbackArgs.length > 0 ? (String) callbackArgs[0] : "未知错误";
                                    ReunionLog.error(err);
                                }
                                reunionListener.onFinish();
                                break;
                        }
                        return null;
                    }
            );

            // 4. 批量整合私有字段（提取数据，统一赋值）
            Map<String, Object> privateFieldMap = new HashMap<>();
            // Keys are private field names of the API's app-info class; a key with no matching
            // field is logged and skipped rather than failing the whole load. Getter values are
            // boxed, and Field.set unboxes them for primitive fields.
            privateFieldMap.put("appId", gaiaAppInfo.getAppId());
            privateFieldMap.put("appVersion", gaiaAppInfo.getAppVersion());
            privateFieldMap.put("packageName", gaiaAppInfo.getPackageName());
            privateFieldMap.put("isDebug", gaiaAppInfo.getIsDebug());
            privateFieldMap.put("pkgId", gaiaAppInfo.getPkgId());
            privateFieldMap.put("channelId", gaiaAppInfo.getChannelId());
            privateFieldMap.put("cpChannelId", gaiaAppInfo.getCpChannelId());
            privateFieldMap.put("channelName", gaiaAppInfo.getChannelName());
            privateFieldMap.put("secondaryChannelId", gaiaAppInfo.getSecondaryChannelId());
            privateFieldMap.put("reunionSdkVersion", gaiaAppInfo.getReunionSdkVersion());
            privateFieldMap.put("channelSdkVersion", gaiaAppInfo.getChannelSdkVersion());
            // The fingerprint id comes from the caller, not from AppInfo, and is stored under the
            // field name fingerprintId.
            privateFieldMap.put("fingerprintId", fingerPrintId);

            // 5. 批量赋值（通过反射直接写入私有字段）
            batchSetPrivateFields(ThAppInfoClass, appInfoInstance, privateFieldMap);

            // 6. 调用 loadConfig 方法（结果由回调代理通知）; if it cannot be called or throws, the
            // catch below finishes the listener.
            Method loadConfigMethod = adApi.getClass().getDeclaredMethod("loadConfig", Context.class, Object.class, ThInitCallbackClass);
            // Object.class is the second parameter type in the lookup, so it matches only a method
            // declared with Object in that position, not one declared with the app-info class.
            loadConfigMethod.setAccessible(true);
            loadConfigMethod.invoke(adApi, context, appInfoInstance, initCallbackProxy);
            // Returning here skips the onFinish below; completion now depends on the API calling
            // the proxy.
            return;
        } catch (Exception e) {
            // Any failure from class loading through invoke lands here and then falls through to
            // finish the listener.
            ReunionLog.printStackTrace(e);
        }
        reunionListener.onFinish();
    }

    public void onApplicationCreate(Application application) {
        // The lifecycle forwarders pass the platform object straight through; the lookup uses
        // Application or Activity exactly, so a target declared with a subclass or superclass type
        // is not found.
        invokeOrionMethod("onApplicationCreate", void.class, new Class[]{Application.class}, application);
    }

    public void onPause(Activity activity) {
        invokeOrionMethod("onPause", void.class, new Class[]{Activity.class}, activity);
    }

    public void onResume(Activity activity) {
        invokeOrionMethod("onResume", void.class, new Class[]{Activity.class}, activity);
    }

    public void reportAdEvent(String userNick, int adType, String scene, String rewardName, String rewardAmount, long serverTime, JSONObject ext) {
        // The Class array and the argument list must stay aligned position by position. Otherwise
        // lookup fails with NoSuchMethodException or invoke fails with IllegalArgumentException,
        // and either one is only logged.
        invokeOrionMethod("reportAdEvent", void.class,
                new Class[]{String.class, int.class, String.class, String.class, String.class, long.class, JSONObject.class},
                userNick, adType, scene, rewardName, rewardAmount, serverTime, ext);
    }

    public void reportAppExitEvent(long serverTime, JSONObject ext) {
        // ext may be null: invoke accepts null for a reference parameter, and the JSONObject.class
        // entry still drives the lookup.
        invokeOrionMethod("reportAppExitEvent", void.class, new Class[]{long.class, JSONObject.class}, serverTime, ext);
    }

    public void reportCreateRoleEvent(String userNick, String gameRole, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportCreateRoleEvent", void.class,
                new Class[]{String.class, String.class, long.class, JSONObject.class},
                userNick, gameRole, serverTime, ext);
    }

    public void reportCustomEvent(String eventName, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportCustomEvent", void.class, new Class[]{String.class, long.class, JSONObject.class}, eventName, serverTime, ext);
    }

    public void reportEventCustomAdAddition(String nick, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportEventCustomAdAddition", void.class, new Class[]{String.class, long.class, JSONObject.class}, nick, serverTime, ext);
    }

    public void reportEventCustomTransAddition(String nick, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportEventCustomTransAddition", void.class, new Class[]{String.class, long.class, JSONObject.class}, nick, serverTime, ext);
    }

    public void reportEventGameAdAddition(String nick, int amount, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportEventGameAdAddition", void.class, new Class[]{String.class, int.class, long.class, JSONObject.class}, nick, amount, serverTime, ext);
    }

    public void reportGaiaLoginEvent(int gameId, String gameName, int area, String userNick, int firstCreate,
                                     long eventTime, boolean isExpire, boolean isAutoLogin, int serverId,
                                     long sn, long serverTime, JSONObject ext) {
        // Twelve parameters: eventTime, sn and serverTime are long, while firstCreate and serverId
        // are int. One wrong entry in the Class array turns the call into a no-op apart from a log
        // line.
        invokeOrionMethod("reportGaiaLoginEvent", void.class,
                new Class[]{int.class, String.class, int.class, String.class, int.class, long.class,
                        boolean.class, boolean.class, int.class, long.class, long.class, JSONObject.class},
                gameId, gameName, area, userNick, firstCreate, eventTime,
                isExpire, isAutoLogin, serverId, sn, serverTime, ext);
    }

    public void reportGaiaRegisterEvent(int gameId, String gameName, int area, String userNick,
                                        int type, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportGaiaRegisterEvent", void.class,
                new Class[]{int.class, String.class, int.class, String.class, int.class, long.class, JSONObject.class},
                gameId, gameName, area, userNick, type, serverTime, ext);
    }

    public void reportGameLoginEvent(int gameId, String gameName, int gameArea, long ts, boolean first,
                                     boolean expire, int sn, long ts2, long ts3, JSONObject ext) {
        // Unlike reportGaiaLoginEvent, sn here is an int and there is no nickname parameter; the
        // Class array mirrors that.
        invokeOrionMethod("reportGameLoginEvent", void.class,
                new Class[]{int.class, String.class, int.class, long.class, boolean.class, boolean.class,
                        int.class, long.class, long.class, JSONObject.class},
                gameId, gameName, gameArea, ts, first, expire, sn, ts2, ts3, ext);
    }

    public void reportGameRegisterEvent(int gameId, String gameName, int gameArea, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportGameRegisterEvent", void.class,
                new Class[]{int.class, String.class, int.class, long.class, JSONObject.class},
                gameId, gameName, gameArea, serverTime, ext);
    }

    public void reportIdentityEvent(String nick, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportIdentityEvent", void.class, new Class[]{String.class, long.class, JSONObject.class}, nick, serverTime, ext);
    }

    public void reportInfullCancelEvent(String placeId, long requestTime, String nick, String ordNo,
                                        int status, int limit, int currPage, int isOwner, JSONObject ext) {
        // The four Infull report methods share this one signature and differ only in the target
        // method name.
        invokeOrionMethod("reportInfullCancelEvent", void.class,
                new Class[]{String.class, long.class, String.class, String.class, int.class, int.class,
                        int.class, int.class, JSONObject.class},
                placeId, requestTime, nick, ordNo, status, limit, currPage, isOwner, ext);
    }

    public void reportInfullRequestEvent(String placeId, long requestTime, String nick, String ordNo,
                                         int status, int limit, int currPage, int isOwner, JSONObject ext) {
        invokeOrionMethod("reportInfullRequestEvent", void.class,
                new Class[]{String.class, long.class, String.class, String.class, int.class, int.class,
                        int.class, int.class, JSONObject.class},
                placeId, requestTime, nick, ordNo, status, limit, currPage, isOwner, ext);
    }

    public void reportInfullSuccessEvent(String placeId, long requestTime, String nick, String ordNo,
                                         int status, int limit, int currPage, int isOwner, JSONObject ext) {
        invokeOrionMethod("reportInfullSuccessEvent", void.class,
                new Class[]{String.class, long.class, String.class, String.class, int.class, int.class,
                        int.class, int.class, JSONObject.class},
                placeId, requestTime, nick, ordNo, status, limit, currPage, isOwner, ext);
    }

    public void reportInfullSuccessV2Event(String placeId, long requestTime, String nick, String ordNo,
                                           int status, int limit, int currPage, int isOwner, JSONObject ext) {
        invokeOrionMethod("reportInfullSuccessV2Event", void.class,
                new Class[]{String.class, long.class, String.class, String.class, int.class, int.class,
                        int.class, int.class, JSONObject.class},
                placeId, requestTime, nick, ordNo, status, limit, currPage, isOwner, ext);
    }

    public void reportLogoutEvent(long serverTime, JSONObject ext) {
        invokeOrionMethod("reportLogoutEvent", void.class, new Class[]{long.class, JSONObject.class}, serverTime, ext);
    }

    public void reportMobileBindEvent(String mobileNo, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportMobileBindEvent", void.class, new Class[]{String.class, long.class, JSONObject.class}, mobileNo, serverTime, ext);
    }

    public void reportRoleLoginEvent(String nick, String role, long serverTime, JSONObject ext) {
        invokeOrionMethod("reportRoleLoginEvent", void.class, new Class[]{String.class, String.class, long.class, JSONObject.class}, nick, role, serverTime, ext);
    }

    public void reportRoleLogoutEvent(long serverTime, JSONObject ext) {
        invokeOrionMethod("reportRoleLogoutEvent", void.class, new Class[]{long.class, JSONObject.class}, serverTime, ext);
    }

    public void reportRoleSetEvent(long serverTime, JSONObject ext) {
        invokeOrionMethod("reportRoleSetEvent", void.class, new Class[]{long.class, JSONObject.class}, serverTime, ext);
    }

    public void setCpUserId(int cpUserId) {
        // The id is passed as an int, matched by int.class in the lookup.
        invokeOrionMethod("setCpUserId", void.class, new Class[]{int.class}, cpUserId);
    }

    public void setPublishPlatformUserInfo(String userInfo, int platform) {
        invokeOrionMethod("setPublishPlatformUserInfo", void.class, new Class[]{String.class, int.class}, userInfo, platform);
    }

    public void setServerUrls(String url1, String... urls) {
        // The varargs urls arrive as one String[] and go in as a single argument, so the target is
        // looked up as (String, String[]); with no extra urls, an empty array is passed.
        invokeOrionMethod("setServerUrls", void.class, new Class[]{String.class, String[].class}, url1, urls);
    }

    public void setUserName(String userName) {
        invokeOrionMethod("setUserName", void.class, new Class[]{String.class}, userName);
    }
}
