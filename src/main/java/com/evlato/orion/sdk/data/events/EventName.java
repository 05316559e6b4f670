/*
 * Lists preset event names and, once at class load, maps both each plain name and its "#"-prefixed
 * form to the constant. For example, "login" and "#login" both resolve to LOGIN.
 */
package com.evlato.orion.sdk.data.events;

import java.util.HashMap;
import java.util.Map;

public enum EventName {
    // 预置事件名称，getFormatName() 返回带 # 前缀的形式
    APP_START("appStart"),
    REGISTER("register"),
    LOGIN("login"),
    LOGOUT("logout"),
    IDENTITY_AUTH("identityAuth"),

    // infull
    INFULL_REQUEST("infullReq"),
    INFULL_SUCCESS("infullSuccess"),
    INFULL_SUCCESS_V2("infullSuccessV2"),
    GAME_ADDICTION("gameAdAddition"),
    INFULL_CANCEL("infullCancel"),

    APP_EXIT("exit"),
    BIND_PHONE("bindPhone"),

    // role
    CREATE_ROLE("createRole"),
    ROLE_LOGIN("roleLogin"),
    ROLE_LOGOUT("roleLogout"),
    ROLE_SET("roleSet"),
    ;

    /**
     * Package-private and filled only by the static block below, holding two keys per constant.
     */
    static Map<String, EventName> allPresetEventMap = new HashMap<>();
    static {
        EventName[] values = EventName.values();
        for (EventName item : values) {
            allPresetEventMap.put(item.getName(), item);
            allPresetEventMap.put(item.getFormatName(), item);
        }
    }

    String name;

    EventName(String name) {
        this.name = name;
    }

    public String getFormatName() {
        return "#" + name;
    }

    public String getName() {
        return name;
    }
}
