package com.evlato.sdk.core.logic.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能参数和具体消息类型对应注解
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FuncMsgType {
    /**
     * 消息类型
     *
     * @return 消息类型
     */
    int msgType();
}
