/*
 * Defines a single app store channel, TapTap, whose numeric code 100025 is exposed through
 * getCode.
 */
package com.lanrelor.reunion.enums;

public enum StoreChannel {

    TAP_TAP(100025,"taptap");

    private int code;
    private String storeName;

    StoreChannel(int code, String storeName){
        this.code = code;
        this.storeName = storeName;
    }

    public int getCode(){
        return  code;
    }
}
