/*
 * Static payment entry points for paying with a server order or a client-generated order, querying
 * products and purchase records, setting a custom pay config, checking and recalling pay types,
 * and cashier settings. The pay methods share one validation sequence: SDK init, activity,
 * listener, required strings and a positive amount. For server orders it also checks appOrderNo,
 * notifyUrl and a positive cpUserId, and it ends with network availability. Each argument failure
 * goes through reportPayError, which logs and calls onError when a listener exists. Control
 * reaches PayHelper only after every check passes. specifyPay adds routing: a null or DEFAULT
 * payType takes the same path as pay, and any other type must pass checkIfSupportPayType before
 * PayHelper.payWithPayType.
 */
package com.lanrelor.reunion;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.PayHelper;
import com.lanrelor.reunion.core.helper.PayInfoHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.QueryProductListener;
import com.lanrelor.reunion.core.listener.QueryPurchaseRecordListener;
import com.lanrelor.reunion.core.listener.ReunionOrderListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.core.listener.ReunionSelectPayListener;
import com.lanrelor.reunion.enums.PlatformChannel;
import com.lanrelor.reunion.helper.CashierSettings;
import com.lanrelor.reunion.helper.NetworkHelper2;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * <p>
 * 平台支付功能扩展 API
 * </p>
 *
 */
public class GaiaPay {

    /**
     * 支付
     *
     * @param activity           上下文对象 Activity，必须保证此参数不为空
     * @param reunionPayListener 支付回调
     * @param appOrderNo         订单号，不可为空
     * @param amount             支付金额，必须大于 0
     * @param productId          商品id，不可为空
     * @param productName        商品名称，不可为空
     * @param productType        商品类型，不可为空
     * @param serverExtra        服务端拓展信息
     * @param payExtra           支付拓展信息
     * @param paySolutionConfig  支付配置
     * @param notifyUrl          支付结果通知地址，不可为空
     * @param returnUrl          支付完成后跳转地址
     * @param remark             透传字段
     * @param payMode            支付模式
     * @param cpUserId           cp的用户id，不能小于等于 0
     */
    public static void pay(Activity activity,
                           ReunionPayListener reunionPayListener,
                           String appOrderNo,
                           int amount,
                           String productId,
                           String productName,
                           String productType,
                           String serverExtra,
                           String payExtra,
                           JSONObject paySolutionConfig,
                           String notifyUrl,
                           String returnUrl,
                           String remark,
                           int payMode,
                           int cpUserId) {
        // Before init the listener hears nothing; only checkSdkInited's own handling applies.
        if (!ReunionSDK.checkSdkInited("pay")) {
            return;
        }
        if (null == activity) {
            // The listener may still be null at this point, which reportPayError tolerates by only
            // logging.
            reportPayError("activity can not be null!", reunionPayListener);
            return;
        }
        if (null == reunionPayListener) {
            // null is passed because the listener is what is missing, so this error is only
            // logged.
            reportPayError("reunionPayListener can not be null!", null);
            return;
        }
        // TextUtils.isEmpty rejects both null and "", here and for every string check below.
        if (TextUtils.isEmpty(appOrderNo)) {
            reportPayError("appOrderNo can not be null!", reunionPayListener);
            return;
        }
        // Zero and negative amounts are rejected; for example, 0 fails and 1 passes.
        if (amount <= 0) {
            reportPayError("amount(支付金额) 异常!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            reportPayError("productId can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            reportPayError("productName can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            reportPayError("productType can not be null!", reunionPayListener);
            return;
        }
        // notifyUrl is required, while returnUrl, serverExtra, payExtra, remark and
        // paySolutionConfig are forwarded even when null.
        if (TextUtils.isEmpty(notifyUrl)) {
            reportPayError("notifyUrl can not be null!", reunionPayListener);
            return;
        }
        // cpUserId must be at least 1.
        if (cpUserId <= 0) {
            reportPayError("cpUserId can not be less than or equal to 0!", reunionPayListener);
            return;
        }
        // A network failure goes straight to the listener, without the "pay fail, " prefix and
        // without an error log, unlike the argument checks above.
        if (!NetworkHelper2.isWifiOrCellular(activity)) {
            reunionPayListener.onError("网络异常,请稍后重试 !");
            return;
        }
        // The final false is passed by every PayHelper pay call in this class, including both
        // branches of specifyPay.
        PayHelper.payWithAmountCheck(
                activity,
                reunionPayListener,
                appOrderNo,
                amount,
                productId,
                productName,
                productType,
                serverExtra,
                payExtra,
                paySolutionConfig,
                notifyUrl,
                returnUrl,
                remark,
                payMode,
                cpUserId,
                false);
    }

    /**
     * <p>
     * 客户端生成订单支付
     * </p>
     *
     * @param activity           上下文对象 Activity，必须保证此参数不为空
     * @param reunionPayListener 支付回调
     * @param amount             支付金额
     * @param productId          商品id，不可为空
     * @param productName        商品名称，不可为空
     * @param productType        商品类型，不可为空
     * @param productDesc        商品描述
     * @param payExtra           拓展信息
     * @param paySolutionConfig  支付配置
     */
    public static void clientPay(Activity activity,
                           ReunionPayListener reunionPayListener,
                           int amount,
                           String productId,
                           String productName,
                           String productType,
                           String productDesc,
                           String payExtra,
                           JSONObject paySolutionConfig) {
        // Unlike pay, no order number, notifyUrl or cpUserId is required; productDesc is passed to
        // PayHelper.payWithCurrentUser instead.
        if (!ReunionSDK.checkSdkInited("clientPay")) {
            return;
        }
        if (null == activity) {
            reportPayError("activity can not be null!", reunionPayListener);
            return;
        }
        if (null == reunionPayListener) {
            reportPayError("reunionPayListener can not be null!", null);
            return;
        }
        if (amount <= 0) {
            reportPayError("amount(支付金额) 异常!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            reportPayError("productId can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            reportPayError("productName can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            reportPayError("productType can not be null!", reunionPayListener);
            return;
        }
        // The network check again comes last and skips reportPayError.
        if (!NetworkHelper2.isWifiOrCellular(activity)) {
            reunionPayListener.onError("网络异常,请稍后重试 !");
            return;
        }
        // productDesc, payExtra and paySolutionConfig are forwarded without null checks.
        PayHelper.payWithCurrentUser(
                activity,
                reunionPayListener,
                amount,
                productId,
                productName,
                productType,
                productDesc,
                payExtra,
                paySolutionConfig);
    }

    /**
     * <p>
     * 获取商品信息
     * </p>
     *
     * @param productId            商品 Id
     * @param productPriceListener 请求商品信息的回调
     */
    public static void getProductInfo(String productId, QueryProductListener productPriceListener) {
        if (!ReunionSDK.checkSdkInited("getProductInfo")) {
            return;
        }
        // The listener is checked before productId; on either failure only a log is written, and a
        // non-null listener is not called.
        if (null == productPriceListener) {
            ReunionLog.error("getProductInfo fail, listener can not be null !");
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            ReunionLog.error("getProductInfo fail, productId can not be null !");
            return;
        }
        // Validation ends here; the product query itself and the listener callbacks are handled by
        // PayHelper.
        PayHelper.queryProductInfo(productId, productPriceListener);
    }

    /**
     * <p>
     * 获取该登录用户对应该商品的购买记录，需在登录后调用
     * </p>
     *
     * @param productId                   商品id，不可为空
     * @param queryPurchaseRecordListener 商品购买记录的回调，不可为空
     */
    public static void getProductPurchaseRecord(String productId, QueryPurchaseRecordListener queryPurchaseRecordListener) {
        if (!ReunionSDK.checkSdkInited("getProductPurchaseRecord")) {
            return;
        }
        // Same order as getProductInfo: the listener first, then productId, both failing with only
        // a log.
        if (null == queryPurchaseRecordListener) {
            ReunionLog.error("getProductPurchaseRecord fail, listener can not be null !");
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            ReunionLog.error("getProductPurchaseRecord fail, productId can not be null !");
            return;
        }
        // Login is checked last, and unlike the failures before it, this one also calls onError so
        // the caller learns why.
        if (!UserAuthHelper.checkLogin()) {
            ReunionLog.error("getProductPurchaseRecord fail, please first login!");
            queryPurchaseRecordListener.onError("您还未登录，请登录后操作");
            return;
        }
        PayHelper.queryPurchaseRecord(productId, queryPurchaseRecordListener);
    }

    /**
     * 设置自定义的应用支付配置，仅 GAIA 渠道包支持
     *
     * @param payTypeList 支付类型列表，不可为空
     * @param payCode1    自定义参数
     * @param payCode2    自定义参数
     * @param extraObj    拓展信息
     */
    public static void initCustomAppConfig(List<Integer> payTypeList, int payCode1, int payCode2, JSONObject extraObj) {
        // The channel check runs before the init check. GaiaConfig.getChannelId yields 0 when
        // AppInfo is absent, which fails this comparison unless the GAIA id is 0.
        if (PlatformChannel.GAIA.getChannelId() != GaiaConfig.getChannelId()) {
            ReunionLog.error("this package is not support initCustomAppConfig !");
            return;
        }
        if (!ReunionSDK.checkSdkInited("initCustomAppConfig")) {
            return;
        }
        // A null list and an empty list are both refused.
        if (null == payTypeList || payTypeList.isEmpty()) {
            ReunionLog.error("initCustomAppConfig fail, payTypelist's size can not be less than or equal to 0 !");
            return;
        }
        // The list and both codes are stored first; then the adapter is asked, with a null
        // activity, to apply SET_APP_CONFIG_CUSTOM.
        AppInfoHelper.setAppInfoCustom(payTypeList, payCode1, payCode2);
        ReunionSDK.getAdapterFactory().adtUser().callFunction(null, FuncType.SET_APP_CONFIG_CUSTOM);

    }

    /**
     * <p>
     * 打开支付方式选择页
     * </p>
     *
     * @param activity 上下文对象 Activity，必须保证此参数不为空
     * @param listener 支付方式选择回调
     */
    @Deprecated
    public static void openPayPage(Activity activity, final ReunionSelectPayListener listener) {
        if (!ReunionSDK.checkSdkInited("openPayPage")) {
            return;
        }
        if (null == activity) {
            ReunionLog.error("openPayPage fail, activity can not be null!");
            return;
        }
        if (null == listener) {
            ReunionLog.error("openPayPage fail, listener can not be null!");
            return;
        }

        // After the init, activity and listener checks, the choice of pay type is handed to
        // PayHelper, which reports the result through the listener.
        PayHelper.selectPayType(activity, listener);
    }

    /**
     * 检查是否支持对应的支付类型
     *
     * @param activity 上下文对象 Activity，必须保证此参数不为空
     * @param payType  {@link PayType}
     * @return true 支持 false 不支持
     */
    public static boolean checkIfSupportPayType(Activity activity, int payType) {
        if (!ReunionSDK.checkSdkInited("checkIfSupportPayType")) {
            return false; // sdk 初始化异常！！
        }
        // checkPayType maps the int to an enum; both null (an unknown code) and DEFAULT count as
        // unsupported. The type is checked before the activity, so an invalid type is logged
        // without any mention of the activity.
        PayType payTypeObj = PayType.checkPayType(payType);
        if (null == payTypeObj || PayType.DEFAULT == payTypeObj) {
            ReunionLog.error(String.format(Locale.getDefault(), "checkIfSupportPayType false, payType : %d", payType));
            return false;
        }
        if (null == activity) {
            ReunionLog.error(String.format(Locale.getDefault(), "checkIfSupportPayType false, param's activity can not be null, payType : %d", payType));
            return false;
        }
        // Only a known, non-DEFAULT type with an activity reaches PayHelper, whose answer is
        // returned as it is.
        return PayHelper.isPayTypeSupported(activity, payType);
    }

    /**
     * 上次成功使用过的支付通道
     *
     * @return payType 详情见 {@link PayType}
     * @see PayType
     */
    public static PayType getLatestSuccessPayType() {
        if (!ReunionSDK.checkSdkInited("getLatestSuccessPayType")) {
            return null;
        }
        // The stored int is converted the same way as in checkIfSupportPayType; an unknown code or
        // DEFAULT means there is no usable last type, and the result is null.
        int payType = PayInfoHelper.getLatestSuccessPayType();
        PayType payTypeObj = PayType.checkPayType(payType);
        if (null == payTypeObj || PayType.DEFAULT == payTypeObj) {
            return null;
        }
        return payTypeObj;
    }

    /**
     * 使用指定的支付通道发起支付；支付类型为空或为 {@link PayType#DEFAULT} 时打开支付选择页
     *
     * @param activity           上下文对象 Activity，必须保证此参数不为空
     * @param reunionPayListener 支付回调
     * @param appOrderNo         订单号，不可为空
     * @param amount             支付金额，必须大于 0
     * @param productId          商品id，不可为空
     * @param productName        商品名称，不可为空
     * @param productType        商品类型，不可为空
     * @param serverExtra        服务端拓展信息
     * @param payExtra           支付拓展信息
     * @param paySolutionConfig  支付配置
     * @param notifyUrl          支付结果通知地址，不可为空
     * @param returnUrl          支付完成后跳转地址
     * @param remark             透传字段
     * @param payMode            支付模式
     * @param cpUserId           cp的用户id，不能小于等于 0
     * @param payType            支付类型 {@link PayType}
     * @see PayType
     */
    public static void specifyPay(
            Activity activity, final ReunionPayListener reunionPayListener, String appOrderNo, int amount,
            String productId, String productName, String productType, String serverExtra, String payExtra,
            JSONObject paySolutionConfig, String notifyUrl, String returnUrl, String remark, int payMode, int cpUserId,
            final PayType payType) {
        // The validation below matches pay step for step, so the two methods reject the same
        // inputs with the same messages.
        if (!ReunionSDK.checkSdkInited("specifyPay")) {
            return;
        }
        if (null == activity) {
            reportPayError("activity can not be null!", reunionPayListener);
            return;
        }
        if (null == reunionPayListener) {
            reportPayError("reunionPayListener can not be null!", null);
            return;
        }
        if (TextUtils.isEmpty(appOrderNo)) {
            reportPayError("appOrderNo can not be null!", reunionPayListener);
            return;
        }
        if (amount <= 0) {
            reportPayError("amount(支付金额) 异常!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            reportPayError("productId can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            reportPayError("productName can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            reportPayError("productType can not be null!", reunionPayListener);
            return;
        }
        if (TextUtils.isEmpty(notifyUrl)) {
            reportPayError("notifyUrl can not be null!", reunionPayListener);
            return;
        }
        if (cpUserId <= 0) {
            reportPayError("cpUserId can not be less than or equal to 0!", reunionPayListener);
            return;
        }
        if (!NetworkHelper2.isWifiOrCellular(activity)) {
            reunionPayListener.onError("网络异常,请稍后重试 !");
            return;
        }
        // A null or DEFAULT payType follows exactly the path that pay takes after validation,
        // which opens the pay selection page.
        if (null == payType || PayType.DEFAULT == payType) {
            ReunionLog.debug("payType is null or PayType.DEFAULT, would open page of pay select .");
            PayHelper.payWithAmountCheck(
                    activity,
                    reunionPayListener,
                    appOrderNo,
                    amount,
                    productId,
                    productName,
                    productType,
                    serverExtra,
                    payExtra,
                    paySolutionConfig,
                    notifyUrl,
                    returnUrl,
                    remark,
                    payMode,
                    cpUserId,
                    false);
            return;
        }

        // payType here is neither null nor DEFAULT, so a false result means checkPayType does not
        // recognise its code or PayHelper.isPayTypeSupported refused it. This error also skips the
        // prefix and the log.
        if (!GaiaPay.checkIfSupportPayType(activity, payType.getPayType())) {
            reunionPayListener.onError("当前支付方式不支持 !");
            return;
        }

        // The arguments are the same as pay's, plus the PayType enum itself.
        PayHelper.payWithPayType(
                activity,
                reunionPayListener,
                appOrderNo,
                amount,
                productId,
                productName,
                productType,
                serverExtra,
                payExtra,
                paySolutionConfig,
                notifyUrl,
                returnUrl,
                remark,
                payMode,
                cpUserId,
                false,
                payType);
    }

    /**
     * 设置游戏自定义订单回调监听
     *
     * @param reunionOrderListener 游戏自定义订单回调监听
     */
    public static void setReunionOrderListener(final ReunionOrderListener reunionOrderListener) {
        // There is no null check; whatever listener is given replaces the one PayHelper holds.
        PayHelper.setOrderListener(reunionOrderListener);
    }

    /**
     * 设置收银台选择页面，设置是否显示
     *
     * @param config 收银台配置
     */
    @BridgeMethod(funName = "setPayCashierSetting")
    public static void setPayCashierSetting(JSONObject config) {
        // getBoolean throws when the key is missing or its value cannot be read as a boolean, and
        // a null config throws too. In every such case the exception is logged and the cashier
        // flag is left unchanged.
        try {
            boolean isShowAlipaySalePayFlag = config.getBoolean("isShowAlipaySalePayFlag");
            CashierSettings.getInstance().setShowAlipaySalePayFlag(isShowAlipaySalePayFlag);

        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * 支付错误信息提示公共方法，用于减少冗余代码
     *
     * @param errInfo         错误信息
     * @param payCompListener 错误回调
     */
    private static void reportPayError(String errInfo, ReunionPayListener payCompListener) {
        // Every message gets the "pay fail, " prefix; for example, "productId can not be null!"
        // becomes "pay fail, productId can not be null!". The listener receives the same prefixed
        // text that is logged.
        errInfo = String.format("pay fail, %s", errInfo);
        ReunionLog.error(errInfo);
        if (null != payCompListener) {
            payCompListener.onError(errInfo);
        }
    }

}
