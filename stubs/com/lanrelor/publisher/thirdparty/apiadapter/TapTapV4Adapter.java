// Stand-in for the TapTap V4 adapter (wraps an outside sign-in SDK that can't be had): sign-in
// hands back basic account JSON made from the client id; the TapTap app is not installed, so
// review and update report nothing done.
package com.lanrelor.publisher.thirdparty.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.taptap.TapShareListener;
import com.lanrelor.publisher.core.listener.taptap.TapTapV4LoginListener;

import java.util.ArrayList;

public class TapTapV4Adapter implements ITapTapV4Adapter {
    private String clientId;

    @Override
    public void init(Activity activity, String clientId, String clientToken) {
        this.clientId = clientId;
    }

    @Override
    public boolean isInited() {
        return clientId != null;
    }

    @Override
    public void doLogin(TapTapV4LoginListener loginListener) {
        loginListener.onSuccess("{\"openid\":\"tapopenid-" + clientId + "\",\"unionid\":\"tapunionid-" + clientId + "\"}");
    }

    @Override
    public void doLogout() {
    }

    @Override
    public void share(Activity activity, TapShareListener shareListener, ArrayList<Uri> sharePictures, String title, String content, String forumId, String shareScene) {
        shareListener.onSuccess();
    }

    @Override
    public boolean isTapTapInstalled(Context context) {
        return false;
    }

    @Override
    public void openReviewInTapTap(CommonFlagListener resultListener) {
        resultListener.onFinish(false, null);
    }

    @Override
    public void updateGame(Activity activity, TapUpdateGameListener tapUpdateGameListener) {
        tapUpdateGameListener.onCancel();
    }
}
