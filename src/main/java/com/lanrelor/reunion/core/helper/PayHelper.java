/*
 * Runs the SDK's payment flow and a few related lookups. Each payment first checks login and, when
 * the caller's limit flag is nonzero, asks the server whether the amount is allowed; a blocked
 * result shows InfullAddictDialog. Otherwise the flow either opens the channel's pay page, where
 * the user picks a type and confirming creates the order, or creates the order directly for a
 * given PayType. A created order goes to the channel adapter's pay together with one shared
 * payListener, which finds the order and the caller's listener through PayInfoHelper. The
 * listeners are static fields that are rebuilt just before each use, so their create calls must
 * run before the calls that read them.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;

import com.lanrelor.reunion.GaiaReport;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.action.SpecialChannelHelper;
import com.lanrelor.reunion.adtrack.AdTrackManager;
import com.lanrelor.reunion.callback.SuccessCallback;
import com.lanrelor.reunion.core.bean.OrderInfo;
import com.lanrelor.reunion.core.bean.ProductInfo;
import com.lanrelor.reunion.core.bean.ProductPurchaseRecord;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.constant.AddictLimitType;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.listener.ChannelSelectPayListener;
import com.lanrelor.reunion.core.listener.FlagExtraListener;
import com.lanrelor.reunion.core.listener.PayResultListener;
import com.lanrelor.reunion.core.listener.QueryProductListener;
import com.lanrelor.reunion.core.listener.QueryPurchaseRecordListener;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.core.listener.ReunionGameQuitListener;
import com.lanrelor.reunion.core.listener.ReunionOrderListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.core.listener.ReunionSelectPayListener;
import com.lanrelor.reunion.enums.PayStatus;
import com.lanrelor.reunion.enums.RequestResultCode;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.helper.CashierSettings;
import com.lanrelor.reunion.helper.PrefsStore;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.ApcProductMsg;
import com.lanrelor.reunion.message.OrderAmountMessage;
import com.lanrelor.reunion.message.ProductIdMsg;
import com.lanrelor.reunion.monitor.SentryHelper;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.AddictResultResponse;
import com.lanrelor.reunion.response.AppOrderNoResponse;
import com.lanrelor.reunion.response.OrderDetailResponse;
import com.lanrelor.reunion.response.PayOrderResponse;
import com.lanrelor.reunion.response.ProductActivityResponse;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.dialog.InfullAddictDialog;
import com.lanrelor.reunion.view.dialog.PayConfirmDialog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper
{
    /**
     * When true, a failed amount check stops the payment and shows the dialog. Only
     * cancelPayAmountLimit changes it, to false, and nothing here sets it back.
     */
    private static boolean checkPayLimit = true;

    /**
     * Rebuilt by createOrderListener before each OrderHelper.makeOrder call. makeOrder reads this
     * field at call time, so skipping the rebuild would run the previous order's callback with its
     * captured OrderInfo and caller listener.
     */
    private static SuccessCallback payOrderListener;

    /**
     * Created once, lazily, in payWithTradeCode and shared by every order. It captures no order;
     * each callback reads the current pay info back from PayInfoHelper.
     */
    private static ReunionPayListener payListener;

    /**
     * Rebuilt by createChannelSelectListener just before openPayPage is handed this field, for the
     * same reason as payOrderListener.
     */
    private static ChannelSelectPayListener channelSelectListener;

    /**
     * Only stored and returned here; no code in this class calls it.
     */
    private static ReunionOrderListener orderListener;

    /**
     * Set by isPayTypeSupported and read once by getAndResetCurrentPayType, which puts it back to
     * 0.
     */
    private static int currentPayType;

    /**
     * Filled and emptied only through refreshSupportPayType; isPayTypeSupported answers from it.
     */
    private static Set<Integer> supportedPayTypes = new HashSet<>();

    /**
     * Asks the server whether this amount may be paid and reports through listener.onFinish(flag,
     * extras). An addictResult of 0 gives false plus the title and text; any other result, and
     * also a failed request, gives true with null, so payment goes ahead when the check cannot be
     * made.
     */
    private static void checkAmountLimit(int amount, final FlagExtraListener listener)
    {
        ReunionLog.debug("checkAmountLimit nimbus realnameType !!!!");
        RequestMessage request = new RequestMessage();
        request.setFuncMsg(new OrderAmountMessage(amount));

        RequestSender.send(request, new RequestListener()
        {

            @Override
            public void onSuccess(IResponse rsp)
            {
                // The cast relies on the sender answering an OrderAmountMessage with an
                // AddictResultResponse; any other type throws ClassCastException inside the
                // callback.
                AddictResultResponse response = (AddictResultResponse) rsp;
                JSONObject extraInfo = new JSONObject();
                // The keys addictLimitTitle and addictLimit are the ones both pay methods read
                // back to fill the dialog. A result of 1, or any other nonzero value, counts as
                // allowed.
                if (response.getAddictResult() == 0)
                {
                    try
                    {
                        extraInfo.put("addictLimitTitle", response.getAddictLimitTitle());
                        extraInfo.put("addictLimit", response.getAddictLimitContent());
                    }
                    catch (JSONException e)
                    {
                        // If a put fails, the listener still gets false, with whichever keys were
                        // already added.
                        ReunionLog.printStackTrace(e);
                    }
                    listener.onFinish(false, extraInfo);
                }
                else
                {
                    ReunionLog.debug("addictResult is 1");
                    listener.onFinish(true, null);
                }
            }

            // Left empty because every outcome is already reported from onSuccess or onFail.
            @Override
            public void onFinish()
            {

            }

            @Override
            public void onFail(int ret, String msg)
            {
                ReunionLog.error(String.format(Locale.getDefault(), "checkInfullAmountLimit fail, request fail, ret : %d, msg : %s", ret, msg));
                // A failed request is reported as allowed, the same as a nonzero addictResult.
                listener.onFinish(true, null);
            }
        });
    }

    /**
     * Chooses whether the server check is needed. A user who is not logged in, or a flag of 0,
     * passes at once with true and no request. Only a logged-in user with a nonzero flag, e.g.
     * flag 1 and amount 600, leads to a request.
     */
    private static void checkLoginAndAddictLimit(int amount, int addictLimitFlag, FlagExtraListener listener)
    {
        if (!UserAuthHelper.checkLogin())
        {
            listener.onFinish(true, null);
            return;
        }

        if (addictLimitFlag == 0)
        {
            listener.onFinish(true, null);
            return;
        }

        checkAmountLimit(amount, listener);
    }

    /**
     * Used when the channel reports that payment is still being processed. It asks
     * OrderHelper.checkOrder about the app order number for the current user's open id. Success
     * tells the caller and sends the success report; failure gives the caller onError with the
     * server message placed in brackets.
     */
    private static void checkOrderStatus(final PayInfoHelper.PayInfo payInfo)
    {
        final OrderInfo orderInfo = payInfo.getCurrentOrderInfo();
        final String appOrderNo = orderInfo.getAppOrderNo();
        String openId = ReunionSDK.getUserOpenId();
        ReunionLog.debug("begin checkOrder orderNo: " + appOrderNo);
        ReunionLog.debug("begin checkOrder openId: " + openId);
        OrderHelper.checkOrder(new PayResultListener()
        {
            @Override
            public void onSuccess()
            {
                // The caller is notified before the success report is sent.
                payInfo.getCurrentPayListener().onSuccess();
                ReunionLog.i("pay success orderNo is " + appOrderNo);
                // 上报成功充值信息
                GaiaReport.reportEventInfullSuccess(orderInfo.getAppOrderNo(), System.currentTimeMillis(),
                        orderInfo.getProductId(), orderInfo.getProductName(), orderInfo.getAmount(), null, null, true);
            }

            @Override
            public void onFail(int ret, String message)
            {
                ReunionLog.error(String.format(Locale.getDefault(), "queryOrderPayResult on fail, ret : %d, message : %s", ret, message));
                // The server message is placed in the brackets here, while queryOrderResult places
                // the numeric ret there instead.
                payInfo.getCurrentPayListener().onError(String.format("支付失败[%s]", message));
            }
        }, appOrderNo, openId);
    }

    /**
     * Used after the channel reports success for a client-pay order. The server is asked about the
     * app order number, and only its answer decides what the caller hears.
     */
    private static void queryOrderResult(final PayInfoHelper.PayInfo payInfo)
    {
        final OrderInfo orderInfo = payInfo.getCurrentOrderInfo();
        PayResultListener listener = new PayResultListener()
        {
            @Override
            public void onSuccess()
            {
                payInfo.getCurrentPayListener().onSuccess();
                // 上报成功充值信息
                GaiaReport.reportEventInfullSuccess(orderInfo.getAppOrderNo(), System.currentTimeMillis(),
                        orderInfo.getProductId(), orderInfo.getProductName(), orderInfo.getAmount(), null, null, true);
            }

            @Override
            public void onFail(int ret, String message)
            {
                ReunionLog.error(String.format(Locale.getDefault(), "queryOrderPayResult on fail, ret : %d, message : %s", ret, message));
                // The numeric code goes in the brackets, e.g. ret 1003 gives "支付失败[1003]".
                payInfo.getCurrentPayListener().onError(String.format(Locale.getDefault(), "支付失败[%d]", ret));
            }
        };
        OrderHelper.queryOrderPayResult(listener, orderInfo.getAppOrderNo());
    }

    /**
     * Builds the listener for the pay page. Confirming reads infullType and packageData from the
     * page's data and makes a non-trade order with the same OrderInfo. The other outcomes go
     * straight to the caller. The result overwrites the static field, so this must run before
     * openPayPage is called.
     */
    private static void createChannelSelectListener(final Activity activity, final OrderInfo info, final ReunionPayListener listener,
                                                    final boolean appOrder)
    {
        channelSelectListener = new ChannelSelectPayListener()
        {
            @Override
            public void onConfirm(JSONObject data)
            {
                // optInt yields 0 when the page sends no infullType, so the order is then made
                // with type 0.
                int infullType = data.optInt("infullType");
                info.setInfullType(infullType);
                String packageData = data.optString("packageData");
                // Must come before makeOrder, which is handed the static payOrderListener field
                // and would otherwise use an older callback.
                createOrderListener(activity, info, listener, appOrder, false);
                // The extra info passed here is the OrderInfo's own, which payWithAmountCheck has
                // already merged with the limit-check data.
                OrderHelper.makeOrder(appOrder, payOrderListener, info.getInfullType(), packageData,
                        info.getAppOrderNo(), info.getProductId(), info.getProductName(),
                        info.getAmount(), info.getNotifyUrl(), info.getReturnUrl(), info.getExpandData(),
                        info.getAddictLimitFlag(), info.getCpUserId(), info.getExtraInfo());
            }

            @Override
            public void onFailed(String msg)
            {
                listener.onError(msg);
            }

            @Override
            public void onCancel()
            {
                listener.onCancel();
            }

            @Override
            public void onAddictLimit(AddictLimitType addictLimitType)
            {
                // The type the page reports is not passed on; the caller always receives OTHER.
                listener.onAddictLimit(AddictLimitType.OTHER);
            }
        };
    }

    /**
     * Builds the callback for makeOrder. A login-required code starts a new login and does not
     * call the caller's listener; any other failure goes to onError. On success the server's order
     * numbers and pay data are copied into info, and then payWithTradeCode runs, either as a plain
     * pay or as a trade pay checked against the response's extraCode.
     */
    private static void createOrderListener(final Activity activity, final OrderInfo info, final ReunionPayListener listener, final boolean appOrder,
                                            final boolean tradePay)
    {
        payOrderListener = new SuccessCallback()
        {
            @Override
            public void onFail(int ret, String message)
            {
                if (ret == RequestResultCode.ACCOUNT_NEED_LOGIN.getCode())
                {
                    // With no switch listener registered, login starts straight away. Otherwise
                    // the game is told to switch first, and login starts only when it calls
                    // onQuit.
                    if (ReunionSDK.getSwitchListener() == null)
                    {
                        ReunionSDK.login(ReunionSDK.getLoginActivity(), ReunionSDK.getReunionLoginListener());
                    }
                    else
                    {
                        ReunionSDK.getSwitchListener().onSwitch(new ReunionGameQuitListener()
                        {
                            @Override
                            public void onQuit()
                            {
                                ReunionSDK.login(ReunionSDK.getLoginActivity(), ReunionSDK.getReunionLoginListener());
                            }
                        });
                    }
                }
                else
                {
                    listener.onError(message);
                }
            }

            @Override
            public void onSuccess(PayOrderResponse rsp)
            {
                //如果是已知的免支付子渠道
                if(SpecialChannelHelper.isFreePayChannel(activity)) {
                    // For these channels the order has been made, but the channel pay, the
                    // PayInfoHelper state and the ad and finish reports are all skipped, and the
                    // caller is simply told it succeeded.
                    ReunionLog.i(String.format(Locale.getDefault(), "this package is special subChannel(%d), would be not pay, return pay successfully.",
                            AppInfoHelper.getAppInfo().getSecondaryChannelId()));
                    listener.onSuccess();
                    return;
                }

                // When appOrder is true the server assigned the app order number, so it is taken
                // from the response (cast to AppOrderNoResponse) and later reports carry it.
                // payWithCurrentUser relies on this, because it passes a null number.
                if (appOrder)
                {
                    AppOrderNoResponse response = (AppOrderNoResponse) rsp;
                    ReunionLog.debug(response.toJSONString());
                    info.setAppOrderNo(response.getAppOrderNo());
                }
                // These fields must be set before payWithTradeCode, which reports platformOrderNo
                // and gives the whole OrderInfo to the channel adapter.
                info.setPlatformOrderNo(rsp.getPlatformOrderNo());
                info.setCenterOrderNo(rsp.getCenterOrderNo());
                info.setInfullData(rsp.getExtraData());
                info.setClientPayData(rsp.getClientPayData());
                info.setProduct(rsp.getProduct());
                if (tradePay)
                {
                    // An extraCode that PayStatus.fromCode does not map gives null. The order then
                    // ends with an error and nothing is paid.
                    PayStatus tradePayResult = PayStatus.fromCode(rsp.getExtraCode());
                    if (tradePayResult == null)
                    {
                        ReunionLog.error("make order fail, tradePay order's extraCode is null !");
                        listener.onError("下单失败，请稍后重试！");
                        return;
                    }
                    payWithTradeCode(activity, info, listener, appOrder, true, tradePayResult);
                }
                else
                {
                    payWithTradeCode(activity, info, listener, appOrder, false, null);
                }
            }

        };
    }

    /**
     * Installs this order as the current pay info, reports a request event to ad tracking, and
     * then starts the payment. A plain pay always goes through the channel adapter. A trade pay
     * follows the server's status: already paid, pay through the channel, or fall back to the pay
     * page.
     */
    private static void payWithTradeCode(Activity activity, OrderInfo info, ReunionPayListener listener, boolean appOrder,
                                         boolean tradePay, PayStatus tradePayResult)
    {
        // The pay info is reset and then set for this order before the channel is called, because
        // every payListener callback reads it back through getAndResetPayInfo.
        PayInfoHelper.resetPayInfo();
        if (payListener == null)
        {
            initPayListener();
        }
        PayInfoHelper.initPayInfo(info, listener, appOrder);
        // This timestamp is the request time sent to ad tracking; it is not the time payment
        // completed.
        long startTime = System.currentTimeMillis();
        // 封装广告跟踪效果平台需要回传的额外支付数据
        JSONObject extraAdReportInfo = new JSONObject();
        try
        {
            extraAdReportInfo.put("platformOrderNo", info.getPlatformOrderNo());
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }
        AdTrackManager.getInstance().reportInfullRequestEvent(info.getAppOrderNo(), startTime, info.getProductId(),
                info.getProductName(), info.getInfullType(),
                info.getCurrencyType(), info.getCount(), info.getAmount(), extraAdReportInfo);

        // For a plain pay the channel adapter takes over, and the flow ends in one of
        // payListener's callbacks.
        if (!tradePay)
        {
            ReunionSDK.getAdapterFactory().adtPay().pay(activity, info, payListener);
            return;
        }
        // tradePayResult is not null here, because createOrderListener returns before this call
        // when fromCode gives null; a switch on null would throw NullPointerException.
        switch (tradePayResult)
        {
            // The server says the order is already paid, so the success path runs at once without
            // the channel. It consumes the pay info that was just installed.
            case PAY_SUCCESS:
                payListener.onSuccess();
                break;
            // A contract is needed first, so the normal channel pay is used, which is the same
            // call as the non-trade path.
            case NEED_CONTRACT:
                ReunionSDK.getAdapterFactory().adtPay().pay(activity, info, payListener);
                break;
            // Falls back to the pay page. Confirming there makes a new, non-trade order for the
            // type the user picks.
            case NOT_SUPPORT_CONTRACT:
                createChannelSelectListener(activity, info, listener, appOrder);
                ReunionSDK.getAdapterFactory().adtPay().openPayPage(activity, info, channelSelectListener);
                break;
            // Any other status is only logged, and no listener is called on this path.
            default:
                ReunionLog.error(String.format("tradePay fail, tradeExtraCode : %s", tradePayResult));
                break;
        }
    }

    /**
     * Looks up a product under the app's apc id. On success it builds a ProductInfo with the app
     * id, the normal and activity amounts, the activity dates and the real amount, then informs
     * the caller and after that CallbackHolder with the success code and the info's text.
     */
    public static void queryProductInfo(final String productId, final QueryProductListener listener)
    {
        RequestMessage request = new RequestMessage();
        request.setFuncMsg(new ApcProductMsg(AppInfoHelper.getAppInfo().getApcId(), productId));
        RequestSender.send(request, new RequestListener()
        {
            @Override
            public void onSuccess(IResponse rsp)
            {
                // The cast relies on the sender answering an ApcProductMsg with a
                // ProductActivityResponse.
                ProductActivityResponse response = (ProductActivityResponse) rsp;
                ProductInfo productInfo = new ProductInfo(AppInfoHelper.getAppInfo().getAppId(), productId,
                        response.getProductName(), response.getProductAmount(), response.getActivityAmount(),
                        response.getActivityBeginDate(), response.getActivityEndDate(), response.getProductRealAmount());
                listener.onSuccess(productInfo);
                CallbackHolder.callback.onComplete(ResultCode2.GET_PRODUCT_INFO_SUCCESS.getCode(), productInfo.toString());
            }

            @Override
            public void onFinish()
            {

            }

            @Override
            public void onFail(int ret, String msg)
            {
                ReunionLog.error(String.format(Locale.getDefault(), "getProductInfo fail, request fail, ret : %d, msg : %s", ret, msg));
                // The error text is the message followed by the code, e.g. msg "timeout" and ret
                // -1 give "timeout[-1]". The same string goes under errorMsg in the JSON sent with
                // the fail code.
                listener.onError(String.format(Locale.getDefault(), "%s[%d]", msg, ret));
                JSONObject extraInfo = new JSONObject();
                try
                {
                    extraInfo.put("errorMsg", String.format(Locale.getDefault(), "%s[%d]", msg, ret));
                } catch (Exception e)
                {
                    ReunionLog.printStackTrace(e);
                }
                CallbackHolder.callback.onComplete(ResultCode2.GET_PRODUCT_INFO_FAIL.getCode(), extraInfo.toString());
            }
        });
    }

    /**
     * Asks the server whether the current user has a purchase record for productId. An existsFlag
     * of 0 gives onNotFound and a bare NOT_FOUND code. Any other value builds a
     * ProductPurchaseRecord from the response, and that record goes to the caller and, as text, to
     * CallbackHolder.
     */
    public static void queryPurchaseRecord(final String productId, final QueryPurchaseRecordListener listener)
    {
        RequestMessage request = new RequestMessage();
        request.setFuncMsg(new ProductIdMsg(productId));
        RequestSender.send(request, new RequestListener()
        {
            @Override
            public void onSuccess(IResponse rsp)
            {
                OrderDetailResponse response = (OrderDetailResponse) rsp;
                if (response.getExistsFlag() == 0)
                {
                    listener.onNotFound();
                    CallbackHolder.callback.onComplete(ResultCode2.GET_PRODUCT_RECORD_NOT_FOUND.getCode());
                }
                else
                {
                    ProductPurchaseRecord purchaseRecord = new ProductPurchaseRecord(response.getAppId(), response.getAppOrderNo(),
                            response.getCenterOrderNo(), response.getOrderAmount(), response.getProductId(), response.getProductName(),
                            response.getPaySuccessDate());
                    listener.onSuccess(purchaseRecord);
                    CallbackHolder.callback.onComplete(ResultCode2.GET_PRODUCT_RECORD_SUCCESS.getCode(), purchaseRecord.toString());
                }
            }

            @Override
            public void onFinish()
            {

            }

            @Override
            public void onFail(int ret, String msg)
            {
                ReunionLog.error(String.format(Locale.getDefault(), "getProductInfo fail, request fail, ret : %d, msg : %s", ret, msg));
                // The error is formatted as "msg[ret]", the same way as in queryProductInfo.
                listener.onError(String.format(Locale.getDefault(), "%s[%d]", msg, ret));
                JSONObject extraInfo = new JSONObject();
                try
                {
                    extraInfo.put("errorMsg", String.format(Locale.getDefault(), "%s[%d]", msg, ret));
                }
                catch (Exception e)
                {
                    ReunionLog.printStackTrace(e);
                }
                CallbackHolder.callback.onComplete(ResultCode2.GET_PRODUCT_RECORD_FAIL.getCode(), extraInfo.toString());
            }
        });
    }

    /**
     * Copies every key of source into target, overwriting keys both have, and returns target
     * itself rather than a copy. A null target becomes a new object, and a null source leaves
     * target unchanged. Example: source {a:1} and target {a:2,b:3} give {a:1,b:3}. If a get or put
     * throws midway, the keys copied so far stay.
     */
    public static JSONObject mergeJsonObject(JSONObject source, JSONObject target)
    {
        if (target == null)
        {
            target = new JSONObject();
        }

        try
        {
            if (source != null)
            {
                Iterator<String> it = source.keys();
                while (it.hasNext())
                {
                    String key = it.next();
                    target.put(key, source.get(key));
                }
            }
        }
        catch (Exception e)
        {
            ReunionLog.printStackTrace(e);
        }
        return target;
    }

    /**
     * Payment where the user picks the pay type on the channel's pay page. Free-pay channels skip
     * the page and go to payWithPayType with PayType.DEFAULT, which runs the limit check itself.
     * Every other channel runs the limit check first, then builds the OrderInfo and opens the
     * page; the order is only made once the user confirms there.
     */
    public static void payWithAmountCheck(final Activity activity, final ReunionPayListener listener, final String appOrderNo,
                                          final int amount, final String productId, final String productName, final String productType,
                                          final String productDesc, final String prePage, final JSONObject extraInfo, final String notifyUrl,
                                          final String returnUrl, final String expandData, final int addictLimitFlag, final int cpUserId,
                                          final boolean appOrder)
    {
        // The order number is given to monitoring before any branch. It may be null, as it is for
        // payWithCurrentUser.
        SentryHelper.setOrderNo(appOrderNo);

        //如果是已知的免支付子渠道
        if(SpecialChannelHelper.isFreePayChannel(activity)) {
            // The PayType.DEFAULT call below makes an order directly, and its success callback
            // reports success without any channel pay.
            ReunionLog.i(String.format(Locale.getDefault(), "this package is special subChannel(%d), would be not pay, return pay successfully.",
                    AppInfoHelper.getAppInfo().getSecondaryChannelId()));
            payWithPayType(activity, listener, appOrderNo, amount, productId, productName, productType,
            productDesc, prePage, extraInfo, notifyUrl, returnUrl, expandData, addictLimitFlag, cpUserId,
            appOrder, PayType.DEFAULT);//走默认支付
            return;
        }

        checkLoginAndAddictLimit(amount, addictLimitFlag, new FlagExtraListener()
        {
            @Override
            public void onFinish(boolean checkFlag, JSONObject data)
            {
                ReunionLog.i(String.format("pay amount limit, mCheckPayLimit : %b", checkPayLimit));
                // The dialog appears only while checkPayLimit is true. After cancelPayAmountLimit,
                // a blocked result carries on to the pay page, and its title and limit keys end up
                // in the merged extra info.
                if (checkPayLimit && !checkFlag)
                {
                    // checkAmountLimit only sends false together with a non-null object, but the
                    // null checks keep both strings empty in any case.
                    String addictLimitTitle = "";
                    if(data != null){
                        addictLimitTitle = data.optString("addictLimitTitle");
                    }
                    String addictLimitMsg = "";
                    if(data != null){
                        addictLimitMsg = data.optString("addictLimit");
                    }

                    if (CommonUtil.isNotBlank(addictLimitTitle))
                    {
                        ReunionLog.debug(String.format("pay's checkAllowUserInfull addictLimitTitle : %s", addictLimitTitle));
                    }
                    if (CommonUtil.isNotBlank(addictLimitMsg))
                    {
                        ReunionLog.debug(String.format("pay's checkAllowUserInfull addictLimitMsg : %s", addictLimitMsg));
                    }
                    // The dialog gets the caller's listener, and no order is made on this path.
                    new InfullAddictDialog(activity, listener, addictLimitTitle, addictLimitMsg).show();
                    return;
                }

                // When extraInfo is not null, the caller's own object receives the limit-check
                // keys.
                JSONObject allExtraInfo = mergeJsonObject(data, extraInfo);
                OrderInfo info = new OrderInfo();
                info.setAppOrderNo(appOrderNo);
                info.setAmount(amount);
                info.setProductId(productId);
                info.setProductName(productName);
                info.setProductDesc(productDesc);
                info.setProductType(productType);
                info.setPrePage(prePage);
                info.setExtraInfo(allExtraInfo);
                info.setNotifyUrl(notifyUrl);
                info.setReturnUrl(returnUrl);
                info.setExpandData(expandData);
                info.setAddictLimitFlag(addictLimitFlag);
                info.setCpUserId(cpUserId);

                // The static select listener must be built before openPayPage, which is handed
                // that field.
                createChannelSelectListener(activity, info, listener, appOrder);
                ReunionSDK.getAdapterFactory().adtPay()
                        .openPayPage(activity, info, channelSelectListener);
            }
        });
    }

    /**
     * Payment with a pay type chosen in code. After the same limit check, the infullType comes
     * from payType and some types get package data. ALI_PAY with the sale flag and CashierSettings
     * enabled opens the pay page instead. Every other case makes the order directly, and only
     * ALI_PAY_TRADE takes the trade path.
     */
    public static void payWithPayType(final Activity activity, final ReunionPayListener listener, final String appOrderNo,
                                      final int amount, final String productId, final String productName, final String productType,
                                      final String productDesc, final String prePage, final JSONObject extraInfo,
                                      final String notifyUrl, final String returnUrl, final String expandData, final int addictLimitFlag,
                                      final int cpUserId, final boolean appOrder, final PayType payType)
    {
        SentryHelper.setOrderNo(appOrderNo);
        checkLoginAndAddictLimit(amount, addictLimitFlag, new FlagExtraListener()
        {
            @Override
            public void onFinish(boolean checkFlag, JSONObject data)
            {
                ReunionLog.i(String.format("pay amount limit, mCheckPayLimit : %b", checkPayLimit));
                if (checkPayLimit && !checkFlag)
                {
                    String addictLimitTitle = "";
                    if (data != null)
                    {
                        addictLimitTitle = data.optString("addictLimitTitle");
                    }
                    String addictLimitMsg = "";
                    if (data != null)
                    {
                        addictLimitMsg = data.optString("addictLimit");
                    }

                    if (CommonUtil.isNotBlank(addictLimitTitle))
                    {
                        ReunionLog.debug(String.format("pay's checkAllowUserInfull addictLimitTitle : %s", addictLimitTitle));
                    }

                    if (CommonUtil.isNotBlank(addictLimitMsg))
                    {
                        ReunionLog.debug(String.format("pay's checkAllowUserInfull addictLimitMsg : %s", addictLimitMsg));
                    }

                    new InfullAddictDialog(activity, listener, addictLimitTitle, addictLimitMsg).show();
                    return;
                }

                OrderInfo info = new OrderInfo();
                info.setAppOrderNo(appOrderNo);
                info.setAmount(amount);
                info.setProductId(productId);
                info.setProductName(productName);
                info.setProductDesc(productDesc);
                info.setProductType(productType);
                info.setPrePage(prePage);
                info.setExtraInfo(data);
                info.setNotifyUrl(notifyUrl);
                info.setReturnUrl(returnUrl);
                info.setExpandData(expandData);
                info.setAddictLimitFlag(addictLimitFlag);
                info.setCpUserId(cpUserId);
                int infullType = payType.getInfullType();
                info.setInfullType(infullType);

                // Stays empty for every type that neither branch below handles, and is sent to
                // makeOrder like that.
                String packageData = "";
                // this pay type needs product detail and openid in its package data
                if (39 == infullType)
                {
                    // If building the JSON fails, packageData keeps its empty value and the order
                    // is still made.
                    try
                    {
                        JSONObject packageObject = new JSONObject();
                        packageObject.put("detail", info.getProductName());
                        packageObject.put("product_id", info.getProductId());
                        packageObject.put("openid", UserAuthHelper.getUserOpenId());
                        packageData = packageObject.toString();
                    }
                    catch (JSONException e)
                    {
                        ReunionLog.printStackTrace(e);
                    }
                }

                if (PayType.JD_PAY.getInfullType() == infullType)
                {
                    try
                    {
                        // For JD_PAY the package data holds only clientType set to APP.
                        JSONObject packageObject = new JSONObject();
                        packageObject.put("clientType", "APP");
                        packageData = packageObject.toString();
                    }
                    catch (JSONException e)
                    {
                        ReunionLog.printStackTrace(e);
                    }
                }

                // The pay page replaces a direct order only when all three hold: the type is
                // ALI_PAY, the stored flag is exactly 1 (it defaults to 0 when absent), and
                // CashierSettings is enabled.
                int alipaySalePayFlag = PrefsStore.getInt("alipaySalePayFlag", 0);
                ReunionLog.debug("alipay pre marketing activities:" + alipaySalePayFlag);
                if (PayType.ALI_PAY.getInfullType() == infullType
                        && alipaySalePayFlag == 1
                        && CashierSettings.getInstance().isEnabled())
                {
                    ReunionLog.debug("alipay pre marketing activities have been opened");
                    // Confirming on the page makes a non-trade order with the type the user picks,
                    // which may differ from payType.
                    createChannelSelectListener(activity, info, listener, appOrder);
                    ReunionSDK.getAdapterFactory().adtPay()
                            .openPayPage(activity, info, channelSelectListener);
                    return;
                }

                // The trade flag decides whether the order callback reads extraCode through
                // PayStatus or pays straight through the channel.
                boolean tradeFlag = PayType.ALI_PAY_TRADE == payType;
                createOrderListener(activity, info, listener, appOrder, tradeFlag);
                OrderHelper.makeOrder(appOrder, payOrderListener, info.getInfullType(), packageData,
                        info.getAppOrderNo(), info.getProductId(), info.getProductName(),
                        info.getAmount(), info.getNotifyUrl(), info.getReturnUrl(), info.getExpandData(),
                        info.getAddictLimitFlag(), info.getCpUserId(), data);
            }
        });
    }

    /**
     * Pays as the logged-in user and passes the work to payWithAmountCheck. The app order number
     * is null and appOrder is true, so the server assigns the number. The limit flag is 1, so the
     * amount check always runs, and cpUserId comes from the cached auth info. When not logged in,
     * or when there is no auth info, it only logs and returns, and the listener is never called.
     */
    public static void payWithCurrentUser(Activity activity, ReunionPayListener listener,
                                          int amount, String productId, String productName, String productType,
                                          String productDesc, String prePage, JSONObject extraInfo)
    {
        if (!UserAuthHelper.checkLogin())
        {
            ReunionLog.error("Nimbus SDK has not login, please login first!");
            return;
        }
        UserAuthInfo userAuthInfo = UserAuthHelper.getUserAuthInfo();
        if (userAuthInfo == null)
        {
            ReunionLog.error("UserAuthInfo is null");
            return;
        }
        PayHelper.payWithAmountCheck(activity, listener, null, amount, productId, productName,
                productType, productDesc, prePage, extraInfo, null, null, null,
                1, userAuthInfo.getCpUserId(), true);
    }

    /**
     * Gets the user's pay type. Channel id 1 confirms infullType 0 straight away without showing
     * anything. Other channels open the pay page with no order, and each outcome is sent to the
     * caller and to CallbackHolder with a matching code.
     */
    public static void selectPayType(final Activity activity, final ReunionSelectPayListener listener)
    {
        JSONObject result = new JSONObject();
        try
        {
            // In this branch the caller receives exactly {"infullType":0}, and the global callback
            // gets the same text.
            if (1 == ReunionSDK.getChannelId())
            {
                result.put("infullType", 0);
                listener.onConfirm(result);
                CallbackHolder.callback.onComplete(ResultCode2.GET_INFULL_TYPE_SUCCESS.getCode(), result.toString());
                return;
            }
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        ReunionSDK.getAdapterFactory().adtPay().openPayPage(activity, null, new ChannelSelectPayListener()
        {
            @Override
            public void onConfirm(JSONObject data)
            {
                listener.onConfirm(data);
                // A null result reaches the caller as null, while the global callback gets an
                // empty string in its place.
                CallbackHolder.callback.onComplete(ResultCode2.GET_INFULL_TYPE_SUCCESS.getCode(),
                        data == null ? "" : data.toString());
            }

            @Override
            public void onFailed(String msg)
            {
                listener.onFailed(msg);
                JSONObject extraInfo = new JSONObject();
                try
                {
                    extraInfo.put("errorMsg", msg);
                } catch (Exception e)
                {
                    ReunionLog.printStackTrace(e);
                }
                CallbackHolder.callback.onComplete(ResultCode2.GET_INFULL_TYPE_FAIL.getCode(), extraInfo.toString());
            }

            @Override
            public void onCancel()
            {
                // A cancel is reported as a failure with a fixed message and the same fail code as
                // onFailed, so callers cannot tell the two apart.
                listener.onFailed("用户取消支付!");
                JSONObject extraInfo = new JSONObject();
                try
                {
                    extraInfo.put("errorMsg", "用户取消支付!");
                } catch (Exception e)
                {
                    ReunionLog.printStackTrace(e);
                }
                CallbackHolder.callback.onComplete(ResultCode2.GET_INFULL_TYPE_FAIL.getCode(), extraInfo.toString());
            }

            @Override
            public void onAddictLimit(AddictLimitType addictLimitType)
            {
                // The reported type is replaced by OTHER, and the global callback gets only the
                // code, with no payload.
                listener.onAddictLimit(AddictLimitType.OTHER);
                CallbackHolder.callback.onComplete(ResultCode2.GET_INFULL_TYPE_ADDICT_LIMIT.getCode());
            }
        });
    }

    public static void cancelPayAmountLimit()
    {
        // Once this runs, payments skip the dialog for the rest of the process, whatever the
        // server answers.
        checkPayLimit = false;
        ReunionLog.i(String.format("cancel pay amount limit, mCheckPayLimit : %b", checkPayLimit));
    }

    /**
     * Builds the shared channel listener. Each callback takes the current pay info with
     * getAndResetPayInfo, so only the first callback for an order acts, and a later or stray
     * callback just logs and returns. Each one that acts dismisses PayConfirmDialog, passes the
     * outcome to the caller's listener, and sends a finish report marked success, dealing, fail or
     * cancel.
     */
    private static void initPayListener()
    {
        payListener = new ReunionPayListener()
        {
            @Override
            public void onSuccess()
            {
                PayInfoHelper.PayInfo currPayInfo = PayInfoHelper.getAndResetPayInfo();
                if (currPayInfo == null)
                {
                    ReunionLog.error("Channel pay onSuccess fail, currPayInfo is null!");
                    return;
                }
                PayConfirmDialog.dismissCurrent();
                OrderInfo orderInfo = currPayInfo.getCurrentOrderInfo();
                // The order is recorded as successful before the server confirms it, even on the
                // client-pay path.
                PayInfoHelper.addSuccessOrderInfo(orderInfo);

                OrionHelper.reportInfullFinish("InfullSuccess", orderInfo.getInfullType(),
                        orderInfo.getAppOrderNo(), orderInfo.getProductType(), orderInfo.getProductName(),
                        orderInfo.getProductId(), orderInfo.getCount(), orderInfo.getAmount(),
                        orderInfo.getCurrencyType(), orderInfo.getPrePage(), 0, 0, null);

                // For client-pay orders, the caller hears success only after the server confirms
                // the order in queryOrderResult; otherwise the caller is told at once.
                if (currPayInfo.isClientPay())
                {
                    queryOrderResult(currPayInfo);
                }
                else
                {
                    currPayInfo.getCurrentPayListener().onSuccess();
                }
            }

            @Override
            public void onDealing()
            {
                PayInfoHelper.PayInfo currPayInfo = PayInfoHelper.getAndResetPayInfo();
                if (currPayInfo == null)
                {
                    ReunionLog.error("Channel pay onDealing fail, currPayInfo is null!");
                    return;
                }
                PayConfirmDialog.dismissCurrent();

                OrderInfo orderInfo = currPayInfo.getCurrentOrderInfo();
                OrionHelper.reportInfullFinish("InfullDeal", orderInfo.getInfullType(),
                        orderInfo.getAppOrderNo(), orderInfo.getProductType(), orderInfo.getProductName(),
                        orderInfo.getProductId(), orderInfo.getCount(), orderInfo.getAmount(),
                        orderInfo.getCurrencyType(), orderInfo.getPrePage(), 0, 0, null);

                // The channel has not settled yet, so the server's order check decides what the
                // caller receives.
                checkOrderStatus(currPayInfo);

            }

            @Override
            public void onError(String msg)
            {
                PayInfoHelper.PayInfo currPayInfo = PayInfoHelper.getAndResetPayInfo();
                if (currPayInfo == null)
                {
                    ReunionLog.error(String.format("Channel pay onError fail, currPayInfo is null! msg : %s", msg));
                    return;
                }
                PayConfirmDialog.dismissCurrent();
                // The caller hears the error before the fail report is sent.
                currPayInfo.getCurrentPayListener().onError(msg);

                OrderInfo orderInfo = currPayInfo.getCurrentOrderInfo();
                OrionHelper.reportInfullFinish("InfullFail", orderInfo.getInfullType(),
                        orderInfo.getAppOrderNo(), orderInfo.getProductType(), orderInfo.getProductName(),
                        orderInfo.getProductId(), orderInfo.getCount(), orderInfo.getAmount(),
                        orderInfo.getCurrencyType(), orderInfo.getPrePage(), 0, 0, msg);
            }

            @Override
            public void onCancel()
            {
                PayInfoHelper.PayInfo currPayInfo = PayInfoHelper.getAndResetPayInfo();
                if (currPayInfo == null)
                {
                    ReunionLog.error("Channel pay onCancel fail, currPayInfo is null!");
                    return;
                }
                PayConfirmDialog.dismissCurrent();
                // A cancel sends both an ad-tracking cancel event and a finish report, as well as
                // notifying the caller.
                currPayInfo.getCurrentPayListener().onCancel();

                OrderInfo orderInfo = currPayInfo.getCurrentOrderInfo();
                long cancelTime = System.currentTimeMillis();
                // 封装广告跟踪效果平台需要回传的额外支付数据
                JSONObject extraAdReportInfo = new JSONObject();
                try
                {
                    extraAdReportInfo.put("platformOrderNo", orderInfo.getPlatformOrderNo());
                }
                catch (JSONException e)
                {
                    ReunionLog.printStackTrace(e);
                }
                AdTrackManager.getInstance().reportInfullCancelEvent(orderInfo.getAppOrderNo(), cancelTime, orderInfo.getProductId(),
                        orderInfo.getProductName(), orderInfo.getInfullType(), orderInfo.getCurrencyType(), orderInfo.getCount(),
                        orderInfo.getAmount(), extraAdReportInfo);
                OrionHelper.reportInfullFinish("InfullCancel", orderInfo.getInfullType(),
                        orderInfo.getAppOrderNo(), orderInfo.getProductType(), orderInfo.getProductName(),
                        orderInfo.getProductId(), orderInfo.getCount(), orderInfo.getAmount(),
                        orderInfo.getCurrencyType(), orderInfo.getPrePage(), 0, 0, null);
            }

            @Override
            public void onAddictLimit(AddictLimitType addictLimitType)
            {
                PayInfoHelper.PayInfo currPayInfo = PayInfoHelper.getAndResetPayInfo();
                if (currPayInfo == null)
                {
                    ReunionLog.error("Channel pay onAddictLimit fail, currPayInfo is null!");
                    return;
                }
                PayConfirmDialog.dismissCurrent();

                // The limit type is passed through unchanged here, unlike the pay-page listeners,
                // which always send OTHER.
                currPayInfo.getCurrentPayListener().onAddictLimit(addictLimitType);

                OrderInfo orderInfo = currPayInfo.getCurrentOrderInfo();
                OrionHelper.reportInfullFinish("InfullFail", orderInfo.getInfullType(),
                        orderInfo.getAppOrderNo(), orderInfo.getProductType(), orderInfo.getProductName(),
                        orderInfo.getProductId(), orderInfo.getCount(), orderInfo.getAmount(),
                        orderInfo.getCurrencyType(), orderInfo.getPrePage(), 0, 0, "防沉迷限制不能充值");
            }
        };
    }

    public static void setOrderListener(ReunionOrderListener listener)
    {
        orderListener = listener;
    }

    public static ReunionPayListener getPayListener()
    {
        return payListener;
    }

    public static ReunionOrderListener getOrderListener()
    {
        return orderListener;
    }

    /**
     * 获取并重置当前用户的支付类型
     * @return  当前用户的支付类型
     */
    public static int getAndResetCurrentPayType()
    {
        // Gives 0 when no type has been set since the last read.
        int result = currentPayType;
        currentPayType = 0;
        return result;
    }

    /**
     * 判断当前渠道是否支持指定的支付类型
     * @param activity      当前Activity对象
     * @param payType       要判断的支付类型
     * @return              是否支持
     */
    public static  boolean isPayTypeSupported(Activity activity, int payType)
    {
        // The type is stored before callFunction so that it is set while the adapter handles
        // CHECK_IF_SUPPORT_PAY_TYPE. The answer is read from supportedPayTypes as soon as the call
        // returns, so only refreshSupportPayType calls made by then, in this check or an earlier
        // one, affect the result.
        currentPayType = payType;
        ReunionSDK.getAdapterFactory().adtUser().callFunction(activity, FuncType.CHECK_IF_SUPPORT_PAY_TYPE);
        return supportedPayTypes.contains(payType);
    }

    /**
     * 刷新当前支持的支付类型
     * @param payType       要刷新的支付类型
     * @param isSupported   是否支持
     */
    public static void refreshSupportPayType(int payType, boolean isSupported)
    {
        ReunionLog.debug(String.format(Locale.getDefault(), "refreshSupportPayType, payType : %d, support : %b", payType, isSupported));
        // Adding a type already in the set, or removing one that is absent, changes nothing. The
        // latest call for a type wins.
        if (isSupported)
        {
            supportedPayTypes.add(payType);
        }
        else
        {
            supportedPayTypes.remove(payType);
        }
    }

}
