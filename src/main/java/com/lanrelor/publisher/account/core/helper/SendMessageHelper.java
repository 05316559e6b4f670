/*
 * Sends SMS verification codes through LogicHelper requests and keeps a 60-second resend countdown
 * for each phone number (or user name) and verify type. sendMessage picks the login or normal
 * request from the VerifyType's message type. A successful response stores the send time in the
 * shared static map, then notifies the listener; a failure only passes the server content to
 * onFail. getCountdown reads that record to work out the seconds left, and resetCountdown deletes
 * it so a new code can be requested at once.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.listener.SendMessageListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.SendLoginVCodeMsg;
import com.lanrelor.publisher.account.logic.func.SendNormalVCodeMsg;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 短信验证码发送工具类
 * <p>
 * 实现获取验证码倒计时
 */
public class SendMessageHelper {

	/**
	 * Shared by all callers and keyed by getMsgInfoKey; entries are added only after a successful
	 * send and removed only by resetCountdown, so an expired entry stays and simply yields a
	 * countdown of 0.
	 */
	private static Map<String, MessageInfo> currentMsgInfoMap = new HashMap<String, SendMessageHelper.MessageInfo>();

	/**
	 * 获取apcId
	 * 
	 * @return apcId，默认为0
	 */
	private static int getApcId() {

		AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();

		// 无配置时使用默认apcId
		if (appPckConfig == null) {
			return 0;
		}

		return appPckConfig.getApcId();
	}

	/**
	 * 获取发送短信后剩余的倒计时秒数
	 * @param mobile 目标手机号
	 * @param verifyType 验证类型
	 * @return >0 - 剩余秒数
	 * 		   =0 - 无指定的mobile或verifyType记录，或倒计时已结束
	 */
	public static int getCountdown(String mobile, int verifyType) {
		
		String key = getMsgInfoKey(mobile, verifyType);
		
		MessageInfo msgInfo = currentMsgInfoMap.get(key);
		
		if (msgInfo == null) {
			return 0;
		}
		
		// A record with no mobile, no send time or verify type 0 counts as no record.
		if (CommonUtil.isBlank(msgInfo.getLastSendMobile()) || 
				msgInfo.getLastSendDate() == null || msgInfo.getLastVerifyType() == 0) {
			return 0;
		}
		
		// The record's own fields must match the query as well as the key, otherwise no countdown
		// is reported.
		if (!msgInfo.getLastSendMobile().equals(mobile) || msgInfo.getLastVerifyType() != verifyType) {
			
			return 0;
		}
		
		long nowTime = new Date().getTime();
		long lastSendDate = msgInfo.getLastSendDate().getTime();
		
		// Whole seconds elapsed are truncated, e.g. a send 15.7 s ago gives 15700 / 1000 = 15 and
		// a countdown of 60 - 15 = 45.
		int countDown = 60 - (int)((nowTime - lastSendDate) / 1000); 
		
		// After more than 60 seconds the difference goes negative and is clamped to 0; exactly 60
		// seconds already gives 0.
		if (countDown < 0) {
			return 0;
		}
		
		return countDown;
	}

	/**
	 * 获取json格式的扩展信息
	 * 
	 * @param mobile
	 *            目前手机号
	 * @param verifyType
	 *            获取短信验证码类型
	 * @see VerifyType
	 * @return 保存的扩展信息
	 */
	@Deprecated
	public static JSONObject getMsgExtraInfo(String mobile, int verifyType) {

		String key = getMsgInfoKey(mobile, verifyType);

		MessageInfo msgInfo = currentMsgInfoMap.get(key);

		if (msgInfo == null) {
			return null;
		}

		return msgInfo.getExtraInfo();
	}

	/**
	 * 获取短信记录的key
	 * 
	 * @param mobile
	 *            手机号
	 * @param verifyType
	 *            获取短信验证码类型
	 * @see VerifyType
	 * @return 用于查找短信记录的key
	 */
	private static String getMsgInfoKey(String mobile, int verifyType) {
		// Plain concatenation of the identifier and the type, e.g. "abc" and 12 give "abc12"; a
		// null mobile is formatted as "null".
		return String.format("%s%d", mobile, verifyType);
	}

	/**
	 * 保存json类型的扩展信息
	 * @param mobile 手机号
	 * @param verifyType 获取短信验证码类型
	 * @param extraInfo json类型的扩展信息
	 */
	@Deprecated
	private static void initMsgExtraInfo(String mobile, int verifyType, JSONObject extraInfo) {

		if (extraInfo == null) {
			PublishLog.error(String.format("initMsgExtraInfo fail, extraInfo can not be null, "
					+ "mobile : %s, verifyType : %d", mobile, verifyType));
		}

		String key = getMsgInfoKey(mobile, verifyType);

		// Extra info can only be attached to a record that a successful send has already created.
		MessageInfo msgInfo = currentMsgInfoMap.get(key);

		if (msgInfo == null) {
			PublishLog.error(String.format("initMsgExtraInfo fail, msgInfo is not exists, "
					+ "mobile : %s, verifyType : %d, extraInfo : %s", mobile, verifyType, extraInfo.toString()));
			return;
		}

		msgInfo.setExtraInfo(extraInfo);
	}

	/**
	 * 保存短信记录
	 * 
	 * @param mobile
	 *            手机号
	 * @param verifyType
	 *            获取短信验证码类型
	 */
	private static void initMsgInfo(String mobile, int verifyType) {

		// Each successful send replaces any earlier record for the same key, restarting the 60
		// seconds and dropping any extra info stored on the old record.
		MessageInfo msgInfo = new MessageInfo(mobile, new Date(), verifyType);

		String key = getMsgInfoKey(mobile, verifyType);

		currentMsgInfoMap.put(key, msgInfo);
	}
	
	/**
	 * 将指定手机号上的验证码记录删除
	 * @param mobile 手机号
	 * @param verifyType 验证类型
	 */
	public static void resetCountdown(String mobile, int verifyType) {
		
		String key = getMsgInfoKey(mobile, verifyType);
		
		MessageInfo msgInfo = currentMsgInfoMap.get(key);
		
		if (msgInfo == null) {
			return;
		}
		
		if (CommonUtil.isBlank(msgInfo.getLastSendMobile()) || 
				msgInfo.getLastSendDate() == null || msgInfo.getLastVerifyType() == 0) {
			return;
		}
		
		if (!msgInfo.getLastSendMobile().equals(mobile) || msgInfo.getLastVerifyType() != verifyType) {
			
			return;
		}
		
		// Removes the record even if its countdown is still running, so getCountdown returns 0
		// straight away.
		currentMsgInfoMap.remove(key);
	}

	/**
	 * 发送登陆验证码
	 * 
	 * @param verifyType
	 *            验证类型
	 * @param sendMobile
	 *            验证码接收手机号
	 * @param sendMessageListener
	 *            发送短信监听器
	 */
	private static void sendLoginVCode(final int verifyType, final String sendMobile,
			final SendMessageListener sendMessageListener) {

		RequestMsg requestMsg = new RequestMsg();
		// The apcId comes from the package config, or 0 when there is none.
		requestMsg.setFuncMsg(new SendLoginVCodeMsg(verifyType, sendMobile, getApcId()));

		LogicHelper.handle(requestMsg, new RequestListener() {

			@Override
			public void onSuccess(IResponse response) {
				// The record is saved before the listener runs, so a listener that calls
				// getCountdown already sees the new 60 seconds.
				initMsgInfo(sendMobile, verifyType);
				sendMessageListener.onSuccess();
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onFail(int statusCode, String content) {
				sendMessageListener.onFail(content);
			}
		});
	}

	/**
	 * 发送短信
	 * 
	 * @param verifyType
	 *            验证类型
	 * @param sendMobile
	 *            验证码接收手机号
	 * @param userName
	 *            用户名
	 * @param sendMessageListener
	 *            发送短信监听器
	 * @see VerifyType
	 */
	public static void sendMessage(int verifyType, String sendMobile, String userName,
			SendMessageListener sendMessageListener) {
		
		int msgType = VerifyType.typeOf(verifyType).getMsgType();
		
		// 2 - 普通验证码，6 - 登录验证码
		if (2 == msgType) {
			sendNormalVCode(verifyType, sendMobile, userName, sendMessageListener);
		} else if (6 == msgType) {
			// Any other message type sends no request, and the listener is never called.
			sendLoginVCode(verifyType, sendMobile, sendMessageListener);
		}
	}

	/**
	 * 发送普通验证码
	 * 
	 * @param verifyType
	 *            验证类型
	 * @param sendMobile
	 *            接收验证码的手机号
	 * @param userName
	 *            用户名
	 * @param sendMessageListener
	 *            发送短信监听器
	 */
	private static void sendNormalVCode(final int verifyType, final String sendMobile, final String userName,
			final SendMessageListener sendMessageListener) {

		RequestMsg requestMsg = new RequestMsg();
		requestMsg.setFuncMsg(new SendNormalVCodeMsg(verifyType, sendMobile, userName, getApcId()));

		LogicHelper.handle(requestMsg, new RequestListener() {

			@Override
			public void onSuccess(IResponse response) {
				// With a blank mobile the countdown is keyed by the user name, so callers must
				// pass the user name to getCountdown and resetCountdown in that case.
				if (!CommonUtil.isBlank(sendMobile)) {
					initMsgInfo(sendMobile, verifyType);
				} else {
					initMsgInfo(userName, verifyType);
				}
				sendMessageListener.onSuccess();
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onFail(int statusCode, final String content) {
				sendMessageListener.onFail(content);
			}
		});

	}

	/**
	 * 短信信息
	 */
	private static class MessageInfo {

		/**
		 * json类型的扩展信息
		 */
		private JSONObject extraInfo;

		/**
		 * 最后一次发送验证码的手机号
		 */
		private String lastSendMobile;

		/**
		 * 最后一次发送验证码的时间
		 */
		private Date lastSendDate;

		/**
		 * 最后一次发送验证码的类型
		 * 
		 * @see VerifyType
		 */
		private int lastVerifyType;

		/**
		 * Extra info starts as null and is set only through setExtraInfo.
		 */
		public MessageInfo(String lastSendMobile, Date lastSendDate, int lastVerifyType) {
			this.lastSendMobile = lastSendMobile;
			this.lastSendDate = lastSendDate;
			this.lastVerifyType = lastVerifyType;
		}

		public JSONObject getExtraInfo() {
			return extraInfo;
		}

		public Date getLastSendDate() {
			return lastSendDate;
		}

		public String getLastSendMobile() {
			return lastSendMobile;
		}

		public int getLastVerifyType() {
			return lastVerifyType;
		}

		public void setExtraInfo(JSONObject extraInfo) {
			this.extraInfo = extraInfo;
		}

		public void setLastSendDate(Date lastSendDate) {
			this.lastSendDate = lastSendDate;
		}

		public void setLastSendMobile(String lastSendMobile) {
			this.lastSendMobile = lastSendMobile;
		}

		public void setLastVerifyType(int lastVerifyType) {
			this.lastVerifyType = lastVerifyType;
		}
	}
}
