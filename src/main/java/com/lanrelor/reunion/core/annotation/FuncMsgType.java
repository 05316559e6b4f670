/*
 * Annotation for types carrying one required int message type, kept at run time so reflection can
 * read it back.
 */
package com.lanrelor.reunion.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息实体 注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface FuncMsgType {
    int msgType();
}
