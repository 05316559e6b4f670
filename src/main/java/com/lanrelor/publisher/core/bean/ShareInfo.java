/*
 * Carries one share request (activity, callback, share type, requested channel numbers, images,
 * title, description, link and extra JSON) and turns the requested channels into the set that can
 * actually be used. checkShareWayList first takes the requested channels. For share type 1 it
 * keeps only channels 1 and 5. It falls back to a default set when nothing valid was requested. It
 * then drops each channel whose flag in AppInfoHelper.getAppPckConfig() is 0, whose key or id is
 * blank, or whose adapter from GaiaPublishManager is null. Its result overwrites shareWayList, so
 * getShareWay, getShareWaySet and isSingleWay report the filtered channels only after it has run.
 */
package com.lanrelor.publisher.core.bean;

import android.app.Activity;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.PublishShareListener;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * @类名: ShareInfo
 * @包名: com.lanrelor.publisher.core.bean
 * @功能: 分享信息
 **/
public class ShareInfo implements Serializable {
    /**
     * 当前Activity
     */
    private Activity activity;
    /**
     * 分享回调接口
     */
    private PublishShareListener shareListener;
    /**
     * 分享哪个系统的标志
     */
    private int systemFlag;
    /**
     * 分享类型
     */
    private int shareType;
    /**
     * 分享渠道(1:微信 2:微信朋友圈 3:QQ 4:QQ空间 5:新浪微博 6:抖音 7:TapTap)
     */
    private List<Integer> shareWayList;
    /**
     * 图片路径
     */
    private List<String> imgPaths;
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String desc;
    /**
     * 链接
     */
    private String url;
    /**
     * 拓展信息(hashTagIds、groupLabelId等)
     */
    private JSONObject extraInfo;

    /**
     * 构造方法
     */
    public ShareInfo() {

    }

    /**
     * The lists and the JSONObject are kept by reference, not copied, so changes the caller makes
     * to them later show through here until checkShareWayList replaces shareWayList.
     */
    public ShareInfo(Activity activity, PublishShareListener shareListener, int systemFlag,
                     int shareType, List<Integer> shareWayList, List<String> imgPaths, String title, String desc,
                     String url, JSONObject extraInfo) {
        this.activity = activity;
        this.shareListener = shareListener;
        this.systemFlag = systemFlag;
        this.shareType = shareType;
        this.shareWayList = shareWayList;
        this.imgPaths = imgPaths;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.extraInfo = extraInfo;
    }

    /**
     * 检测分享渠道集合
     */
    public List<Integer> checkShareWayList() {
        // A set, so duplicate channel numbers in the request collapse to one; this local shadows
        // the field, which is reached through this.shareWayList.
        Set<Integer> shareWayList = new HashSet<>();
        // For share type 1 only channels 1 and 5 survive from the request; for example a request
        // of [1, 3] gives {1}, while [3] alone leaves the set empty so the default below yields
        // {1, 5}.
        if (1 == shareType) {//仅支持微信与新浪微博
            //微信
            if (null != this.shareWayList && this.shareWayList.contains(1)) {
                shareWayList.add(1);
            }
            //微博
            if (null != this.shareWayList && this.shareWayList.contains(5)) {
                shareWayList.add(5);
            }
            //默认分享
            if (shareWayList.isEmpty()) {
                shareWayList.add(1);
                shareWayList.add(5);
            }
        } else {
            //指定
            if (null != this.shareWayList && !this.shareWayList.isEmpty()) {
                //添加所有
                shareWayList.addAll(this.shareWayList);
            }
            //默认分享
            if (shareWayList.isEmpty()) {
                // Any other share type with a null or empty request starts from all seven
                // channels, and the platform checks below then remove the unavailable ones.
                shareWayList.add(1);//微信
                shareWayList.add(2);//微信朋友圈
                shareWayList.add(3);//QQ
                shareWayList.add(4);//QQ空间
                shareWayList.add(5);//新浪微博
                shareWayList.add(6);//抖音
                shareWayList.add(7);//TapTap
            }
        }
        //No.1 新浪微博
        if (0 == AppInfoHelper.getAppPckConfig().getSinaShareFlag()
                || CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getSinaAppKey())
                || null == GaiaPublishManager.getWbAdapter()) {
            // These removals run after either branch, so a channel the request named is still
            // dropped when its configuration or adapter is missing; removing a number that is not
            // present does nothing.
            shareWayList.remove(5);
        }
        //No.2 QQ
        if (0 == AppInfoHelper.getAppPckConfig().getQqShareFlag()
                || CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getQqAppId())
                || null == GaiaPublishManager.getQqAdapter()) {
            shareWayList.remove(3);
            shareWayList.remove(4);
        }
        //No.3 微信
        if (0 == AppInfoHelper.getAppPckConfig().getWechatShareFlag()
                || CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getWxAppId())
                || null == GaiaPublishManager.getWxAdapter()) {
            shareWayList.remove(1);
            shareWayList.remove(2);
        }
        //No.4 抖音
        if (2 != shareType
                || 0 == AppInfoHelper.getAppPckConfig().getTiktokShareFlag()
                || CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getDyClientKey())
                || null == GaiaPublishManager.getDouyinAdapter()) {
            // Channel 6 also requires share type 2; with any other type it is removed even if it
            // was requested and is configured.
            shareWayList.remove(6);
        }
        //No.5 taptap
        String tapSdkVersion = AppInfoHelper.getAppPckConfig().getTapSdkVersion();
        PublishLog.info("checkShareWayList, tapSdkVersion: " + tapSdkVersion);
        //判断Tap版本
        if ("V3".equalsIgnoreCase(tapSdkVersion)) {
            // Channel 7 is checked against the flag and adapter that match the tapSdkVersion
            // value, compared case-insensitively, and like channel 6 it needs share type 2.
            if (2 != shareType
                    || 0 == AppInfoHelper.getAppPckConfig().getTaptapShare()
                    || CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getTaptapAppId())
                    || null == GaiaPublishManager.getTapTapAdapter()) {
                shareWayList.remove(7);
            }
        } else if ("V4".equalsIgnoreCase(tapSdkVersion)) {
            if (2 != shareType
                    || 0 == AppInfoHelper.getAppPckConfig().getTaptapV4ShareFlag()
                    || CommonUtil.isBlank(AppInfoHelper.getAppPckConfig().getTaptapAppId())
                    || null == GaiaPublishManager.getTapTapV4Adapter()) {
                shareWayList.remove(7);
            }
        } else {
            // For a version other than V3 or V4, channel 7 is not removed here; the method only
            // logs an error and goes on.
            PublishLog.error("checkShareWayList fail, unsupported tapSdkVersion: " + tapSdkVersion);
        }
        //尾部依然设置shareWayList
        this.shareWayList = new ArrayList<>(shareWayList);
        // The field becomes a new ArrayList built from the set, so its order follows HashSet
        // iteration rather than the caller's order, and it is empty when every channel was
        // filtered out.
        return this.shareWayList;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getDesc() {
        return desc;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public String getGroupLabelId() {
        // optString gives an empty string when the key is absent, so null comes back only when
        // extraInfo itself is null; getHashTagIds below behaves the same way.
        return null == extraInfo ? null : extraInfo.optString("groupLabelId");
    }

    public String getHashTagIds() {
        return null == extraInfo ? null : extraInfo.optString("hashTagIds");
    }

    public String getImgPath() {
        return null == imgPaths || 0 == imgPaths.size() ? null : imgPaths.get(0);
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }

    public PublishShareListener getShareListener() {
        return shareListener;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * 获取单个分享渠道
     */
    public int getShareWay() {
        // Returns the first channel of the current list, or 0 when there is none; after
        // checkShareWayList that first element depends on set order, not request order.
        return null == shareWayList || 0 == shareWayList.size() ? 0 : shareWayList.get(0);
    }

    public List<Integer> getShareWayList() {
        return shareWayList;
    }

    /**
     * 获取分享渠道集合
     */
    public Set<Integer> getShareWaySet() {
        // Null for a null or empty list, otherwise a fresh copy, so changing the returned set
        // leaves shareWayList untouched.
        return null == shareWayList || 0 == shareWayList.size() ? null : new HashSet<>(getShareWayList());
    }

    public int getSystemFlag() {
        return systemFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 是否单一渠道分享
     */
    public boolean isSingleWay() {
        //是否指定分享渠道
        if (null != shareWayList && 1 == shareWayList.size()) {
            // True only for exactly one channel; a null or empty list counts as not single.
            return true;
        }
        return false;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setImgPaths(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public void setShareListener(PublishShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareWayList(List<Integer> shareWayList) {
        this.shareWayList = shareWayList;
    }

    public void setSystemFlag(int systemFlag) {
        this.systemFlag = systemFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ShareInfo{" +
                "activity=" + activity +
                ", shareListener=" + shareListener +
                ", systemFlag=" + systemFlag +
                ", shareType=" + shareType +
                ", shareWayList=" + shareWayList +
                ", imgPaths=" + imgPaths +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", extraInfo=" + extraInfo +
                '}';
    }
}
