/*
 * Reduces the commonControl JSON block to its hideChangeAccount int for
 * AppPckConfig.fromPublisherConfig. It yields 0 when the block is null or the key is missing,
 * logging only in the null case.
 */
package com.lanrelor.publisher.core.bean;

import com.lanrelor.publisher.utils.PublishLog;

import java.io.Serializable;

import org.json.JSONObject;

public class CommonAbilityInfo implements Serializable {

    private int hideChangeAccount;

    /**
     * The instance only carries the value between the branch and the return, and nothing else
     * keeps it.
     */
    public static int parseCommonConfig(JSONObject jsonObject) {
        CommonAbilityInfo commonAbilityInfo = new CommonAbilityInfo();
        if (jsonObject == null) {
            PublishLog.i("commonControl.hideChangeAccount is null,use default value:0");
            commonAbilityInfo.setHideChangeAccount(0);
        } else {
            commonAbilityInfo.setHideChangeAccount(jsonObject.optInt("hideChangeAccount", 0));
        }

        return commonAbilityInfo.getHideChangeAccount();
    }

    public int getHideChangeAccount() {
        return hideChangeAccount;
    }

    public void setHideChangeAccount(int hideChangeAccount) {
        this.hideChangeAccount = hideChangeAccount;
    }

}
