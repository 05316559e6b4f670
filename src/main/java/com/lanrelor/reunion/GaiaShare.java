/*
 * Builds JSON share payloads for image-text, URL and plain-text sharing, and passes each to the
 * user adapter's share method with the matching ShareType. Every entry point checks SDK
 * initialisation first, then validates its arguments and reports any failure through
 * reportFailure. Optional fields are added only when they are non-blank or non-empty.
 */
package com.lanrelor.reunion;

import android.app.Activity;

import com.lanrelor.reunion.core.constant.ShareType;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GaiaShare {

    /**
     * 图文分享
     *
     * @param activity  当前Activity
     * @param listener  结果回调
     * @param type      是否调起系统分享
     * @param services  分享渠道列表
     * @param paths     图片路径列表
     * @param title     标题
     * @param content   内容
     * @param subjectId 话题ID
     * @param labelId   标签ID
     */
    public static void shareImgText(
            final Activity activity,
            final ReunionListener listener,
            final boolean type,
            final List<Integer> services,
            final List<String> paths,
            final String title,
            final String content,
            final String subjectId,
            final String labelId) {

        // An uninitialised SDK returns silently without calling the listener, unlike the argument
        // checks below.
        if (!ReunionSDK.checkSdkInited("shareImgText")) {
            return;
        }

        if (null == activity) {
            reportFailure("shareImgText fail, activity can not be null!", listener);
            return;
        }
        // reportFailure tolerates a null listener, so this branch only logs.
        if (null == listener) {
            reportFailure("shareImgText fail, reunionListener can not be null!", listener);
            return;
        }
        // An empty image list is rejected just like null, so an empty list never reaches the
        // adapter.
        if (null == paths || 0 == paths.size()) {
            reportFailure("shareImgText fail, imgPaths can not be null!", listener);
            return;
        }

        JSONObject shareInfo = new JSONObject();
        try {
            // The system-share boolean is sent as an integer under ifSystem: true becomes 1, false
            // becomes 0.
            shareInfo.put("ifSystem", type ? 1 : 0);
            if (null != services && services.size() > 0) {
                shareInfo.put("shareWayList", services);
            }
            shareInfo.put("imgPathList", paths);
            if (!CommonUtil.isBlank(title)) {
                shareInfo.put("title", title);
            }
            if (!CommonUtil.isBlank(content)) {
                shareInfo.put("content", content);
            }
            // extendInfo is added only when subjectId or labelId is non-blank, and inside it each
            // key appears only when its own value is not blank. For example, subjectId "12" with a
            // blank labelId gives {"hashTagIds":"12"}.
            if (!CommonUtil.isAllBlank(subjectId, labelId)) {
                // 扩展信息
                JSONObject extendInfo = new JSONObject();
                if (CommonUtil.isNotBlank(subjectId)) {
                    extendInfo.put("hashTagIds", subjectId);
                }
                if (CommonUtil.isNotBlank(labelId)) {
                    extendInfo.put("groupLabelId", labelId);
                }
                shareInfo.put("extendInfo", extendInfo);
            }
        } catch (JSONException e) {
            // A JSON failure is logged, but the share still proceeds with whatever fields were put
            // before the exception.
            ReunionLog.error("generate share params fail !");
            ReunionLog.printStackTrace(e);
        }
        ReunionSDK.getAdapterFactory().adtUser().share(activity, listener, ShareType.IMAGE, shareInfo);
    }

    /**
     * 调起分享url
     * @param activity  当前Activity
     * @param listener  结果回调
     * @param services  分享渠道列表
     * @param title  标题
     * @param url  链接地址
     * @param cover  缩略图
     * @param desc  描述
     */
    public static void shareUrl(final Activity activity, final ReunionListener listener, final List<Integer> services, final String title,
                                final String url, final String cover, final String desc) {

        if (!ReunionSDK.checkSdkInited("shareUrl")) {
            return;
        }

        if(null == activity) {
            reportFailure("shareUrl fail, activity can not be null!", listener);
            return;
        }
        if(null == listener) {
            reportFailure("shareUrl fail, reunionListener can not be null!", listener);
            return;
        }

        // Unlike shareImgText, this requires both title and url; cover and desc are optional.
        if (CommonUtil.isBlank(title)) {
            reportFailure("shareUrl fail, title can not be null!", listener);
            return;
        }

        if (CommonUtil.isBlank(url)) {
            reportFailure("shareUrl fail, url can not be null!", listener);
            return;
        }

        JSONObject shareInfo = new JSONObject();
        try{
            if (null != services && services.size() > 0) {
                shareInfo.put("shareWayList", services);
            }
            shareInfo.put("title", title);
            shareInfo.put("targetUrl", url);
            // A non-blank cover becomes a one-item imgPathList, the same key shareImgText uses for
            // its images.
            if(CommonUtil.isNotBlank(cover)) {
                List<String> imgList = new ArrayList<>();
                imgList.add(cover);
                shareInfo.put("imgPathList", imgList);
            }
            // desc is put without a blank check. JSONObject.put with a null value removes the key,
            // so a null desc leaves content absent.
            shareInfo.put("content", desc);
        }catch (JSONException e){
            ReunionLog.printStackTrace(e);
        }
        ReunionSDK.getAdapterFactory().adtUser().share(activity, listener, ShareType.URL, shareInfo);
    }

    /**
     * 纯文本分享
     * @param activity  当前Activity
     * @param listener  结果回调
     * @param type  是否调起系统分享
     * @param services  分享渠道列表
     * @param content  分享内容
     */
    public static void shareWord(final Activity activity, final ReunionListener listener, final boolean type, final List<Integer> services, final String content) {
        if (!ReunionSDK.checkSdkInited("shareWord")) {
            return;
        }

        if(null == activity) {
            reportFailure("shareWord fail, activity can not be null!", listener);
            return;
        }
        if(null == listener) {
            reportFailure("shareWord fail, reunionListener can not be null!", listener);
            return;
        }

        // Content is the only required field here; ifSystem and shareWayList follow the same rules
        // as in shareImgText.
        if (CommonUtil.isBlank(content)) {
            reportFailure("shareWord fail, content can not be null!", listener);
            return;
        }

        JSONObject shareInfo = new JSONObject();
        try{
            shareInfo.put("ifSystem", type ? 1 : 0);
            if (null != services && services.size() > 0) {
                shareInfo.put("shareWayList", services);
            }
            shareInfo.put("content", content);
        }catch (JSONException e){
            ReunionLog.printStackTrace(e);
        }
        ReunionSDK.getAdapterFactory().adtUser().share(activity, listener, ShareType.WORD, shareInfo);
    }


    /**
     * Prefixes the message before logging it and passing it to onFailed, but calls onFailed only
     * when a listener exists. For example, "shareUrl fail, url can not be null!" becomes "request
     * fail, shareUrl fail, url can not be null!".
     */
    private static void reportFailure(final String message, final ReunionListener listener){
        final String errorMsg = String.format("request fail, %s",message);
        ReunionLog.error(errorMsg);
        if (null != listener) {
            listener.onFailed(errorMsg);
        }
    }
}
