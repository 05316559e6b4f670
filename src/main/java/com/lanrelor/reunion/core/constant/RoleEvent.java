/*
 * Four role events, each mapped to the event name string getEventName returns, such as LEVEL_UP to
 * onLevelUp.
 */
package com.lanrelor.reunion.core.constant;

/**
 * 自建上报角色事件: onCreate，onLevelUp, onLogin, onLogout
 */
public enum RoleEvent {
    CREATE_ROLE("onCreate"),
    LOGIN("onLogin"),
    LOGOUT("onLogout"),
    LEVEL_UP("onLevelUp");

    RoleEvent(String name) {
        eventName = name;
    }
    private String eventName;

    public String getEventName() {
        return eventName;
    }
}
