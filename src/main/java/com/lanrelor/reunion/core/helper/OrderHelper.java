/*
 * Places payment orders and polls the server for their result. makeOrder picks one of three order
 * messages and passes the PayOrderResponse or the failure straight to the callback. Each of the
 * two polling entry points starts a java.util.Timer that sends a query on every tick. Status 1 or
 * a request failure cancels the timer and answers the listener, while any other status counts
 * toward a limit that ends polling with a failure. Each poller keeps its count in a static field
 * that is reset when polling starts, so concurrent polls of the same kind share one count.
 */
package com.lanrelor.reunion.core.helper;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.callback.OrderDetailCallback;
import com.lanrelor.reunion.callback.SuccessCallback;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.listener.PayResultListener;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.AppOrderNoMsg;
import com.lanrelor.reunion.message.AppOrderOpenIdMessage;
import com.lanrelor.reunion.message.AppOrderPaymentAltMessage;
import com.lanrelor.reunion.message.AppOrderPaymentMessage;
import com.lanrelor.reunion.message.PaymentOrderMessage;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.response.OrderDetailResponse;
import com.lanrelor.reunion.response.PayOrderResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 下单支付 Helper
 */

public class OrderHelper {
    /**
     * Limit for checkOrder: with the first run at 500 ms and a 1000 ms period, the fifth query is
     * sent at about 4.5 s, and its unpaid reply ends polling.
     */
    private static final int MAX_QUERY_COUNT = 5;
    /**
     * Incremented by isReachedLimit, reset to 0 by pollToQueryOrder.
     */
    private static int queryCount = 0;


    /**
     * Incremented by checkQueryCountLimit against 20, reset to 0 by queryOrderPayResult.
     */
    private static int queryOrderCount;


    /**
     * The result goes straight to the callback; nothing here retries or polls.
     */
    public static void makeOrder(boolean isOpenAppToPay, final SuccessCallback callback,
                                 int payType,
                                 String channelPayId,
                                 String appOrderNo,
                                 String productId,
                                 String productName,
                                 int payRmb,
                                 String customData,
                                 String charInfo,
                                 String payUserId,
                                 int requestType,
                                 int fixAmount,
                                 JSONObject expand) {

        RequestMessage reqMessage = new RequestMessage();
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        // A null expand is sent as an empty string rather than being left out.
        String extend = expand == null ? "" : expand.toString();
        // isOpenAppToPay sends PaymentOrderMessage, which carries no appOrderNo. Otherwise a
        // payType equal to ALI_PAY_TRADE's infull type sends AppOrderPaymentAltMessage, and every
        // other type sends AppOrderPaymentMessage. All three carry the apc id, the ad media id and
        // an empty string before extend.
        reqMessage.setFuncMsg(isOpenAppToPay ?
                        new PaymentOrderMessage(appInfo.getApcId(),
                                payType, channelPayId, productId, productName, payRmb, customData, charInfo,
                                payUserId, ReunionSDK.getAdMediaId(),
                                requestType, fixAmount, "",
                                extend)
                :
                payType == PayType.ALI_PAY_TRADE.getInfullType()
                        ? new AppOrderPaymentAltMessage(appInfo.getApcId(),
                        payType, channelPayId, appOrderNo,
                        productId, productName, payRmb, customData, charInfo, payUserId,
                        ReunionSDK.getAdMediaId(), requestType, fixAmount,
                        "",
                        extend)
                        :

                        new AppOrderPaymentMessage(appInfo.getApcId(),
                                payType, channelPayId, appOrderNo,
                                productId, productName, payRmb, customData,
                                charInfo, payUserId,
                                ReunionSDK.getAdMediaId(), requestType, fixAmount,
                                "",
                                extend)
        );
        RequestSender.send(reqMessage, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                PayOrderResponse payOrderResponse = (PayOrderResponse) response;
                callback.onSuccess(payOrderResponse);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * payInfo is used as the pay order number and is queried together with outerOrderNo.
     */
    public static void checkOrder(PayResultListener listener, String payInfo, String outerOrderNo) {
        pollToQueryOrder(listener, payInfo, outerOrderNo);
    }

    private static void pollToQueryOrder(final PayResultListener listener,
                                         final String payOrderNo,
                                         final String outerOrderNo) {
        queryCount = 0;
        final Timer timer = new Timer();
        // Each tick sends a new query without waiting for the previous reply; cancel stops further
        // ticks but not replies still pending.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                OrderHelper.queryOrder(new OrderDetailCallback() {
                    @Override
                    public void onSuccess(OrderDetailResponse response) {
                        // Only status 1 counts as paid. Every other status increments the shared
                        // count, so the fifth unpaid reply cancels the timer and fails with -1.
                        if (1 == response.getOrderStatus()) {
                            timer.cancel();
                            listener.onSuccess();
                        }
                        else if (isReachedLimit()) {
                            timer.cancel();
                            listener.onFail(-1,
                                    "No payment success result was found within the timeout period！");
                        }
                        // Logged for every reply, including the one that ended polling.
                        ReunionLog.debug(String.format("queryOrder success, orderStatus : %d",
                                response.getOrderStatus()));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Any request failure stops polling at once with its own code, without
                        // touching the count.
                        timer.cancel();
                        listener.onFail(code, message);
                        ReunionLog.error(String.format("queryOrder fail, ret : %d, message : %s",
                                code,
                                message));
                    }

                }, payOrderNo, outerOrderNo);
            }
        }, 500, 1000);
    }

    /**
     * Looks the order up by pay order number alone; used by queryOrderPayResult.
     */
    private static void queryOrder(final OrderDetailCallback callback, String payOrderNo) {
        RequestMessage reqMessage = new RequestMessage();
        reqMessage.setFuncMsg(new AppOrderNoMsg(payOrderNo));
        RequestSender.send(reqMessage, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                OrderDetailResponse resp = (OrderDetailResponse) response;
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Looks the order up by both numbers; used by checkOrder.
     */
    private static void queryOrder(final OrderDetailCallback callback, String payOrderNo,
                                   String outerOrderNo) {
        RequestMessage reqMessage = new RequestMessage();
        reqMessage.setFuncMsg(new AppOrderOpenIdMessage(payOrderNo, outerOrderNo));
        RequestSender.send(reqMessage, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                OrderDetailResponse resp = (OrderDetailResponse) response;
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Increments before comparing, so the call that returns true is the MAX_QUERY_COUNT-th. The
     * lock keeps increments made from timer threads in step.
     */
    private synchronized static boolean isReachedLimit() {
        queryCount++;
        boolean r = false;
        if (queryCount >= MAX_QUERY_COUNT) {
            r = true;
        }
        return r;
    }

    /**
     * Slower poll: the first query runs at once and then every 2000 ms, so the twentieth query
     * goes out at about 38 s; its unpaid reply fails with a timeout message.
     */
    public static void queryOrderPayResult(final PayResultListener listener, String payOrderNo) {
        queryOrderCount = 0;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                OrderHelper.queryOrder(new OrderDetailCallback() {
                    @Override
                    public void onSuccess(OrderDetailResponse response) {
                        if (1 == response.getOrderStatus()) {
                            timer.cancel();
                            listener.onSuccess();
                        } else if (checkQueryCountLimit()) {
                            timer.cancel();
                            listener.onFail(-1, "支付超时！");
                        }
                        ReunionLog.debug(String.format("queryOrder success, orderStatus : %d",
                                response.getOrderStatus()));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        timer.cancel();
                        listener.onFail(code, message);
                        ReunionLog.error(String.format("queryOrder fail, ret : %d, message : %s",
                                code,
                                message));
                    }

                }, payOrderNo);
            }
        }, 0, 2000);
    }

    /**
     * Same pattern as isReachedLimit, with a fixed limit of 20.
     */
    private synchronized static boolean checkQueryCountLimit() {
        queryOrderCount++;
        boolean r = false;
        if (queryOrderCount >= 20) {
            r = true;
        }
        return r;
    }

}
