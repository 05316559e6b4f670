/*
 * Builds the QUERY_EVENT_MEDIA_CALLBACK request from eight event and ad fields. The fields are
 * filled either by the full constructor or by the no-argument constructor followed by setters.
 * getSignParams and toJsonObject list the same eight keys. The signing map is sorted and keeps
 * null strings, while the JSON drops them.
 */
package com.evlato.sdk.core.logic.func;

import com.evlato.sdk.core.logic.annotation.FuncMsgType;
import com.evlato.sdk.core.logic.constant.MsgType;
import com.evlato.sdk.core.logic.core.FuncMsg;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@FuncMsgType(msgType = MsgType.QUERY_EVENT_MEDIA_CALLBACK)
public class QueryEventMediaCallbackMsg extends FuncMsg {
    /**
     * Int fields default to 0 and are always sent, so an unset mediaId or purchaseAmount looks the
     * same as a real zero.
     */
    private int mediaId;
    private String actionType;
    private int actionDepth;
    private String eventName;
    private int purchaseAmount;
    private String ecpmInfo;
    private int iaaChannel;
    private String adType;

    /**
     * Parameters run mediaId, actionType, actionDepth, eventName, purchaseAmount, ecpmInfo,
     * iaaChannel, adType. Ints and Strings alternate, so two arguments of the same type can be
     * swapped and still compile.
     */
    public QueryEventMediaCallbackMsg(int mediaId, String actionType, int actionDepth, String eventName, int purchaseAmount, String ecpmInfo, int iaaChannel, String adType) {
        this.mediaId = mediaId;
        this.actionType = actionType;
        this.actionDepth = actionDepth;
        this.eventName = eventName;
        this.purchaseAmount = purchaseAmount;
        this.ecpmInfo = ecpmInfo;
        this.iaaChannel = iaaChannel;
        this.adType = adType;
    }

    /**
     * Leaves every field at 0 or null until the setters run; a message sent without setters
     * carries zeros and null strings.
     */
    public QueryEventMediaCallbackMsg() {
    }

    public int getActionDepth() {
        return actionDepth;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAdType() {
        return adType;
    }

    public String getEcpmInfo() {
        return ecpmInfo;
    }

    public String getEventName() {
        return eventName;
    }

    public int getIaaChannel() {
        return iaaChannel;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getPurchaseAmount() {
        return purchaseAmount;
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Example: with mediaId 5 and actionType unset, this map holds mediaId=5 and
        // actionType=null. The keys are ordered actionDepth, actionType, adType, ecpmInfo,
        // eventName, iaaChannel, mediaId, purchaseAmount.
        Map<String, Object> params = new TreeMap<>();
        params.put("mediaId", mediaId);
        params.put("actionType", actionType);
        params.put("actionDepth", actionDepth);
        params.put("eventName", eventName);
        params.put("purchaseAmount", purchaseAmount);
        params.put("ecpmInfo", ecpmInfo);
        params.put("iaaChannel", iaaChannel);
        params.put("adType", adType);
        return params;
    }

    public void setActionDepth(int actionDepth) {
        this.actionDepth = actionDepth;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setEcpmInfo(String ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIaaChannel(int iaaChannel) {
        this.iaaChannel = iaaChannel;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setPurchaseAmount(int purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    @Override
    public JSONObject toJsonObject() {
        // The base object starts empty, so the body holds only these keys. A JSONException partway
        // through is logged, and the keys put so far are returned.
        JSONObject jsonObject = super.toJsonObject();
        try {
            jsonObject.put("mediaId", mediaId);
            jsonObject.put("actionType", actionType);
            jsonObject.put("actionDepth", actionDepth);
            jsonObject.put("eventName", eventName);
            jsonObject.put("purchaseAmount", purchaseAmount);
            jsonObject.put("ecpmInfo", ecpmInfo);
            jsonObject.put("iaaChannel", iaaChannel);
            jsonObject.put("adType", adType);
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
        }
        return jsonObject;
    }
}
