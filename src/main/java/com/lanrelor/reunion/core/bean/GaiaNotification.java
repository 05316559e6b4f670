/*
 * Serializable holder for a local notification's title, content, extra string, numeric id and
 * delay, filled through setters and printed by toString; it does no validation or conversion of
 * its own.
 */
package com.lanrelor.reunion.core.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the serialization id is computed from the class shape and
 * changes when fields are added or removed.
 */
public class GaiaNotification implements Serializable {

    /**
     * 通知标题
     */
    private String title;

    /**
     * 通知内容
     */
    private String content;

    /**
     * 通知携带额外参数
     */
    private String extra;

    /**
     * 本地通知编号
     */
    private long notificationId;

    /**
     * 本地通知延时时间
     */
    private long delayTime;


    public String getContent() {
        return content;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public String getExtra() {
        return extra;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Text fields print inside single quotes, so a null shows as 'null' and an empty string as
        // '' in logs.
        return "GaiaNotification{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", notificationId=" + notificationId +
                ", delayTime=" + delayTime +
                '}';
    }
}
