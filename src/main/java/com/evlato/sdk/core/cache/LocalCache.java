/*
 * Keeps a process-wide, in-memory key/value store of arbitrary objects in a static
 * ConcurrentHashMap. The map is created lazily: getValue, put and remove call init on first use,
 * and init uses a volatile flag and a lock so only one map is ever created. The typed getters read
 * through getValue. They return the caller's default when the key is blank or absent, or when its
 * value has a different type, so a type mismatch never throws ClassCastException. Nothing is
 * persisted, and the contents last only as long as the process.
 */
package com.evlato.sdk.core.cache;

import com.evlato.sdk.core.utils.StringHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LocalCache {
    /**
     * Null until init runs. Each accessor either returns early on a blank key or calls init before
     * touching the map.
     */
    private static ConcurrentMap<String, Object> mLocalCacheMap = null;
    private final static Object mLock = new Object();
    /**
     * volatile, so a thread that sees true also sees the map that was assigned before the flag was
     * set inside the lock.
     */
    private static volatile boolean mLocalCacheInit = false;

    /**
     * 获取本地缓存的数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 键对应的缓存值
     */
    public static Object getValue(String key, Object defaultValue) {
        if (StringHelper.isRealEmpty(key)) {
            return defaultValue;
        }

        // 首次调用初始化
        if (!mLocalCacheInit) {
            init();
        }

        // A present key returns its stored value, and any other key returns the caller's default.
        if (mLocalCacheMap.containsKey(key)) {
            return mLocalCacheMap.get(key);
        }

        return defaultValue;
    }

    public static boolean getValueAsBoolean(String key, boolean defaultValue) {
        // The default is passed through getValue, so a missing key returns it unchanged. A stored
        // Integer 1 fails the instanceof check and also yields the default.
        Object rawValue = getValue(key, defaultValue);

        if (rawValue instanceof Boolean) {
            return (boolean) rawValue;
        }

        return defaultValue;
    }

    public static int getValueAsInt(String key, int defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value instanceof Integer) {
            return (int) value;
        }

        return defaultValue;
    }

    public static int[] getValueAsIntArray(String key, int[] defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value == null) {
            return defaultValue;
        }

        // Arrays are matched by component type. For example, storing new Integer[]{1} and then
        // asking for int[] returns defaultValue, because Integer[] is not int[].
        if (value.getClass().isArray()
                && value.getClass().getComponentType() == Integer.TYPE) {
            return (int[]) value;
        }

        return defaultValue;
    }

    public static long getValueAsLong(String key, long defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value instanceof Long) {
            return (long) value;
        }

        return defaultValue;
    }

    public static long[] getValueAsLongArray(String key, long[] defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value == null) {
            return defaultValue;
        }

        if (value.getClass().isArray()
                && value.getClass().getComponentType() == Long.TYPE) {
            return (long[]) value;
        }

        return defaultValue;
    }

    /**
     * Returns the stored boolean[] for the key, or the default when the value has any other type.
     */
    public static boolean[] getValueAsLongArray(String key, boolean[] defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value == null) {
            return defaultValue;
        }

        if (value.getClass().isArray()
                && value.getClass().getComponentType() == Boolean.TYPE) {
            return (boolean[]) value;
        }

        return defaultValue;
    }

    public static String getValueAsString(String key, String defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value instanceof String) {
            return (String) value;
        }

        return defaultValue;
    }

    public static String[] getValueAsStringArray(String key, String[] defaultValue) {
        Object value = getValue(key, defaultValue);

        if (value == null) {
            return defaultValue;
        }

        if (value.getClass().isArray()
                && value.getClass().getComponentType() == String.class) {
            return (String[]) value;
        }

        return defaultValue;
    }

    public static void init() {
        // Fast path without locking once initialised. The null check inside the lock keeps two
        // racing first callers from replacing each other's map.
        if (mLocalCacheInit) {
            return;
        }

        synchronized (mLock) {
            if (mLocalCacheMap == null) {
                mLocalCacheMap = new ConcurrentHashMap<>();
            }

            mLocalCacheInit = true;
        }
    }

    /**
     * 保存数据至内存.
     *
     * @param key   关联key
     * @param value 保存的object值
     */
    public static void put(String key, Object value) {
        if (StringHelper.isRealEmpty(key)) {
            return;
        }

        // 首次调用初始化
        if (!mLocalCacheInit) {
            init();
        }

        // ConcurrentHashMap does not accept null values, so put(key, null) throws
        // NullPointerException.
        mLocalCacheMap.put(key, value);
    }

    public static void put(Map<String, Object> dataMap) {
        if (dataMap == null || dataMap.size() == 0) {
            return;
        }

        // Each entry goes through the single-key put, so entries with blank keys are skipped one
        // by one.
        for (String key : dataMap.keySet()) {
            put(key, dataMap.get(key));
        }
    }

    /**
     * 移除缓存中的数据
     *
     * @param key 需要移除的键
     */
    public static void remove(String key) {
        if (StringHelper.isRealEmpty(key)) {
            return;
        }

        // 首次调用初始化
        if (!mLocalCacheInit) {
            init();
        }

        mLocalCacheMap.remove(key);
    }
}
