/*
 * Tracks whether the privacy terms are accepted and how often they were refused, and runs the
 * check that asks the user. checkPrivacy answers at once when the flag is set. Otherwise it marks
 * a check in progress, stores a wrapping listener and opens PublishLoginActivity with targetDialog
 * 20. getPrivacyListener exposes the wrapper; calling it ends the check and forwards the flag to
 * the original listener. The agree, refuse and reset methods change the flag, and refusals count
 * toward a limit of 2.
 */
package com.lanrelor.publisher.account.core.helper;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.account.core.listener.FlagListener;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.reunion.core.helper.RViewHelper;

public class PrivacyHelper {
    /**
     * Starts true, so checkPrivacy passes straight through until resetPrivacyFlag or
     * refusePrivacyFlag clears it.
     */
    private static boolean privacyFlag = true;
    private static int refusePrivacyCount;
    private static final int REFUSE_PRIVACY_LIMIT = 2;
    private static FlagListener privacyListener;
    private static boolean startCheckPrivacy;

    public static void agreePrivacyFlag() {
        privacyFlag = true;
        refusePrivacyCount = 0;
    }

    public static void checkPrivacy(final Activity activity, final FlagListener flagListener) {
        if (privacyFlag) {
            flagListener.onFinish(privacyFlag);
            return;
        }
        startCheckPrivacy();
        // Replaces any wrapper left from an earlier check; only the latest caller's listener is
        // reached.
        privacyListener = new FlagListener() {
            @Override
            public void onFinish(boolean flag) {
                closeCheckPrivacy();
                flagListener.onFinish(flag);
            }
        };
        startPrivacyDialog(activity);
    }

    public static boolean checkPrivacyFlag() {
        return privacyFlag;
    }

    private static void closeCheckPrivacy() {
        startCheckPrivacy = false;
    }

    public static FlagListener getPrivacyListener() {
        return privacyListener;
    }

    /**
     * True from the second refusal on, since a count of 2 gives 2 <= 2. agreePrivacyFlag resets
     * the count to 0; resetPrivacyFlag does not.
     */
    public static boolean isRefusePrivacyLimit() {
        return REFUSE_PRIVACY_LIMIT <= refusePrivacyCount;
    }

    public static boolean isStartCheckPrivacy() {
        return startCheckPrivacy;
    }

    public static void refusePrivacyFlag() {
        privacyFlag = false;
        refusePrivacyCount++;
    }

    public static void resetPrivacyFlag() {
        privacyFlag = false;
    }

    private static void startCheckPrivacy() {
        startCheckPrivacy = true;
    }

    public static void startPrivacyDialog(Activity activity) {
        Intent intent = new Intent(activity, PublishLoginActivity.class);
        intent.putExtra("fromDialog", 0);
        intent.putExtra("targetDialog", 20);
        activity.startActivity(intent);
        activity.overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"), RViewHelper.getAnimIdByName("gpa_anim_fade_out"));
    }
}
