/*
 * Serializable carrier for three string ids of a transfer: an app id, an open id and a channel
 * open id, filled by the three-argument constructor or one by one through setters.
 */
package com.lanrelor.publisher.account.core.bean;

import java.io.Serializable;

public class TransferUserInfo implements Serializable {

    private String transferAppId;
    private String transferOpenId;
    private String transferChannelOpenId;

    public TransferUserInfo(){

    }

    /**
     * Arguments run app id, open id, channel open id; passing the last two in swapped order
     * compiles without error.
     */
    public TransferUserInfo(String transferAppId, String transferOpenId,String transferChannelOpenId){
        this.transferAppId = transferAppId;
        this.transferOpenId = transferOpenId;
        this.transferChannelOpenId = transferChannelOpenId;
    }

    public String getTransferAppId(){
        return this.transferAppId;
    }

    public String getTransferChannelOpenId(){
        return this.transferChannelOpenId;
    }

    public String getTransferOpenId(){
        return this.transferOpenId;
    }

    public void setTransferAppId(String appId){
        this.transferAppId = appId;
    }

    public void setTransferChannelOpenId(String channelOpenId){
        this.transferChannelOpenId = channelOpenId;
    }

    public void setTransferOpenId(String openId){
        this.transferOpenId = openId;
    }
}
