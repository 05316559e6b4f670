// Stand-in for the APM adapter that reunion's SentryHelper loads by name, which wraps an outside APM
// SDK that can't be had. It hands nothing on: it keeps, in call order, what it was given, so the
// caller can read it back, and keeps the tags set: setTag answers 1 (the tag kept), removeTag 1 when
// a tag was removed, else 0.
package com.lanrelor.reunion.thirdparty.apiadapter.apm;

import android.content.Context;

import com.lanrelor.reunion.thirdparty.ApmBreadcrumb;
import com.lanrelor.reunion.thirdparty.GaiaApmLevel;
import com.lanrelor.reunion.thirdparty.apiadapter.ISentryAdapter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SentryAdapter implements ISentryAdapter {
    /** Each call as "method(what it was given)", in call order. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    public static final Map<String, String> tags = Collections.synchronizedMap(new LinkedHashMap<>());

    private static void record(String method, Object given) {
        calls.add(method + "(" + given + ")");
    }

    @Override
    public void init(Context activity, String dsn) {
        record("init", dsn);
    }

    @Override
    public void setUserId(String gaiaId, String username) {
        record("setUserId", gaiaId + " " + username);
    }

    @Override
    public void addBreadcrumb(ApmBreadcrumb breadcrumb) {
        record("addBreadcrumb", breadcrumb);
    }

    @Override
    public int setTag(String tagName, String value) {
        record("setTag", tagName + "=" + value);
        tags.put(tagName, value);
        return 1;
    }

    @Override
    public int removeTag(String tagKey) {
        record("removeTag", tagKey);
        if (!tags.containsKey(tagKey)) {
            return 0;
        }
        tags.remove(tagKey);
        return 1;
    }

    @Override
    public void setOrderNo(String orderNo) {
        record("setOrderNo", orderNo);
    }

    @Override
    public void captureMessage(String msg, GaiaApmLevel level) {
        record("captureMessage", level + " " + msg);
    }

    @Override
    public void captureException(Throwable throwable) {
        record("captureException", throwable);
    }
}
