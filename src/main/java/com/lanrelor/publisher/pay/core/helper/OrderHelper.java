/*
 * Polls one order's payment state on its own Timer, keyed by app order number in the shared
 * queryTimers map, and reports paid, failed or timed out to a PayResultListener. Starting a poll
 * cancels any running one for that order. Every end goes through finish or cancelQueryOrder, which
 * drop the map entry and cancel the timer.
 */
package com.lanrelor.publisher.pay.core.helper;

import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.pay.core.listener.PayResultListener;
import com.lanrelor.publisher.pay.logic.LogicHelper;
import com.lanrelor.publisher.pay.logic.func.QueryOrderMsg;
import com.lanrelor.publisher.pay.logic.response.QueryOrderResponse;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Polls the pay state of an order (QueryOrderMsg) every QUERY_PERIOD ms until it is paid
 * (orderStatus 1), a query fails, MAX_QUERY_TIMES is reached or the poll is cancelled.
 */
public class OrderHelper {

    private static final long QUERY_PERIOD = 2000L;
    /**
     * The first query goes out at 0 ms and then one every 2000 ms, so the 20th query goes out at
     * 38 s and the 21st tick, at 40 s, reports the timeout.
     */
    private static final int MAX_QUERY_TIMES = 20;
    private static final Map<String, Timer> queryTimers = new ConcurrentHashMap<>();

    public static void queryOrderPayResult(final PayResultListener listener, final String appOrderNo) {
        cancelQueryOrder(appOrderNo);
        final Timer timer = new Timer();
        // Stored before scheduling, so the first run, due at once, already finds its own timer in
        // the map.
        queryTimers.put(appOrderNo, timer);
        timer.schedule(new TimerTask() {
            private int queryTimes;

            @Override
            public void run() {
                if (++queryTimes > MAX_QUERY_TIMES) {
                    finish(appOrderNo, timer);
                    listener.onFail(-1, "查询订单超时");
                    return;
                }
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setFuncMsg(new QueryOrderMsg(appOrderNo));
                LogicHelper.handle(requestMsg, new RequestListener() {
                    @Override
                    public void onSuccess(IResponse response) {
                        // Compared by identity, so a response to a poll that was cancelled or
                        // restarted for the same order is dropped without a callback.
                        if (queryTimers.get(appOrderNo) != timer) {
                            return;
                        }
                        // Any other status leaves the timer running, and the next tick queries
                        // again.
                        if (1 == ((QueryOrderResponse) response).getOrderStatus()) {
                            finish(appOrderNo, timer);
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int errorType, String msg) {
                        if (queryTimers.get(appOrderNo) != timer) {
                            return;
                        }
                        finish(appOrderNo, timer);
                        listener.onFail(errorType, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        }, 0L, QUERY_PERIOD);
    }

    public static void cancelQueryOrder(String appOrderNo) {
        Timer timer = queryTimers.remove(appOrderNo);
        if (timer != null) {
            PublishLog.debug("cancelQueryOrder, appOrderNo : " + appOrderNo);
            timer.cancel();
        }
    }

    private static void finish(String appOrderNo, Timer timer) {
        // The two-argument remove drops the entry only while it still maps to this timer, so a
        // poll ending late never removes a newer poll for the same order.
        queryTimers.remove(appOrderNo, timer);
        timer.cancel();
    }
}
