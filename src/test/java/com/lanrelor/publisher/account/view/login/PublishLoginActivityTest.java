/*
 * Checks under Robolectric what happens when the login activity is started with an intent naming a
 * dialog by code. Code 52 must show an AddictLogoutDialog and become the current dialog. Clicking
 * that dialog's confirm button must dismiss it and finish the activity.
 */
package com.lanrelor.publisher.account.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanrelor.publisher.account.view.dialog.AddictLogoutDialog;
import com.lanrelor.publisher.account.view.dialog.GaiaBaseDialog;
import com.lanrelor.reunion.core.helper.RViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublishLoginActivityTest {

    @Test
    public void handlerOpensTheScreenTheIntentNamesByCode() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before any id is looked up by name, since the confirm button below is found through
        // RViewHelper's name-to-id lookup.
        RViewHelper.setPackageName(app.getPackageName());
        Intent intent = new Intent(app, PublishLoginActivity.class)
                .putExtra("fromDialog", 9).putExtra("targetDialog", 52);

        Activity activity = Robolectric.buildActivity(PublishLoginActivity.class, intent).setup().get();
        // Runs whatever is queued on the main looper, so work the activity posted while starting,
        // such as showing the dialog, is done before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric keeps the most recently shown dialog, so this is the dialog the activity
        // opened for the intent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddictLogoutDialog);
        assertTrue(dialog.isShowing());
        // The target code from the intent, not the source code 9, is what the dialog base records
        // as current.
        assertEquals(52, GaiaBaseDialog.getCurrentDialog());

        // The screen's confirm button closes it and the login activity with it.
        dialog.findViewById(RViewHelper.getViewIdByName("gpa_cr_btn_confirm")).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
