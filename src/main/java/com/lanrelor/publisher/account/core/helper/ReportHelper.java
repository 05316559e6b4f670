package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据采集上报工具类
 */
public class ReportHelper {
	
	/**
	 * 上报是否同意协议
	 * @param eventName 事件名称
	 * @param isAgree 是否同意协议
	 */
	public static void reportAgreementNext(String eventName, int isAgree) {
		
		JSONObject params = new JSONObject();
		
		try {
			// 是否同意协议
			params.put("IsAgree", isAgree);
		} catch (JSONException e) {
			// A failed put is only logged. The event is still sent with whatever keys were added
			// before the failure.
			PublishLog.printStackTrace(e);
		}
		
		reportEvent(eventName, params);
	}
	
	
	/**
	 * 上报提交失败事件
	 * @param eventName 事件名称
	 * @param failReasonType 失败原因类型
	 * @param failReason 失败原因
	 */
	public static void reportCommitFail(String eventName, int failReasonType, String failReason) {
		
		JSONObject params = new JSONObject();
		
		// A null failReason leaves the FailReason key out, because putting a null value removes
		// the key instead of storing it.
		try {
			
			// 失败原因类型
			params.put("FailReasonType", failReasonType);
			
			// 失败原因
			params.put("FailReason", failReason);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent(eventName, params);
	}
	
	
	/**
	 * 上报确认支付方式
	 * @param infullType 充值中心支付方式
	 */
	public static void reportInfullConfirm(int infullType) {
		JSONObject params = new JSONObject();
		try {
			params.put("infullType", infullType);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		reportEvent("InfullConfirm", params);
	}

	/**
	 * 上传通用事件
	 * @param eventName 自定义事件名称
	 */
	public static void reportEvent(String eventName) {
		// Sends an object that holds only the "eventName" key.
		reportEvent(eventName, null);
	}
	
	/**
	 * 上传通用事件
	 * @param eventName 自定义事件名称
	 * @param params 自定义事件参数
	 */
	public static void reportEvent(String eventName, JSONObject params) {
		
		// A blank name drops the event with only a log line, and nothing is sent.
		if (CommonUtil.isBlank(eventName)) {
			PublishLog.error("reportEvent fail, eventName can not be null!");
			return;
		}
		
		if (params == null) {
			params = new JSONObject();
		}
		
		try {
			// This writes into the caller's object, so a params object passed in holds the
			// "eventName" key afterwards, and any "eventName" value it already had is replaced.
			params.put("eventName", eventName);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		// Each event reaches the sink as one flat object: the fixed keys of the calling helper
		// plus "eventName".
		OrionEventHelper.reportEventCustom(params);
	}
	
	
	/**
	 * 上报游戏登录失败
	 * @param loginType 登录类型
	 * @param failReasonType 失败原因类型
	 * @param failReason 失败原因
	 */
	public static void reportGameLoginFail(int loginType, int failReasonType, String failReason) {
		
		JSONObject params = new JSONObject();
		
		// A null failReason leaves the FailReason key out of this event.
		try {
			
			// 登录类型
			params.put("LoginType", loginType);
			
			// 失败原因类型
			params.put("FailReasonType", failReasonType);
			
			// 失败原因
			params.put("FailReason", failReason);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		// The event name is fixed here, unlike the helpers that take eventName from the caller.
		reportEvent("GameLoginFail", params);
	}
	
	
	/**
	 * 上报游戏登录成功
	 * @param loginType 登录类型
	 * @param hasMobile 是否绑定手机号
	 */
	public static void reportGameLoginSuccess(int loginType, int hasMobile) {
		
		JSONObject params = new JSONObject();
		
		try {
			// 登录类型
			params.put("LoginType", loginType);
			// 是否绑定手机号
			params.put("HasMobile", hasMobile);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent("GameLoginSuccess", params);
	}
	
	
	/**
	 * 上报获取验证码失败
	 * @param eventName 事件名称
	 * @param isFirst 是否第一次
	 * @param failReasonType 失败原因类型
	 * @param failReason 失败原因
	 */
	public static void reportGetVcodeFail(String eventName, int isFirst, int failReasonType, String failReason) {
		
		JSONObject params = new JSONObject();
		
		// A null failReason leaves the FailReason key out of this event.
		try {
			
			// 是否第一次
			params.put("IsFirst", isFirst);
			
			// 失败原因类型
			params.put("FailReasonType", failReasonType);
			
			// 失败原因
			params.put("FailReason", failReason);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent(eventName, params);
	}
	
	
	/**
	 * 上报获取验证码成功
	 * @param eventName 事件名称
	 * @param isFirst 是否第一次
	 */
	public static void reportGetVcodeSuccess(String eventName, int isFirst) {
		
		JSONObject params = new JSONObject();
		
		try {
			
			// 是否第一次
			params.put("IsFirst", isFirst);
			
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent(eventName, params);
	}
	
	
	/**
	 * 上报登录点击
	 * @param loginType 登录方式
	 * @param currentPage 当前所在页面
	 */
	public static void reportLoginClick(int loginType, int currentPage) {
		
		JSONObject params = new JSONObject();
		
		try {
			
			// 登录方式
			params.put("LoginType", loginType);
			
			// 当前所在页面
			params.put("CurrentPage", currentPage);
			
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent("LoginClick", params);
	}
	
	
	/**
	 * 上报登录失败
	 * @param loginType 登录方式
	 * @param currentPage 当前所在页面
	 * @param failReasonType 失败原因类型
	 * @param failReason 失败原因
	 */
	public static void reportLoginFail(int loginType, int currentPage, int failReasonType, String failReason) {
		
		JSONObject params = new JSONObject();
		
		// A null failReason leaves the FailReason key out of this event.
		try {
			
			// 登录类型
			params.put("LoginType", loginType);
			
			// 当前所在页面
			params.put("CurrentPage", currentPage);
			
			// 失败原因类型
			params.put("FailReasonType", failReasonType);
			
			// 失败原因
			params.put("FailReason", failReason);
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent("LoginFail", params);
	}
	
	
	/**
	 * 上报登录成功
	 * @param loginType 登录方式
	 * @param regType 注册方式
	 * @param authType 认证方式
	 * @param currentPage 当前所在页面
	 * @param hasMobile 是否绑定手机
	 */
	public static void reportLoginSuccess(int loginType, int regType, int authType, int currentPage, int hasMobile) {
		
		JSONObject params = new JSONObject();
		
		try {
			
			// 登录类型
			params.put("LoginType", loginType);
			
			// 注册类型
			params.put("RegType", regType);
			
			// 认证类型
			params.put("AuthType", authType);
			
			// 当前所在页面
			params.put("CurrentPage", currentPage);
			
			// 是否绑定手机
			params.put("HasMobile", hasMobile);
			
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent("LoginSuccess", params);
	}
	
	
	/**
	 * 上报页面关闭事件
	 * @param eventName 事件名称
	 * @param closeType 关闭类型
	 */
	public static void reportPageClose(String eventName, int closeType) {
		
		JSONObject params = new JSONObject();
		
		try {
			
			// 关闭类型
			params.put("CloseType", closeType);
			
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent(eventName, params);
	}
	
	
	/**
	 * 上报隐私政策勾选事件
	 * @param isChecked 是否勾选
	 * @param currentPage 当前所在页面
	 */
	public static void reportPrivacyCheck(int isChecked, int currentPage) {
		
		JSONObject params = new JSONObject();
		
		try {
			
			// 是否勾选
			params.put("IsChecked", isChecked);
			
			// 当前所在页面
			params.put("CurrentPage", currentPage);
			
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}
		
		reportEvent("PrivacyCheckClick", params);
	}
}
