/*
 * Serializable record of one achievement's identity, display text, icon, level, rarity and step
 * progress, plus a changed flag. Values arrive through the full constructor or setters; toJson
 * writes every field under a key equal to its name, and toString prints that JSON. Nothing here
 * derives fullReached, reachedStep or reachedTime from step, so callers must keep these
 * consistent.
 */
package com.lanrelor.reunion.core.bean;

import com.lanrelor.reunion.utils.ReunionLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TapAchievementBean implements Serializable {

    private String achievementId;        //成就id
    private String displayId;            //成就展示id
    private int visible;                        //可见性
    private String title;               //成就名称
    private String subTitle;            //成就描述
    private String achieveIcon;         //成就图标
    private int level;                          //成就等级
    private float rarity;                        //稀有度
    private int step;                          //步数进度
    private int type;                          //成就类型
    private boolean fullReached;                 //步数是否完成
    private int reachedStep;                         //已经完成的步数
    private long reachedTime;                       //完成时间 时间戳
    private boolean isChanged=false;                   //是否已变化

    /**
     * Both assignments repeat Java's defaults of 0 and false; every other field starts null, 0 or
     * false.
     */
    public TapAchievementBean(){
        this.visible=0;
        this.isChanged=false;
    }

    /**
     * Takes all fourteen fields in declaration order and stores them without checks, so
     * reachedStep may exceed step or be negative.
     */
    public TapAchievementBean(String achievementId, String displayId, int visible, String title, String subTitle, String achieveIcon, int level, float rarity, int step, int type, boolean fullReached, int reachedStep, long reachedTime, boolean isChanged) {
        this.achievementId = achievementId;
        this.displayId = displayId;
        this.visible = visible;
        this.title = title;
        this.subTitle = subTitle;
        this.achieveIcon = achieveIcon;
        this.level = level;
        this.rarity = rarity;
        this.step = step;
        this.type = type;
        this.fullReached = fullReached;
        this.reachedStep = reachedStep;
        this.reachedTime = reachedTime;
        this.isChanged = isChanged;
    }

    public String getAchieveIcon() {
        return achieveIcon;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public int getLevel() {
        return level;
    }

    public float getRarity() {
        return rarity;
    }

    public int getReachedStep() {
        return reachedStep;
    }

    public long getReachedTime() {
        return reachedTime;
    }

    public int getStep() {
        return step;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isFullReached() {
        return fullReached;
    }

    public void setAchieveIcon(String achieveIcon) {
        this.achieveIcon = achieveIcon;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    /**
     * The setter is named setChanged but writes isChanged, which toJson emits under the key
     * isChanged.
     */
    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setFullReached(boolean fullReached) {
        this.fullReached = fullReached;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Accepts any float, including NaN, which toJson cannot write.
     */
    public void setRarity(float rarity) {
        this.rarity = rarity;
    }

    public void setReachedStep(int reachedStep) {
        this.reachedStep = reachedStep;
    }

    public void setReachedTime(long reachedTime) {
        this.reachedTime = reachedTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }


    /**
     * Returns a new object each call; null strings such as an unset achieveIcon are left out
     * rather than written as JSON null.
     */
    public JSONObject toJson() {

        JSONObject resultObj = new JSONObject();

        try {
            resultObj.put("achievementId", achievementId);
            resultObj.put("displayId", displayId);
            resultObj.put("visible", visible);
            resultObj.put("title", title);
            resultObj.put("subTitle", subTitle);
            resultObj.put("achieveIcon", achieveIcon);
            resultObj.put("level", level);
            // The float is widened to double, so 0.1f is written as 0.10000000149011612; a NaN or
            // infinite rarity makes put throw, and the catch then returns only the keys added
            // before it.
            resultObj.put("rarity", rarity);
            resultObj.put("step", step);
            resultObj.put("type", type);
            // fullReached is written as a JSON boolean, whereas visible is written as an int.
            resultObj.put("fullReached", fullReached);
            resultObj.put("reachedStep", reachedStep);
            resultObj.put("reachedTime", reachedTime);
            resultObj.put("isChanged", isChanged);
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
        }
        return resultObj;
    }


    @Override
    public String toString() {
        // Serialises afresh on every call, so each toString costs one JSON build and shows null
        // fields as absent.
        return toJson().toString();
    }
}
