/*
 * Runs the real-name identity check and keeps the request's parameters in static fields that are
 * read back through getters. verifyRealName first answers at once from cached user data if the
 * logged-in user is already verified. Otherwise it records the start way and, for ID_INFO_CHECK
 * only, the name and ID number, then hands off to the user adapter. Each outcome is relayed both
 * to the caller's listener and to CallbackHolder.callback. getCacheRealNameInfo triggers the
 * adapter and returns whatever refreshCacheRealNameInfo last stored.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.callback2.CallbackHolder;
import com.lanrelor.reunion.callback2.ResultCode2;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.reunion.core.bean.cache.UserAuthInfo;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.RealNameStartWay;
import com.lanrelor.reunion.core.listener.ReunionVerifyIdentityListener;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @doc 获取用户开启认证的相关参数并保存
 */
public class RealNameVerifyHelper {

	/**
	 * 开始实名认证方式
	 */
	private static RealNameStartWay startWay;
	/**
	 * 开始实名认证时额外信息
	 */
	private static JSONObject extraInfo;

	/**
	 * Null until refreshCacheRealNameInfo is called.
	 */
	private static RealNameInfo cacheRealNameInfo;

	public static RealNameInfo getCacheRealNameInfo() {

		// The returned value is the field as it stands once callFunction returns; it changes only
		// if refreshCacheRealNameInfo ran in the meantime.
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null, FuncType.CHECK_CACHE_REAL_NAME_INFO);
		return cacheRealNameInfo;
	}

	public static void verifyRealName(final Activity activity,final ReunionVerifyIdentityListener listener,RealNameStartWay startWay,String realName,String idCardNo) {
		// handleAlreadyVerified returns false after it has already reported success, so no adapter
		// call is made.
		if(!handleAlreadyVerified(activity, listener)){
			return ;
		}

		// Recorded before the adapter call so that getExtraInfo and getRealNameStartWay reflect
		// this request while it runs.
		recordExtraInfo(startWay, realName, idCardNo);

		try {
			ReunionSDK.getAdapterFactory().adtUser().verifyRealNameInfo(activity,new ReunionVerifyIdentityListener() {
				
				@Override
				public void onUnsupported() {
					listener.onUnsupported();
					CallbackHolder.callback.onComplete(ResultCode2.VERIFY_IDENTITY_UNSUPPORTED.getCode());
				}
				
				@Override
				public void onSuccess(JSONObject result) {
					
					// Marks the cached user as verified; optInt gives 0 for a missing adultFlag or
					// age.
					UserAuthHelper.updateIdentityInfo(result.optInt("adultFlag"), result.optInt("age"));
					listener.onSuccess(result);
					
					CallbackHolder.callback.onComplete(ResultCode2.VERIFY_IDENTITY_SUCCESS.getCode(),result.toString());
				}
				
				@Override
				public void onFailed(String msg) {
					listener.onFailed(msg);

					// The failure text is wrapped as {"errorMsg": msg} for the global callback.
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("errorMsg", msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
					CallbackHolder.callback.onComplete(ResultCode2.VERIFY_IDENTITY_FAIL.getCode(),jsonObject.toString());
				}
			});
		} catch (Exception e) {
			ReunionLog.printStackTrace(e);
			// If starting the adapter throws, both the listener and the global callback receive
			// the localized rn_msg_error_open_failed string.
			listener.onFailed(activity.getResources().getString(RViewHelper.getStringIdByName("rn_msg_error_open_failed")));
			
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("errorMsg", activity.
						getResources().getString(RViewHelper.
								getStringIdByName("rn_msg_error_open_failed")));
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			CallbackHolder.callback.onComplete(ResultCode2.VERIFY_IDENTITY_FAIL.getCode(),jsonObject.toString());

		}
		
	}
	
	private static void recordExtraInfo(RealNameStartWay startWay,
			String realName, String idCardNo) {
		RealNameVerifyHelper.startWay = startWay;

		// Replaced on every call, so the name and ID number from an earlier ID_INFO_CHECK do not
		// carry over to another start way, which gets an empty object.
		extraInfo = new JSONObject();

		if( RealNameStartWay.ID_INFO_CHECK != startWay ) {
			return;
		}

		try {
			extraInfo.put("realName", realName);
			extraInfo.put("idCardNo", idCardNo);
		} catch (JSONException e) {
			ReunionLog.printStackTrace(e);
		}
	}

	private static boolean handleAlreadyVerified(final Activity activity, final ReunionVerifyIdentityListener listener) {
		UserAuthInfo userAuthInfo = UserAuthHelper.getUserAuthInfo();

		// A missing login or an identityFlag of 0 means verification must go ahead.
		if( userAuthInfo == null ||
		    userAuthInfo.getIdentityFlag() == 0 ) return true;

		/**
		 * adultFlag 成年标识
		 * age 当前年龄
		 */
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("adultFlag", userAuthInfo.getAdultFlag());
			jsonObject.put("age", userAuthInfo.getAge());
		} catch (JSONException e) {
			ReunionLog.printStackTrace(e);
		}
		// An already verified user gets success straight from the cache, for example
		// {"adultFlag":1,"age":20}.
		listener.onSuccess(jsonObject);
		CallbackHolder.callback.onComplete(ResultCode2.VERIFY_IDENTITY_SUCCESS.getCode(),jsonObject.toString());
		return false;
	}

	public static JSONObject getExtraInfo() {
		return extraInfo;
	}

	public static RealNameStartWay getRealNameStartWay() {
		return startWay;
	}

	public static void refreshCacheRealNameInfo(RealNameInfo realNameInfo) {
		cacheRealNameInfo =  realNameInfo;
	}
}
