/*
 * Routes a ShareInfo to one share target and reports to the game's PublishShareListener. With no
 * usable way it fails at once; with systemFlag 1 it opens an ACTION_SEND chooser; otherwise it
 * branches on shareWay to an adapter from GaiaPublishManager. Each adapter call gets a ShareResult
 * wrapping the game's listener, so the adapter's callback reaches the game.
 */
package com.lanrelor.publisher.funcmodule.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.bean.ShareInfo;
import com.lanrelor.publisher.core.listener.PublishShareListener;
import com.lanrelor.publisher.core.listener.douyin.DyShareListener;
import com.lanrelor.publisher.core.listener.taptap.TapShareListener;
import com.lanrelor.publisher.core.listener.wx.WxShareListener;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares text (shareType 1), images (2) or a link (3) through the system chooser (systemFlag 1)
 * or the first usable share way: 1 WeChat session, 2 WeChat moments, 6 Douyin, 7 TapTap.
 * QQ and Weibo adapters have no share call, so those ways fail.
 */
public class ShareHelper {

    public static void share(Activity activity, PublishShareListener listener, ShareInfo shareInfo) {
        // This check comes before the systemFlag branch, so even a system share needs at least one
        // usable way.
        if (shareInfo.checkShareWayList().isEmpty()) {
            listener.onFailed("无可用的分享渠道");
            return;
        }
        // systemFlag 1 bypasses shareWay entirely.
        if (1 == shareInfo.getSystemFlag()) {
            shareBySystem(activity, listener, shareInfo);
            return;
        }
        int shareWay = shareInfo.getShareWay();
        PublishLog.debug("share, shareWay : " + shareWay);
        if (1 == shareWay || 2 == shareWay) {
            // Way 1 gives target 0 and way 2 gives target 1; shareText gets no target argument.
            int target = 1 == shareWay ? 0 : 1;
            ShareResult wxShareListener = new ShareResult(listener);
            // Any shareType other than 1 or 2, e.g. 3, takes the link branch.
            if (1 == shareInfo.getShareType()) {
                GaiaPublishManager.getWxAdapter().shareText(wxShareListener, shareInfo.getDesc());
            } else if (2 == shareInfo.getShareType()) {
                GaiaPublishManager.getWxAdapter().shareImg(wxShareListener, target, activity, shareInfo.getImgPath());
            } else {
                GaiaPublishManager.getWxAdapter().shareUrl(wxShareListener, target, shareInfo.getTitle(),
                        shareInfo.getDesc(), shareInfo.getUrl(), shareInfo.getImgPath());
            }
        } else if (6 == shareWay) {
            GaiaPublishManager.getDouyinAdapter().shareImg(activity, new ShareResult(listener), shareInfo.getImgPath());
        } else if (7 == shareWay && GaiaPublishManager.getTapTapV4Adapter() != null) {
            ArrayList<Uri> pictures = new ArrayList<>();
            if (shareInfo.getImgPaths() != null) {
                for (String path : shareInfo.getImgPaths()) {
                    pictures.add(Uri.fromFile(new File(path)));
                }
            }
            GaiaPublishManager.getTapTapV4Adapter().share(activity, new ShareResult(listener), pictures,
                    shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getGroupLabelId(), null);
        } else {
            // Reached for any other way, e.g. 7 when the TapTap adapter is null.
            listener.onFailed("不支持的分享渠道");
        }
    }

    private static void shareBySystem(Activity activity, PublishShareListener listener, ShareInfo shareInfo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String imgPath = shareInfo.getImgPath();
        // A shareType 2 with a null path falls to the text branch and shares only the description.
        if (2 == shareInfo.getShareType() && imgPath != null) {
            intent.setType("image/*");
            // A content URI from the app's file provider, readable by the chosen app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".GaiaReunionFileProvider", new File(imgPath)));
            // Grants the chosen app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            // A link share joins description and URL with one space; e.g. desc "A" and url "B"
            // give "A B".
            String text = 3 == shareInfo.getShareType() ? shareInfo.getDesc() + " " + shareInfo.getUrl() : shareInfo.getDesc();
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
        // The chooser title and the EXTRA_SUBJECT both come from the ShareInfo title.
        activity.startActivity(Intent.createChooser(intent, shareInfo.getTitle()));
        // Success is reported as soon as the chooser starts, without waiting for the user to pick
        // an app.
        listener.onSuccess();
    }

    /**
     * Hands an adapter's share result on to the game's listener.
     */
    private static class ShareResult implements WxShareListener, DyShareListener, TapShareListener {
        /**
         * The game's listener, which receives every adapter result unchanged.
         */
        private final PublishShareListener listener;

        ShareResult(PublishShareListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            listener.onSuccess();
        }

        @Override
        public void onFailed(String msg) {
            listener.onFailed(msg);
        }
    }
}
