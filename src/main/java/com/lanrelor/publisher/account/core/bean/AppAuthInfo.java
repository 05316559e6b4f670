/*
 * Serializable holder for an app's id, name and last login date, all plain strings set through the
 * full constructor or the setters; the empty constructor leaves them null.
 */
package com.lanrelor.publisher.account.core.bean;

import java.io.Serializable;

public class AppAuthInfo implements Serializable {
    private String appId;
    private String appName;
    /**
     * Stored as text with no format enforced here, so parsing it is up to callers.
     */
    private String lastLoginDate;

    public AppAuthInfo(){

    }

    public AppAuthInfo(String appId,String appName,String lastLoginDate){
        this.appId = appId;
        this.appName = appName;
        this.lastLoginDate = lastLoginDate;
    }

    public String getAppId(){
        return this.appId;
    }

    public String getAppName(){
        return this.appName;
    }

    public String getlastLoginDate(){
        return this.lastLoginDate;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public void setAppName(String appName){
        this.appName = appName;
    }

    public void setlastLoginDate(String lastLoginDate){
        this.lastLoginDate = lastLoginDate;
    }
}
