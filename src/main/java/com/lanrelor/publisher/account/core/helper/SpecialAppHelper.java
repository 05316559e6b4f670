/*
 * Works out two flags from config content read through ConfigHelper and caches each one behind its
 * own init flag. ifSpecialSubChannel compares the package's secondary channel id, as a string,
 * with the "specialSubChannel" value. needSpecialStyle checks whether the package's app id appears
 * in the "appIds" array of the "specialStyle" JSON. Once a flag has been determined, later calls
 * return the cached value without reading config again.
 */
package com.lanrelor.publisher.account.core.helper;

import android.content.Context;

import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.ConfigHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 针对某些特定应用的处理工具类
 */
public class SpecialAppHelper {

	/**
	 * 副渠道是否为特殊渠道
	 */
	private static boolean mIfSpecialSubChannel;

	/**
	 * 应用是否需要特殊处理
	 */
	private static boolean mNeedSpecialStyle;

	/**
	 * 是否读过副渠道信息
	 */
	private static boolean mHasInitSpecialSubChannel;

	/**
	 * 是否读过需特殊处理的appId信息
	 */
	private static boolean mHasInitNeedSpecialStyle;

	/**
	 * 获取副渠道是否为特殊渠道
	 */
	public static boolean ifSpecialSubChannel(Context context) {

		// Cached after the first call, so later config changes are not picked up.
		if (mHasInitSpecialSubChannel) {
			return mIfSpecialSubChannel;
		}

		String specialSubChannelInfo = ConfigHelper.getConfigContent(context, "specialSubChannel", false);

		// Missing config leaves the flag at its default false and caches that result.
		if (CommonUtil.isBlank(specialSubChannelInfo)) {
			PublishLog.error("specialSubChannelInfo is not exist !");

			mHasInitSpecialSubChannel = true;

			return mIfSpecialSubChannel;
		}

		// 副渠道与配置文件中的特殊渠道比对
		mIfSpecialSubChannel = String.valueOf(AppInfoHelper.getAppPckConfig().getSecondaryChannelId()).equals(
				specialSubChannelInfo);

		mHasInitSpecialSubChannel = true;

		return mIfSpecialSubChannel;
	}

	/**
	 * 获取该应用是否需要特殊处理
	 */
	public static boolean needSpecialStyle(Context context) {

		if (mHasInitNeedSpecialStyle) {
			return mNeedSpecialStyle;
		}

		String specialStyleInfo = ConfigHelper.getConfigContent(context, "specialStyle", true);

		// A blank config caches false in the same way as the sub-channel check.
		if (CommonUtil.isBlank(specialStyleInfo)) {
			PublishLog.error("specialStyleInfo is not exist !");

			mHasInitNeedSpecialStyle = true;

			return mNeedSpecialStyle;
		}

		try {

			JSONObject specialStyleJSONObject = new JSONObject(specialStyleInfo);

			// With org.json this throws JSONException if "appIds" is absent or is not an array.
			JSONArray appIdJSONArray = specialStyleJSONObject.getJSONArray("appIds");

			if(appIdJSONArray == null || appIdJSONArray.length() == 0) {
                mHasInitNeedSpecialStyle = true;

                return mNeedSpecialStyle;
            }
			// Exact string match against the app id; the first match sets the flag and stops the
			// loop.
			for (int i = 0; i < appIdJSONArray.length(); i++) {

				String appId = appIdJSONArray.getString(i);

				if (appId.equals(AppInfoHelper.getAppPckConfig().getAppId())) {
					mNeedSpecialStyle = true;
					break;
				}
			}
			mHasInitNeedSpecialStyle = true;

			return mNeedSpecialStyle;
		} catch (JSONException e) {
			PublishLog.printStackTrace(e);
		}

		// Reached only on a JSONException, which leaves the init flag unset, so the next call
		// parses the config again; the returned value is still false here.
		return mNeedSpecialStyle;
	}
}
