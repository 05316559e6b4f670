package com.evlato.sdk.core.logic.annotation;

import com.lanrelor.reunion.logic.IResponse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Response对象对应注解
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseClass {

    /**
     * Response对象对应的类型
     *
     * @return Response对象对应的类型
     */
    Class<? extends IResponse> clazz();
}
