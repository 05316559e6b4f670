/*
 * Turns a server JSON reply into an ApiResponse. It reads the top-level code, message, msgType and
 * requestId. It then reads an optional data array of media event objects and an optional
 * responseExtra object holding either a single dataId or a dataIds array. The single static method
 * parseJson creates the beans, fills them through setters and returns null instead of throwing
 * when any step fails, so callers must null-check the result.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.utils;

import com.evlato.orion.sdk.core.adapter.newmedia.bean.ApiResponse;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.ExtraData;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.MediaEventData;
import com.evlato.orion.sdk.core.adapter.newmedia.bean.ResponseData;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserNative {


    /**
     * 解析服务端返回的json数据，解析失败时返回null
     */
    public static ApiResponse parseJson(String jsonStr) {
        // Left unassigned until parsing starts; the catch block sets it to null, so the single
        // return below covers both outcomes.
        ApiResponse response;
        // Any exception in this block discards the partly filled response, for example a malformed
        // or null input string, or a data element that is not an object.
        try {
            // 将返回的json数据转换为JSONObject对象
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 创建ApiResponse对象并设置属性值
            response = new ApiResponse();
            //1. 提取response数据
            // 解析code属性
            int code = jsonObject.optInt("code");
            // optInt yields 0 when the key is missing or not numeric, so a reply without code is
            // handled here exactly like code 0.
            response.setCode(code);

            // 解析msg属性
            String msg = jsonObject.optString("message");
            // The JSON key is message but it is stored as msg; a missing key gives an empty
            // string.
            response.setMsg(msg);

            // 解析msgType属性
            int msgType = jsonObject.optInt("msgType");
            response.setMsgType(msgType);

            // 解析requestId属性
            String requestId = jsonObject.optString("requestId");
            response.setRequestId(requestId);

            //2. 提取data事件数据
            if (jsonObject.has("data")) {
                // Created only when the data key exists, but response.setData is still skipped if
                // data is not an array, which leaves the response without data.
                ResponseData data = new ResponseData();
                // 解析data数组
                JSONArray dataArray = jsonObject.optJSONArray("data");
                // optJSONArray returns null when data is present but is not an array, for example
                // an object or a JSON null; that case is only logged.
                if (dataArray != null) {
                    List<MediaEventData> mediaEventDataList = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        // getJSONObject throws on a non-object element, so an array like [{...},
                        // 5] fails at index 1 and the whole parse returns null rather than a
                        // shorter list.
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        MediaEventData mediaEventData = new MediaEventData();

                        // 解析dataId属性
                        int id = dataObject.optInt("dataId");
                        // Numeric fields such as dataId, mediaId and channelId default to 0, and
                        // string fields default to an empty string, when an element lacks them.
                        mediaEventData.setDataId(id);

                        // 解析callbackEventId属性
                        String callbackEventId = dataObject.optString("callbackEventId");
                        mediaEventData.setCallbackEeventId(callbackEventId);

                        // 解析appId属性
                        String appId = dataObject.optString("appId");
                        mediaEventData.setAppId(appId);

                        // 解析mediaId属性
                        int mediaId = dataObject.optInt("mediaId");
                        mediaEventData.setMediaId(mediaId);

                        // 解析deviceId属性
                        String deviceId = dataObject.optString("deviceId");
                        mediaEventData.setDeviceId(deviceId);

                        // 解析channelId属性；
                        int channelId = dataObject.optInt("channelId");
                        mediaEventData.setChannelId(channelId);

                        // 解析callbackEventName属性
                        String callbackEventName = dataObject.optString("callbackEventName");
                        mediaEventData.setCallbackEventName(callbackEventName);

                        // 解析callbackContext属性
                        String callbackContext = dataObject.optString("callbackContext");
                        mediaEventData.setCallbackContext(callbackContext);

                        // 解析callbackChannel属性
                        String callbackChannel = dataObject.optString("callbackChannel");
                        mediaEventData.setCallbackChannel(callbackChannel);

                        mediaEventDataList.add(mediaEventData);
                    }
                    // An empty data array still yields a ResponseData holding an empty list, not a
                    // missing one.
                    data.setEventDatas(mediaEventDataList);
                    response.setData(data);
                }else{
                    LogHelper.log("pullData,data is null");
                }
            }

            //3. 提取拓展数据
            // 解析responseExtra对象
            if (jsonObject.has("responseExtra")) {
                ExtraData responseExtra = new ExtraData();
                JSONObject responseExtraObject = jsonObject.optJSONObject("responseExtra");
                if (responseExtraObject != null) {
                    // 解析dataId属性
                    if (responseExtraObject.has("dataId")) {
                        // dataId takes precedence: when both dataId and dataIds are present, only
                        // the single id is kept.
                        int dataId = responseExtraObject.optInt("dataId");
                        responseExtra.setDataId(dataId);

                        // 解析dataIds数组
                    } else if (responseExtraObject.has("dataIds")) {
                        JSONArray dataIdsArray = responseExtraObject.optJSONArray("dataIds");
                        // The JSONArray is stored as is, without converting its elements.
                        responseExtra.setDataIds(dataIdsArray);
                    }
                    // Set even when neither dataId nor dataIds is present, so responseExtra can be
                    // an ExtraData with nothing filled in.
                    response.setResponseExtra(responseExtra);
                }else{
                    LogHelper.log("responseExtra is null");
                }
            }

        } catch (Exception ex) {
            // 处理解析错误
            response = null;
        }
        // Null only after an exception; a reply missing every known key still gives a non-null
        // response full of default values.
        return response;
    }
}
