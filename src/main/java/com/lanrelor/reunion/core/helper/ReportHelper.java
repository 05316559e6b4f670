/*
 * Sends fire-and-forget reports to the server: device activation, game user registration data,
 * named events and purchase receipts. Each method wraps a function message in a RequestMessage and
 * passes it to RequestSender.send with a listener that logs the result. Exceptions thrown by send
 * are logged rather than rethrown. Only reportReceipt reports back to a caller's listener; when
 * its warnErrorFlag is 1 and the server accepts the receipt, it also tells the pay order listener
 * and the global callback that the CP order was replaced by the platform order.
 */
package com.lanrelor.reunion.core.helper;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.listener.RequestListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionOrderListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.message.EmptyParamsMsg;
import com.lanrelor.reunion.message.EventReportMessage;
import com.lanrelor.reunion.message.PurchaseVerifyMsg;
import com.lanrelor.reunion.message.RegistrationMsg;
import com.lanrelor.reunion.request.RequestMessage;
import com.lanrelor.reunion.request.RequestSender;
import com.lanrelor.reunion.request2.DeviceInfo;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {
	
	public static void reportDeviceActivate() {
		DeviceInfo baseMsg = BaseInfoHelper.getBaseMsg();
		// The report is skipped, with only a log line, when there is no base device info or
		// hasAnyId returns false.
		if(baseMsg == null || !baseMsg.hasAnyId()) {
			ReunionLog.error("reportDeviceActivate fail, baseMsg's deviceId is not exists!");
			return;
		}
		
		RequestMessage requestMsg = new RequestMessage();
		requestMsg.setFuncMsg(new EmptyParamsMsg());

		try {
			RequestSender.send(requestMsg, new RequestListener() {

				@Override
				public void onFail(int ret, String msg) {
					// Failures are only logged; nothing retries or notifies a caller.
					ReunionLog.error(String.format("reunion reportDeviceActivate fail, ret : %d, message : %s", ret, msg));
				}

				@Override
				public void onFinish() {
				}

				@Override
				public void onSuccess(IResponse response) {
					ReunionLog.info(String.format("reunion reportDeviceActivate success !"));
				}
			});
		} catch (Exception e) {
			ReunionLog.printStackTrace(e);
		}

	}
	
	public static void reportGameUserInfo(int cpUserId, String transferOpenId, int isRegister, long gameLastLoginTime, long gameRegisterTime) {
		RequestMessage requestMsg = new RequestMessage();
		// The app's apcId is read at call time and sent with the CP's user data and the two
		// timestamps.
		requestMsg.setFuncMsg(new RegistrationMsg(AppInfoHelper.getAppInfo().getApcId(), 
				cpUserId, 
				transferOpenId, 
				isRegister, 
				gameLastLoginTime, 
				gameRegisterTime));

		try {
			RequestSender.send(requestMsg, new RequestListener() {

				@Override
				public void onFail(int ret, String msg) {
					ReunionLog.error(String.format("reunion reportGameUserInfo fail, ret : %d, message : %s", ret, msg));
				}

				@Override
				public void onFinish() {
				}

				@Override
				public void onSuccess(IResponse response) {
					ReunionLog.info(String.format("reunion reportGameUserInfo success !"));
				}
			});
		} catch (Exception e) {
			ReunionLog.printStackTrace(e);
		}
	}
	
	public static void reportEvent(final String eventName, long eventTime, String eventDetail) {
		RequestMessage requestMsg = new RequestMessage();
		requestMsg.setFuncMsg(new EventReportMessage(eventName, 
				eventTime, 
				eventDetail));

		try {
			RequestSender.send(requestMsg, new RequestListener() {

				@Override
				public void onFail(int ret, String msg) {
					// eventName is final so these callbacks can include it in their log lines.
					ReunionLog.error(String.format("reunion reportEvent fail, eventName : %s, ret : %d, message : %s", eventName, ret, msg));
				}

				@Override
				public void onFinish() {
				}

				@Override
				public void onSuccess(IResponse response) {
					ReunionLog.info(String.format("reunion reportEvent success, eventName : %s", eventName));
				}
			});
		} catch (Exception e) {
			ReunionLog.printStackTrace(e);
		}
	}
 
	/**
	 * 通知cp订单已经被替换
	 * @param cpOrderNo
	 * @param replaceOrderNo
	 */
	private static void noticeCpReplaceOrder(String cpOrderNo, String replaceOrderNo) {
		// With no registered order listener, neither that listener nor the global callback is told
		// of the replacement.
		ReunionOrderListener reunionOrderListener = ReunionSDK.getPayOrderListener();
		if(reunionOrderListener == null) {
			ReunionLog.error("noticeCpReplaceOrder fail, reunionOrderListener is not exists! ");
			return;
		}
		JSONObject replaceResultMsg = new JSONObject();
		try {
			// When onReplaceOrder runs, the object holds only platformOrderNo; cpOrderNo is put
			// into the same object afterwards, so the global callback gets both, for example
			// {"platformOrderNo":"P1","cpOrderNo":"C1"}.
			replaceResultMsg.put("platformOrderNo", replaceOrderNo);
		} catch (JSONException e) {
			ReunionLog.printStackTrace(e);
		}
		
		reunionOrderListener.onReplaceOrder(cpOrderNo, replaceResultMsg);

		try{
			replaceResultMsg.put("cpOrderNo", cpOrderNo);
		}catch (JSONException e){
			ReunionLog.printStackTrace(e);
		}

		CallbackHolder.callback.onComplete(ResultCode2.GET_REUNION_ORDER.getCode(),replaceResultMsg.toString());
	}

	public static void reportEventWithCurrentTime(final String eventName, String eventDetail) {

		// System.currentTimeMillis gives milliseconds since the epoch as the event time.
		reportEvent(eventName, System.currentTimeMillis(), eventDetail);
	}
	
	public static void reportReceipt(final ReunionListener listener, final String pno, String receipt, String originalReceipt, final int warnErrorFlag, final String cpOrderNo) {
		// If pno or receipt is blank by CommonUtil.isAnyBlank, the method returns without calling
		// the listener at all.
		if(CommonUtil.isAnyBlank(pno, receipt)) {
			ReunionLog.error(String.format("reunion reportReceipt fail, platformOrderNo or purchaseData can not be blank!"));
			return;
		}
		
		RequestMessage requestMsg = new RequestMessage();
		requestMsg.setFuncMsg(new PurchaseVerifyMsg(pno, 
				receipt, 
				originalReceipt));

		try {
			RequestSender.send(requestMsg, new RequestListener() {

				@Override
				public void onFail(int ret, String msg) {
					String verifyFailInfo = String.format("reunion reportReceipt fail, ret : %d, message : %s", ret, msg);
					ReunionLog.error(verifyFailInfo);
					// The listener receives the same formatted text that is logged, including the
					// server's ret and message.
					listener.onFailed(verifyFailInfo);
				}

				@Override
				public void onFinish() {
				}

				@Override
				public void onSuccess(IResponse response) {
					ReunionLog.info(String.format("reunion reportReceipt success !"));
					listener.onSuccess();
					// Only a warnErrorFlag of exactly 1 triggers the replacement notice, and only
					// after listener.onSuccess has run; here pno is passed as the replacing order
					// number.
					if(warnErrorFlag == 1) {
						noticeCpReplaceOrder(cpOrderNo, pno);
					}
				}
			});
		} catch (Exception e) {
			// If send throws here, the listener is told of the failure.
			ReunionLog.printStackTrace(e);
			listener.onFailed(String.format("reunion reportReceipt fail, exception : %s", e.getMessage()));
		}
	}
}
