/*
 * Sets up the one-key login page as a centered 320 by 280 landscape dialog. configAuthPage clears
 * earlier registrations, sizes the screen, adds a button that leaves for other login methods, and
 * hands a full AuthUIConfig to the helper. On API 26 the page instead follows the orientation of
 * the activity beneath it, and the activity's prior requested orientation is saved so onResume can
 * put it back.
 */
package com.lanrelor.publisher.account.view.third.onekeylogin.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.view.dialog.GaiaBaseDialog;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class DialogLandConfig extends BaseUIConfig {
    public DialogLandConfig(Activity activity, Handler handler, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, handler, phoneNumberAuthHelper);
    }

    /**
     * Saved only by configAuthPage on API 26 and read only by onResume on API 26, so
     * configAuthPage must run first for this value to mean anything.
     */
    private int mOldScreenOrientation;

    /**
     * Example: an app targeting API 28 gets false on an API 27 device and true on an API 28
     * device, while one targeting API 26 always gets true.
     */
    private static boolean ifCanSetOrientation(Activity activity) {
        final int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        // targetSdkVersion<27时总是允许设置方向；否则在Android 8.0/8.1上不设置
        if ((targetSdkVersion < Build.VERSION_CODES.O_MR1)) {
            return true;
        }
        boolean ifApiOPlus = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build
                .VERSION_CODES.O_MR1;
        if (ifApiOPlus) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved orientation is restored only on API 26, only when it differs from the current
        // request and only if ifCanSetOrientation allows it, which on API 26 holds just for apps
        // targeting below API 27.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && mOldScreenOrientation != mActivity.getRequestedOrientation() && ifCanSetOrientation(mActivity))
            mActivity.setRequestedOrientation(mOldScreenOrientation);
    }

    @Override
    public void configAuthPage() {
        // Each call starts with no custom XML or view registrations, so the switch button below is
        // not stacked on an earlier one.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int mScreenOreniation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

        // On API 26 the page uses BEHIND to follow the activity underneath, and that activity's
        // current request is kept for onResume to restore.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mOldScreenOrientation = mActivity.getRequestedOrientation();
            mScreenOreniation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        updateScreenSize(mScreenOreniation);

        int dialogX = 320;
        int dialogY = 280;

        // Integer division gives 222 / 12 = 18, and the offsets below scale from it: switch button
        // margin 18 * 10 + 8 = 188 dp, number field 45, login button 99 and privacy text 144.
        int yOffSet = (230 - 8) / 12;

        mAuthHelper.addAuthRegistViewConfig("gpa_login_text_other_account", new
                AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(yOffSet * 10 + 8))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ReportHelper.reportEvent("OneKeyLoginClickOther");
                        mAuthHelper.quitLoginPage();
                        //通知登陆页面去切换其他方式登陆
                        Message msg = new Message();
                        msg.arg1 = 1;
                        msg.what = 2;
                        if (GaiaBaseDialog.getInstance() != null) {
                            GaiaBaseDialog.getInstance().closeDialog(0);
                        }
                        mHandler.sendMessage(msg);
                    }
                }).build());
        // The agreement and privacy URLs are read from AppInfoHelper's package config each time
        // the page is set up.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setAppPrivacyColor(Color.GRAY, Color.RED)
                .setCheckboxHidden(false)
                .setSwitchAccHidden(false)
                .setNavHidden(false)
                .setStatusBarHidden(true)
                .setStatusBarColor(0)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavReturnHidden(false)
                .setNavReturnImgPath("gpa_ico_close")
                .setNavReturnImgWidth(20)
                .setNavReturnImgHeight(20)
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLogoOffsetY(0)
                .setLogoWidth(130)
                .setLogoHeight(25)
                .setLogoImgPath("gpa_gaia_logo")
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setNumFieldOffsetY(yOffSet * 5 / 2)
                .setNumberLayoutGravity(Gravity.CENTER)
                .setNumberSizeDp(30)
                .setLogBtnOffsetY(yOffSet * 11 / 2)
                .setLogBtnMarginLeftAndRight(0)
                .setLogBtnWidth(270)
                .setLogBtnLayoutGravity(Gravity.CENTER)
                .setLogBtnHeight(40)
                .setLogBtnBackgroundPath("gpa_login_btn_bg")
                .setLogBtnToastHidden(true)
                .setPrivacyOperatorIndex(2)
                .setPrivacyState(ifAgreePrivacy)
                .setPrivacyOffsetY(yOffSet * 8)
                .setUncheckedImgPath("gpa_ico_cb_2_unselect")
                .setCheckedImgPath("gpa_ico_cb_2_selected")
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#3496FA"))
                .setPageBackgroundPath("gpa_dialog_page_background")
                .setDialogWidth(dialogX)
                .setDialogHeight(dialogY)
                .setDialogBottom(false)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyBefore("我已详细阅读并同意")
                .setAppPrivacyOne("《用户协议》", AppInfoHelper.getAppPckConfig().getYhxyUrl())
                .setAppPrivacyTwo("《隐私政策》", AppInfoHelper.getAppPckConfig().getYszcUrl())
                .setPrivacyTextSize(11)
                .setProtocolGravity(Gravity.CENTER_VERTICAL)
                .setScreenOrientation(mScreenOreniation);

        // The finished config is installed only after the custom switch view has been registered
        // above.
        mAuthHelper.setAuthUIConfig(builder.create());
        mAuthHelper.closeAuthPageReturnBack(true);
    }
}
