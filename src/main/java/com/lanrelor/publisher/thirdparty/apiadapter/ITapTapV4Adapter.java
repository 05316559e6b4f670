package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.taptap.TapShareListener;
import com.lanrelor.publisher.core.listener.taptap.TapTapV4LoginListener;

import java.util.ArrayList;

/**
 * TapTapV4SDK接口
 */
public interface ITapTapV4Adapter {

    /**
     * TapTapSDK初始化
     *
     * @param activity
     * @param clientId
     * @param clientToken
     */
    void init(Activity activity, String clientId, String clientToken);

    /**
     * @return 是否已初始化
     */
    boolean isInited();

    /**
     * 登录
     *
     * @param loginListener 回调
     */
    void doLogin(final TapTapV4LoginListener loginListener);

    /**
     * 退出登录
     */
    void doLogout();

    /**
     * 分享接口
     *
     * @param activity      Activity
     * @param shareListener 分享回调
     * @param sharePictures 分享图片，支持多张
     * @param title         分享标题
     * @param content       分享信息
     * @param forumId       帖子id
     * @param shareScene    场景信息
     */
    void share(Activity activity, TapShareListener shareListener,
               ArrayList<Uri> sharePictures, String title, String content, String forumId, String shareScene);


    /**
     * 检查TapTap是否已安装
     *
     * @param context
     * @return
     */
    boolean isTapTapInstalled(Context context);

    /**
     * 基于TapTap的应用内评价
     *
     * @param resultListener 回调
     */
    void openReviewInTapTap(CommonFlagListener resultListener);

    /**
     * 跳转至TapTap更新
     * @param activity
     * @param tapUpdateGameListener 回调
     */
    void updateGame(Activity activity, TapUpdateGameListener tapUpdateGameListener);
}
