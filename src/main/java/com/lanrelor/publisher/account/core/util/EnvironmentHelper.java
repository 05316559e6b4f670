/*
 * Reads an Android system property by calling android.os.SystemProperties.get(String) through
 * reflection. It returns null when the name is empty or the reflective call fails.
 */
package com.lanrelor.publisher.account.core.util;

import android.text.TextUtils;

import com.lanrelor.publisher.utils.PublishLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EnvironmentHelper {

    public static String getProperty(String property) {
        // A null or empty name returns null without any reflection.
        if (TextUtils.isEmpty(property)) {
            return null;
        }
        String value = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is null; a non-null result is cast
            // to String.
            Object result = method.invoke(null, property);
            if (result != null) {
                value = (String) result;
            }
        } catch (ClassNotFoundException e) {
            PublishLog.printStackTrace(e);
        } catch (NoSuchMethodException e) {
            PublishLog.printStackTrace(e);
        } catch (IllegalAccessException e) {
            PublishLog.printStackTrace(e);
        } catch (InvocationTargetException e) {
            PublishLog.printStackTrace(e);
        }
        return value;
    }

}
