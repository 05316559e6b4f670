/*
 * Reads an Android system property through reflection on android.os.SystemProperties.get and
 * memoizes it in LocalCache, keyed by the bare property name. A blank name returns null without
 * any lookup, and any reflection failure is logged and yields null.
 */
package com.evlato.sdk.core.utils;

import com.evlato.sdk.core.cache.LocalCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyHelper {
    public static String getProperty(String name) {
        if (StringHelper.isRealEmpty(name)) {
            return null;
        }

        Object value = LocalCache.getValue(name, null);

        String property = null;
        // Only a cached String counts as a hit; a null stored after an earlier failure is looked
        // up again.
        if (value instanceof String) {
            property = (String) value;
        } else {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getMethod("get", String.class);
                Object object = method.invoke(null, name);
                if (object != null) {
                    property = (String) object;
                }
            } catch (ClassNotFoundException e) {
                LogHelper.printStackTrace(e);
            } catch (NoSuchMethodException e) {
                LogHelper.printStackTrace(e);
            } catch (IllegalAccessException e) {
                LogHelper.printStackTrace(e);
            } catch (InvocationTargetException e) {
                LogHelper.printStackTrace(e);
            }

            LocalCache.put(name, property);
        }

        return property;
    }
}
