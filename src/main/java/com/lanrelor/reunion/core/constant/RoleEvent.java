package com.lanrelor.reunion.core.constant;

/**
 * Role events a game reports; the names are those of the analytics' role events.
 */
public enum RoleEvent {
    CREATE_ROLE("createRole"),
    LOGIN("roleLogin"),
    LOGOUT("roleLogout"),
    LEVEL_UP("roleSet");

    private final String eventName;

    RoleEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
