/*
 * Wraps the MediaEventData list; getEventDatas returns the stored list reference itself, or null
 * when none was set.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.bean;

import java.util.List;

public class ResponseData {
    private List<MediaEventData> mediaEventData;

    public List<MediaEventData> getEventDatas() {
        return mediaEventData;
    }

    public void setEventDatas(List<MediaEventData> mediaEventData) {
        this.mediaEventData = mediaEventData;
    }
}
