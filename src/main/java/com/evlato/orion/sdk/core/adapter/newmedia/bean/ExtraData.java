/*
 * Holds one int dataId and a JSONArray dataIds; dataId reads 0 and dataIds null until set.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.bean;

import org.json.JSONArray;

public class ExtraData {
    private int dataId;
    private JSONArray dataIds;

    public int getDataId() {
        return dataId;
    }

    public JSONArray getDataIds() {
        return dataIds;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setDataIds(JSONArray dataIds) {
        this.dataIds = dataIds;
    }
}
