/*
 * Wraps a media type and a media id, both ints, as a function message. It exposes them as a
 * parameter map sorted by key and as two fields added to the JSON built by FuncMsg, using the same
 * keys in both places.
 */
package com.lanrelor.publisher.message;

import com.lanrelor.reunion.core.annotation.FuncMsgType;
import com.lanrelor.reunion.logic.core.FuncMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = 1)
public class MediaMsg extends FuncMsg {

    /** 主体类型 */
    private int mediaType;

    /** 主体id  */
    private int mediaId;

    public MediaMsg(int mediaType, int mediaId) {
        this.mediaType = mediaType;
        this.mediaId = mediaId;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // The TreeMap gives the keys a fixed sorted order, whatever order they are inserted in.
        Map<String, Object> params = new TreeMap<>();
        params.put("", mediaType);
        params.put("mediaId", mediaId);

        return params;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("", this.mediaType);
            jsonObject.put("mediaId", this.mediaId);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        return jsonObject;
    }
}
