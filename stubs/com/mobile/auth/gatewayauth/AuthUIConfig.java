// Stand-in for the one-key phone-number login SDK (com.mobile.auth.gatewayauth, a vendor AAR not on
// Maven Central): only the members the project calls.
// The look of the SDK's own login page. The stand-in draws no page, so it keeps only the initial
// state of the privacy check box, which decides what pressing login does.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

/**
 * Holds only the privacy check-box state, which PhoneNumberAuthHelper.getLoginToken reads to
 * decide whether its simulated login press hands back a token; each builder setter other than
 * setPrivacyState ignores its arguments and just returns the builder, unlike the vendor SDK, whose
 * builder keeps them to lay out its login page.
 */
public class AuthUIConfig {
    private boolean privacyState;

    public boolean isPrivacyState() {
        return privacyState;
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setPrivacyState(boolean privacyState) {
            config.privacyState = privacyState;
            return this;
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return this;
        }

        public Builder setCheckboxHidden(boolean v) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            return this;
        }

        public Builder setNavHidden(boolean v) {
            return this;
        }

        public Builder setStatusBarHidden(boolean v) {
            return this;
        }

        public Builder setStatusBarColor(int v) {
            return this;
        }

        public Builder setStatusBarUIFlag(int v) {
            return this;
        }

        public Builder setNavReturnHidden(boolean v) {
            return this;
        }

        public Builder setNavReturnImgPath(String v) {
            return this;
        }

        public Builder setNavReturnImgWidth(int v) {
            return this;
        }

        public Builder setNavReturnImgHeight(int v) {
            return this;
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType v) {
            return this;
        }

        public Builder setPackageName(String v) {
            return this;
        }

        public Builder setNavColor(int v) {
            return this;
        }

        public Builder setWebNavColor(int v) {
            return this;
        }

        public Builder setLogoOffsetY(int v) {
            return this;
        }

        public Builder setLogoWidth(int v) {
            return this;
        }

        public Builder setLogoHeight(int v) {
            return this;
        }

        public Builder setLogoImgPath(String v) {
            return this;
        }

        public Builder setSloganHidden(boolean v) {
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            return this;
        }

        public Builder setNumberLayoutGravity(int v) {
            return this;
        }

        public Builder setNumberSizeDp(int v) {
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v) {
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            return this;
        }

        public Builder setLogBtnLayoutGravity(int v) {
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v) {
            return this;
        }

        public Builder setPrivacyOperatorIndex(int v) {
            return this;
        }

        public Builder setPrivacyTextSize(int v) {
            return this;
        }

        public Builder setPrivacyOffsetY(int v) {
            return this;
        }

        public Builder setUncheckedImgPath(String v) {
            return this;
        }

        public Builder setCheckedImgPath(String v) {
            return this;
        }

        public Builder setPageBackgroundPath(String v) {
            return this;
        }

        public Builder setDialogWidth(int v) {
            return this;
        }

        public Builder setDialogHeight(int v) {
            return this;
        }

        public Builder setDialogBottom(boolean v) {
            return this;
        }

        public Builder setAuthPageActIn(String a, String b) {
            return this;
        }

        public Builder setAuthPageActOut(String a, String b) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            return this;
        }

        public Builder setPrivacyBefore(String v) {
            return this;
        }

        public Builder setAppPrivacyOne(String a, String b) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            return this;
        }

        public Builder setProtocolGravity(int v) {
            return this;
        }

        public Builder setScreenOrientation(int v) {
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
