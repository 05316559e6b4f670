/*
 * Wraps one named SharedPreferences file, offering typed reads with defaults and writes of single
 * values or batches. When the name is blank the constructor leaves the wrapper unbound; in that
 * state contains reports false and remove does nothing. Writes build an Editor and map each value
 * to the typed put that matches its runtime class. They then commit in the background with apply,
 * so a batch update lands as a single edit.
 */
package com.evlato.sdk.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlato.sdk.core.utils.StringHelper;

import java.util.Map;
import java.util.Set;

/**
 * 封装SharedPreferences.
 */
public class SharedPref {
    private SharedPreferences mSharedPreferences;

    /**
     * 初始化SharedPreferences对象.
     *
     * @param context 上下文环境
     * @param name    SharedPreferences名称
     * @param mode    SharedPreferences模式
     */
    public SharedPref(Context context, String name, int mode) {
        if (StringHelper.isRealEmpty(name)) {
            return;
        }

        // Negative modes are clamped to 0, the value of Context.MODE_PRIVATE.
        if (mode < 0) {
            mode = 0;
        }
        mSharedPreferences = context.getSharedPreferences(name, mode);
    }

    /**
     * 检查SharedPreferences对象是否不为null.
     *
     * @return 是否不为null
     */
    private boolean checkSharedPreferences() {
        return mSharedPreferences != null;
    }

    /**
     * 一对键值对更新到editor.
     *
     * @param editor SharedPreferences编辑器
     * @param key    键
     * @param value  值
     */
    private void updateSharedPreferencesEditor(SharedPreferences.Editor editor, String key, Object value) {
        // On an Android editor, putString with a null value acts like remove for that key.
        if (value == null) {
            editor.putString(key, null);
            return;
        }

        // Values of any other class, such as Double or a List, match no branch and are left out of
        // the edit without notice.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        }
    }

    /**
     * 检查是否包含指定key.
     *
     * @param key 键
     * @return 是否包含
     */
    public boolean contains(String key) {
        return checkSharedPreferences() && mSharedPreferences.contains(key);
    }

    /**
     * 通过key获取value的boolean值.
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 指定的boolean值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // A blank key short-circuits to the default without reading storage.
        if (StringHelper.isRealEmpty(key)) {
            return defaultValue;
        }

        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 通过key获取value的int值.
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 指定的int值
     */
    public int getValueAsInt(String key, int defaultValue) {
        if (StringHelper.isRealEmpty(key)) {
            return defaultValue;
        }

        return mSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 通过key获取对应字符串.
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 指定的字符串值
     */
    public String getValueAsString(String key, String defaultValue) {
        if (StringHelper.isRealEmpty(key)) {
            return defaultValue;
        }

        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * 移除key对应的value.
     *
     * @param key 键
     */
    public void remove(String key) {
        // Removal runs only for an existing key, so an unbound wrapper or a missing key does
        // nothing.
        if (contains(key)) {
            mSharedPreferences.edit().remove(key).apply();
        }
    }

    /**
     * 更新键值对.
     *
     * @param key   键
     * @param value 值
     */
    public void update(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        updateSharedPreferencesEditor(editor, key, value);
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }

    /**
     * 批量更新map.
     *
     * @param map 键值对集合
     */
    public void update(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return;
        }

        // Using one editor for the whole map makes all entries visible together after a single
        // apply.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : map.keySet()) {
            updateSharedPreferencesEditor(editor, key, map.get(key));
        }
        editor.apply();
    }
}
