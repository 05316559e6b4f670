package com.evlato.orion.sdk.data.events;

/**
 * 与事件相关的常量
 */
public class EventConstant {

    /**
     * 自定义回调事件
     */
    public static class Custom {
        /**
         * 激活回调
         */
        public static final String ACTIVATE_CALLBACK = "controlActivateCallback";
    }
}
