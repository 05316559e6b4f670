/*
 * Adds callbackEventName to IMedia; it takes an event name, JSON data and a result listener.
 */
package com.evlato.orion.sdk.core.adapter.newmedia;

import com.evlato.orion.sdk.core.adapter.media.IMedia;

import org.json.JSONObject;

public interface INewMedia extends IMedia {

    // 封装基础回传能力
    void callbackEventName(String eventName,JSONObject jsonObject, IMediaCallbackResult callback);
}
