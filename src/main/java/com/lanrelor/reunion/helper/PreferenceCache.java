/*
 * Stores app values in one private SharedPreferences file that all static methods share. Strings
 * may be stored under a plain or an MD5-hashed key, and as a plain or a DES-encrypted value. Until
 * init succeeds, reads return the caller's default and writes are dropped. When getString finds a
 * plain key or a plain value, it rewrites the entry in hashed, encrypted form.
 */
package com.lanrelor.reunion.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存工具类
 */
public class PreferenceCache {
	private static String PREFS_NAME = "GAIAPublisherSDK";
	private static SharedPreferences prefs;

	/**
	 * Only the first non-null context creates prefs; later calls keep the existing instance.
	 */
	public static void init(Context context){
		if(context == null){
			return;
		}
		try {
			if(prefs == null){
				prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
			}
		}catch(Exception e){
			ReunionLog.printStackTrace(e);
		}
	}

	private static String buildKey(String item){
		String build = "";
		AppInfo pckConfig = AppInfoHelper.getAppInfo();
		// Without an AppInfo, the raw item name is used as the key.
		if(pckConfig == null) {
			ReunionLog.error("pckConfig is null !");
			build = item;
		}else{
			build = String .format("", pckConfig.getAppId(), pckConfig.getChannelId(), pckConfig.getPackageName(), item);
		}
		return build;
	}

	private static String hashKey(String key){
		return Md5Helper.md5(key);
	}

	public static int getInt(String item) {
		return getIntWithDefault(item, 0);
	}

	public static int getIntWithDefault(String item, int defaultValue) {
		String key = buildKey(item);
		// Integer reads use the built key directly, without the hashed-key lookup or migration
		// that getString performs.
		return isReady() ? prefs.getInt(key, defaultValue) : defaultValue;
	}

	/**
	 * 迁移缓存信息
	 *
	 * @param rehashKey 是否重新进行key的加密
	 * @param encryptValue 是否需对value进行加密
	 * @param key 原缓存key
	 * @param value 原缓存value
	 */
	private static void migrate(boolean rehashKey, boolean encryptValue, String key, String value) {
		// The new entry is written before the plain key is removed, so the value is present at
		// every point. prefs.edit() here relies on the isReady check that getString makes before
		// calling.
		String putKey = rehashKey ? hashKey(key) : key;
		String putValue = value;
		// A plaintext value is wrapped in a JSON object holding a flag of 1 and the DES
		// ciphertext, the shape decryptValue unwraps. If building the JSON fails, the plaintext is
		// written as it is.
		if (encryptValue) {
			JSONObject cacheObject = new JSONObject();
			try {
				cacheObject.put("", 1);
				cacheObject.put("", DesCipher.encrypt(value));
				putValue = cacheObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		putValue(putKey, putValue);
		if (rehashKey) {
			prefs.edit().remove(key).apply();
		}
	}

	/**
	 * Input that does not parse as JSON, or has a zero or missing flag, comes back unchanged;
	 * getString takes that as a sign the value is still plaintext.
	 */
	private static String decryptValue(String oriValue) {
		try {
			JSONObject cacheObject = new JSONObject(oriValue);
			if (cacheObject.optInt("") != 0) {
				oriValue = cacheObject.optString("");
				return DesCipher.decrypt(oriValue);
			}
			return oriValue;
		} catch (Exception e) {
			e.printStackTrace();
			return oriValue;
		}
	}

	public static String getString(String item, String defaultValue) {
		if (isReady()) {
			String originalKey = buildKey(item);
			String key = originalKey;

			// The plain key is tried first and the hashed key second; a key present under neither
			// returns the default.
			if (!prefs.contains(key)) {
				key = hashKey(key);
				if (!prefs.contains(key)) {
					return defaultValue;
				}
			}

			final String originalValue = prefs.getString(key, defaultValue);
			if (CommonUtil.isBlank(originalValue)) {
				return originalValue;
			}
			final String value = decryptValue(originalValue);
			if (!CommonUtil.isBlank(value)) {
				final boolean keyToBeReplaced = originalKey.equals(key);
				// Example: a value found under the plain key and still unencrypted sets both
				// flags, so migrate stores it encrypted under the hashed key and deletes the plain
				// entry. A hashed, encrypted entry sets neither flag, and nothing is written.
				final boolean valueToBeEncrypted = originalValue.equals(value);
				if (keyToBeReplaced || valueToBeEncrypted) {
					migrate(keyToBeReplaced, valueToBeEncrypted, key, value);
				}
			}
			return value;
		} else {
			return defaultValue;
		}
	}

	private static void putValue(String item, String value) {
		// Empty keys and blank values are ignored rather than stored.
		if (TextUtils.isEmpty(item)
				|| CommonUtil.isBlank(value)) {
			return;
		}
		if (isReady()) {
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putString(item, value);
			editor.apply();
		}
	}

	private static boolean isReady() {
		return prefs != null;
	}

}
