/*
 * Reduces the accountAbilityControl JSON block to its accountRegFlag int for
 * AppPckConfig.fromPublisherConfig. It defaults to 1 when the block is null or the key is missing,
 * and logs only when the block is null.
 */
package com.lanrelor.publisher.core.bean;

import com.lanrelor.publisher.utils.PublishLog;

import java.io.Serializable;

import org.json.JSONObject;

public class RegAbilityInfo implements Serializable {

    private int accountRegFlag ;

    /**
     * The temporary instance only carries the flag back to the caller.
     */
    public static int parseRegConfig(JSONObject jsonObject) {

        RegAbilityInfo regAbilityInfo =  new RegAbilityInfo();
        if (jsonObject == null) {
            PublishLog.i("regAbilityControl.accountRegFlag is null,use default value:1");
            regAbilityInfo.setAccountRegFlag(1);
        } else {
            regAbilityInfo.setAccountRegFlag(jsonObject.optInt("accountRegFlag", 1));
        }
        return regAbilityInfo.getAccountRegFlag();
    }

    public int getAccountRegFlag() {
        return accountRegFlag;
    }

    public void setAccountRegFlag(int accountRegFlag) {
        this.accountRegFlag = accountRegFlag;
    }

}
