package com.lanrelor.publisher.account.logic.func;

import com.lanrelor.reunion.core.annotation.FuncMsgType;

/**
 * Message type 277: a guest registers a user name and password. It carries the same two fields,
 * signed and sent alike, as the guest login by user name and password (279).
 */
@FuncMsgType(msgType = 277)
public class RandomRegUserPwdMsg extends RandomLoginUserPwdMsg {

    public RandomRegUserPwdMsg(String userName, String password) {
        super(userName, password);
    }
}
