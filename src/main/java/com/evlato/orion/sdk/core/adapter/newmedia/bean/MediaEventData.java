/*
 * Mutable bean for one entry in ResponseData's list, carrying app, channel, device and media
 * identifiers together with callback fields. Event has fields with the same names for dataId and
 * callbackChannel, and an eventName field, and EventDao looks rows up and updates them by dataId.
 * All fields start at 0 or null and change only through the setters.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.bean;

public class MediaEventData {
    private String appId;
    private int channelId;
    private String deviceId;
    /**
     * The accessors repeat this spelling (getCallbackEeventId, setCallbackEeventId), so a rename
     * has to change the field, the getter and the setter together.
     */
    private String callbackEeventId;
    private int mediaId;
    private String callbackContext;
    private String callbackChannel;
    /**
     * An unset dataId reads as 0, and EventDao would treat 0 like any other data id.
     */
    private int dataId;
    private String callbackEventName;

    public String getAppId() {
        return appId;
    }

    public String getCallbackChannel() {
        return callbackChannel;
    }

    public String getCallbackContext() {
        return callbackContext;
    }

    public String getCallbackEeventId() {
        return callbackEeventId;
    }

    public String getCallbackEventName() {
        return callbackEventName;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getDataId() {
        return dataId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallbackChannel(String callbackChannel) {
        this.callbackChannel = callbackChannel;
    }

    public void setCallbackContext(String callbackContext) {
        this.callbackContext = callbackContext;
    }

    public void setCallbackEeventId(String callbackEeventId) {
        this.callbackEeventId = callbackEeventId;
    }

    public void setCallbackEventName(String callbackEventName) {
        this.callbackEventName = callbackEventName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }
}
