/*
 * Mutable holder for a response: an integer code and message, a request id, a message type, an
 * ExtraData with data ids and a ResponseData holding a list of MediaEventData. Every field stays
 * at 0 or null until its setter runs, so callers must null-check getData and getResponseExtra
 * before going further.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.bean;

public class ApiResponse {
    private int code;
    private String msg;
    private String requestId;
    private int msgType;
    private ExtraData responseExtra;
    /**
     * Null until set; the entry list sits one level further down, in ResponseData.getEventDatas.
     */
    private ResponseData data;

    public int getCode() {
        return code;
    }

    public ResponseData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getRequestId() {
        return requestId;
    }

    public ExtraData getResponseExtra() {
        return responseExtra;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseExtra(ExtraData responseExtra) {
        this.responseExtra = responseExtra;
    }
}
