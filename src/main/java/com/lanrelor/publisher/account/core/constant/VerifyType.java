/*
 * Pairs each verification purpose's type number with a msgType, which is 2 for login, password
 * reset and binding a user, and 6 for the others. A static map indexes the constants by type, so
 * typeOf can resolve an incoming number and getVerifyTypes can list the accepted ones.
 */
package com.lanrelor.publisher.account.core.constant;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

/**
 * Lombok generates getType and getMsgType, and the static block relies on getType.
 */
@Getter
public enum VerifyType {
    /*用户登录*/
    LOGIN(1, 2),
    /*重置密码*/
    RESET_PASSWORD(2, 2),
    /*手机绑用户*/
    BIND_CP_USER(7, 2),
    /*绑定手机号码*/
    BIND_MOBILE(3,6),
    /*解绑手机号*/
    REMOVE_BIND_MOBILE(4,6),
    /*更换密码 根据手机*/
    UPDATE_PWD(5,6),
    /*随机用户设置手机号码*/
    RANDOM_SET_MOBILE(6,6),
    /*删除账号校验*/
    DEL_ACCOUNT_MOBILE_CHECK(9, 6),
    /*修改手机之解绑*/
    UPDATE_MOBILE_UNBOUND(10, 6),
    /*修改手机之绑定*/
    UPDATE_MOBILE_BIND(11, 6),
    ;


    private static Map<Integer, VerifyType> verifyTypeMap = new HashMap<Integer, VerifyType>();

    static {
        for (VerifyType verifyType : values()) {
            // put overwrites, so if two constants shared a type the later one would win; every
            // type shown here is distinct.
            verifyTypeMap.put(verifyType.getType(), verifyType);
        }
    }

    private int type;
    private int msgType;

    VerifyType(int type, int msgType) {
        this.type = type;
        this.msgType = msgType;
    }

    public static Set<Integer> getVerifyTypes() {
        // Returns the map's own key view rather than a copy, so removing from it also removes that
        // type's lookup for typeOf.
        return verifyTypeMap.keySet();
    }

    public static VerifyType typeOf(int type) {
        // Returns null for a type with no constant, for example 8.
        return verifyTypeMap.get(type);
    }

}
