/*
 * Shared base for setting up the one-key phone login page of PhoneNumberAuthHelper. The static
 * init factory picks a portrait or landscape dialog subclass from a screen-type code, and each
 * subclass's configAuthPage pushes its layout into the helper. Subclasses take the switch-account
 * button from initSwitchView and fill the dp screen size through updateScreenSize. The privacy
 * flag is static, so every instance shares it.
 */
package com.lanrelor.publisher.account.view.third.onekeylogin.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.view.third.onekeylogin.Constant;
import com.lanrelor.publisher.account.view.third.onekeylogin.utils.AppUtils;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {

    public PhoneNumberAuthHelper mAuthHelper;

    public Activity mActivity;

    public Context mContext;

    public Handler mHandler;

    public int mScreenWidthDp;
    public int mScreenHeightDp;

    /**
     * Read by the subclasses' configAuthPage to preset the privacy checkbox, so setIfAgreePrivacy
     * must be called before that to take effect.
     */
    protected static boolean ifAgreePrivacy;

    public BaseUIConfig(Activity activity, Handler handler, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        mActivity = activity;
        mHandler = handler;
        mContext = activity.getApplicationContext();
        mAuthHelper = phoneNumberAuthHelper;
    }


    public static BaseUIConfig init(int screenType, Activity mActivity, Handler handler, PhoneNumberAuthHelper
            mAuthHelper) {
        // Returns null for any code other than DIALOG_PORT or DIALOG_LAND, so callers must check
        // the result before using it.
        BaseUIConfig baseUIConfig = null;
        switch (screenType) {
            case Constant.DIALOG_PORT:
                baseUIConfig = new DialogPortConfig(mActivity, handler, mAuthHelper);
                break;
            case Constant.DIALOG_LAND:
                baseUIConfig = new DialogLandConfig(mActivity, handler, mAuthHelper);
                break;
            default:
                break;
        }
        return baseUIConfig;
    }

    public static void setIfAgreePrivacy(boolean ifAgreePrivacy){
        BaseUIConfig.ifAgreePrivacy = ifAgreePrivacy;
    }

    public abstract void configAuthPage();

    protected View initSwitchView(int topMargin) {
        TextView mSwitchBtnView = new TextView(mActivity);
        // The button is 50 dp high, as wide as its text and centered horizontally, and topMargin
        // is given in dp and converted to pixels here.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mActivity, 50));
        lp.setMargins(0, AppUtils.dp2px(mContext, topMargin), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mSwitchBtnView.setText(RViewHelper.getStringIdByName("gpa_login_text_other_account"));
        mSwitchBtnView.setTextColor(Color.BLACK);
        mSwitchBtnView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mSwitchBtnView.setLayoutParams(lp);
        return mSwitchBtnView;
    }

    public void onResume() {
    }

    /**
     * BEHIND is first replaced by the activity's requested orientation. Any landscape request
     * forces the ROTATION_90 branch, which swaps width and height, and any portrait request forces
     * ROTATION_180, which keeps them, while other orientations use the display's real rotation.
     * Example: a landscape request with a width of 360 dp and a height of 780 dp gives
     * mScreenWidthDp 780 and mScreenHeightDp 360.
     */
    protected void updateScreenSize(int oreiation) {
        int screenHeight = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidth = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));

        int rotaion = mActivity.getWindowManager().getDefaultDisplay().getRotation();

        if (oreiation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            oreiation = mActivity.getRequestedOrientation();
        }

        if (oreiation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || oreiation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || oreiation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotaion = Surface.ROTATION_90;
        } else if (oreiation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || oreiation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || oreiation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotaion = Surface.ROTATION_180;
        }

        switch (rotaion) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = screenWidth;
                mScreenHeightDp = screenHeight;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = screenHeight;
                mScreenHeightDp = screenWidth;
                break;
            default:
                break;
        }
    }
}
