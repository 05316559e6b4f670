/*
 * Plain holder for a transferred user's source app id, open id, union id and CP user id, with
 * getters, setters and a readable toString.
 */
package com.evlato.sdk.core.logic.bean;

public class GameTransUserInfo {
    /**
     * 来源appId
     */
    private String transSourceAppId;
    /**
     * 小玩法openId
     */
    private String dyOpenId;
    /**
     * 小玩法unionId
     */
    private String dyUnionId;
    /**
     * CP用户Id
     */
    private int cpUserId;

    public GameTransUserInfo() {
    }

    /**
     * Stores the four values as given; no checks are done.
     */
    public GameTransUserInfo(String transSourceAppId, String dyOpenId, String dyUnionId, int cpUserId) {
        this.transSourceAppId = transSourceAppId;
        this.dyOpenId = dyOpenId;
        this.dyUnionId = dyUnionId;
        this.cpUserId = cpUserId;
    }

    public int getCpUserId() {
        return cpUserId;
    }

    public String getDyOpenId() {
        return dyOpenId;
    }

    public String getDyUnionId() {
        return dyUnionId;
    }

    public String getTransSourceAppId() {
        return transSourceAppId;
    }

    public void setCpUserId(int cpUserId) {
        this.cpUserId = cpUserId;
    }

    public void setDyOpenId(String dyOpenId) {
        this.dyOpenId = dyOpenId;
    }

    public void setDyUnionId(String dyUnionId) {
        this.dyUnionId = dyUnionId;
    }

    public void setTransSourceAppId(String transSourceAppId) {
        this.transSourceAppId = transSourceAppId;
    }

    @Override
    public String toString() {
        // cpUserId is an int but is printed inside quotes like the string fields, for example
        // cpUserId='42'.
        return "GameTransUserInfo{" +
                "transSourceAppId='" + transSourceAppId + '\'' +
                ", dyOpenId='" + dyOpenId + '\'' +
                ", dyUnionId='" + dyUnionId + '\'' +
                ", cpUserId='" + cpUserId + '\'' +
                '}';
    }
}
