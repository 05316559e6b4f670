/*
 * Sets up the one-key login page as a centered 320 by 280 portrait dialog, with the same offsets
 * and switch-account button as the landscape config. configAuthPage clears earlier registrations,
 * sizes the screen, registers the button that leaves for other login methods, and hands a full
 * AuthUIConfig, including the app's package name, to the helper. Unlike the landscape config, it
 * saves no prior orientation and keeps the empty base onResume.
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
import com.nirvana.tools.core.AppUtils;

public class DialogPortConfig extends BaseUIConfig {

    /**
     * Read once in the constructor from the activity and handed to the page builder through
     * setPackageName.
     */
    private String mPackageName;

    public DialogPortConfig(Activity activity, Handler handler, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, handler, phoneNumberAuthHelper);
        mPackageName = AppUtils.getPackageName(activity);
    }

    @Override
    public void configAuthPage() {
        // Each call starts with no custom XML or view registrations, so the switch button below is
        // not stacked on an earlier one.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int mScreenOreniation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // On API 26 the page follows the activity underneath instead of forcing portrait, and
        // updateScreenSize then resolves BEHIND to that activity's requested orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mScreenOreniation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        updateScreenSize(mScreenOreniation);

        int dialogX = 320;
        int dialogY = 280;

        // 222 / 12 truncates to 18, giving a switch button margin of 18 * 10 + 8 = 188 dp, a
        // number field offset of 45, a login button offset of 99 and a privacy offset of 144.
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
        // setPrivacyTextSize is passed 13 and later 11, and setSwitchAccHidden is passed false and
        // later true. In each pair the later call is the last value the builder receives.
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
                .setNavReturnImgWidth(13)
                .setNavReturnImgHeight(13)
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPackageName(mPackageName)
                .setNavColor(Color.TRANSPARENT)
                .setWebNavColor(Color.BLUE)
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
                .setPrivacyTextSize(13)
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
