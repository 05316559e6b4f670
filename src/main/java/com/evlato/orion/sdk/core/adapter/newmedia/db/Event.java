/*
 * Plain record for one row of event_table. EventDao builds it in two ways: the no-argument
 * constructor followed by setters, or the full constructor. Each field mirrors one column. Status
 * takes the StatusEnum values 0 pending, 1 success and 2 failed. toString prints every field,
 * including the raw eventData string.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.db;

public class Event {
    /**
     * Row key assigned by the database on insert; deleteEvent uses it, while lookups, existence
     * checks and status updates go by dataId instead.
     */
    private int id;            //  主键id
    private int mediaId;      //  渠道id
    private int dataId;    //  数据id
    private String eventName;   //  事件名
    /**
     * Stored as TEXT exactly as the caller passed it to insertEvent; the code does no parsing
     * here.
     */
    private String eventData;   //  事件参数
    /**
     * Kept as a string, not a time type; queryAllEvents sorts on it as text.
     */
    private String createdTime; //  记录创建时间
    private int status; //  事件状态 0 等待发送 1 发送成功 2 发送失败
    /**
     * May read back as null, because insertEvent stores whatever it is given and the CREATE
     * statement sets no default for this column.
     */
    private String callbackChannel;
    private String requestId;

    public Event() {
    }

    /**
     * Used by queryAllEvents, which passes in the status it queried for rather than reading the
     * column again.
     */
    public Event(int id, int mediaId,
                 int dataId, String eventName,
                 String eventData, String createdTime,
                 int status, String callbackChannel,
                 String requestId) {
        this.id = id;
        this.mediaId = mediaId;
        this.dataId = dataId;
        this.eventName = eventName;
        this.eventData = eventData;
        this.createdTime = createdTime;
        this.status = status;
        this.callbackChannel = callbackChannel;
        this.requestId = requestId;
    }

    public String getCallbackChannel() {
        return callbackChannel;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getDataId() {
        return dataId;
    }

    public String getEventData() {
        return eventData;
    }

    public String getEventName() {
        return eventName;
    }

    public int getId() {
        return id;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public void setCallbackChannel(String callbackChannel) {
        this.callbackChannel = callbackChannel;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", mediaId=" + mediaId +
                ", dataId=" + dataId +
                ", eventName='" + eventName + '\'' +
                ", eventData='" + eventData + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", status=" + status +
                ", callbackChannel='" + callbackChannel + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
