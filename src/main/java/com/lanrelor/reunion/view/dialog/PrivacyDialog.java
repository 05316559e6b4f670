/*
 * Shows the privacy agreement: an HTML notice whose links come from AppInfo, an optional list of
 * permission items with icon, name and description, and refuse and agree buttons that report to a
 * ReunionPrivacyListener. onCreate builds the content through refreshLayout, records the current
 * orientation and smallest screen width, and registers component callbacks on the activity so that
 * a later configuration change rebuilds the layout while the dialog is showing; dismiss
 * unregisters them. Refusing first hides this dialog and opens a PrivacyConfirmDialog: a false
 * answer shows this dialog again, and a true one reports refusal. Agreeing reports at once and
 * closes.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.reunion.action.ConfigApplier;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.icon.AppIconInfo;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.webview.WebViewHelper2;

import java.util.List;

public class PrivacyDialog extends BaseDialog {
    protected Button refuseButton;
    protected Button agreeButton;
    protected ReunionPrivacyListener listener;
    private LinearLayout permissionList;
    /**
     * Non-null only while registered on the activity; register and unregister both check it, so
     * the callbacks are never added twice or removed when absent.
     */
    private ComponentCallbacks configCallbacks;
    /**
     * Last recorded configuration values compared by isConfigurationChanged; they stay 0 until
     * onCreate applies the resources' configuration.
     */
    private int screenWidthDp = 0;
    private int orientation = 0;

    public PrivacyDialog(Activity activity, ReunionPrivacyListener listener) {
        super(activity, 4100);
        this.listener = listener;
    }

    /**
     * A null configuration is ignored and leaves the recorded values untouched.
     */
    private void applyConfiguration(Configuration newConf) {
        if (newConf == null) {
            return;
        }
        orientation = newConf.orientation;
        screenWidthDp = newConf.smallestScreenWidthDp;
    }

    /**
     * Inflates one item layout without a parent, fills its icon, name and description from the
     * AppIconInfo, and appends the view found as rn_ll_perm_item to permissionList.
     */
    private void addPermissionItem(AppIconInfo appIconInfo) {
        View itemView = LayoutInflater.from(getContext()).inflate(RViewHelper.getLayoutIdByName("rn_privacy_perm_item"), null);

        LinearLayout item = itemView.findViewById(RViewHelper.getViewIdByName("rn_ll_perm_item"));

        String srcBase64 = appIconInfo.getIconName();
        ImageView iconImg = itemView.findViewById(RViewHelper.getViewIdByName("rn_icon_permission"));
        iconImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The drawable is looked up by the string the AppIconInfo returns as its icon name.
        iconImg.setImageDrawable(getDrawableByName(srcBase64));

        TextView name = itemView.findViewById(RViewHelper.getViewIdByName("rn_text_name"));
        name.setText(appIconInfo.getName());

        TextView desc = itemView.findViewById(RViewHelper.getViewIdByName("rn_text_desc"));
        desc.setText(appIconInfo.getDescription());
        permissionList.addView(item);
    }

    private void showConfirmDialog(FlagListener listener) {
        // The confirm dialog is a separate window on the same activity, and its answer reaches
        // this dialog only through the listener.
        PrivacyConfirmDialog confirmDialog = new PrivacyConfirmDialog(activity, listener);
        confirmDialog.show();
    }

    private void addPermissionItems(List<AppIconInfo> permList) {
        for (AppIconInfo apzpiconInfo : permList) {
            // When getScreenOrientation returns 1, a divider goes before every item except the
            // first, so three items give item, divider, item, divider, item; any other value adds
            // no dividers.
            if (1 == AppInfoHelper.getScreenOrientation() && permissionList.getChildCount() > 0) {
                addDivider();
            }
            addPermissionItem(apzpiconInfo);
        }
    }

    /**
     * The listener is used without a null check, so this dialog needs a non-null listener; the
     * result is reported before the dialog closes.
     */
    private void finishAgreement(boolean agree) {
        if (agree) {
            listener.onAgree();
        } else {
            listener.onRefuse();
        }
        closeDialog();
    }

    /**
     * Only orientation and smallest screen width are compared, so other configuration changes do
     * not trigger a rebuild.
     */
    private boolean isConfigurationChanged(Configuration newConf) {
        return (newConf.orientation != orientation
                || newConf.smallestScreenWidthDp != screenWidthDp);
    }

    private void addDivider() {
        LinearLayout dividerLayout = new LinearLayout(getContext());
        dividerLayout.setBackground(getDrawableByName("rn_shape_dividers_vertical2"));
        // The divider's size and side margins come from named dimension resources, and it is
        // centred in the list.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(getDimenByName("rn_dp_1"), getDimenByName("rn_dp_40"));
        dividerParams.setMarginStart(getDimenByName("rn_dp_10"));
        dividerParams.setMarginEnd(getDimenByName("rn_dp_10"));
        dividerParams.gravity = Gravity.CENTER;
        dividerLayout.setLayoutParams(dividerParams);
        permissionList.addView(dividerLayout);
    }

    /**
     * Picks one of four layouts from two facts: whether getScreenOrientation returns 1, and
     * whether AppInfo has a non-empty permission list. For example, 1 with two permissions gives
     * rn_privacy_perm_land_dialog, and any other value with a null list gives rn_privacy_dialog.
     */
    private String getLayoutName() {
        int orientation = AppInfoHelper.getScreenOrientation();
        boolean isPortrait = 1 == orientation;
        List<AppIconInfo> permList = AppInfoHelper.getAppInfo().getAppPermissionConfigs();
        boolean isAdapted = (permList != null && permList.size() > 0);
        if (isPortrait) {
            if (isAdapted) {
                return "rn_privacy_perm_land_dialog";
            }
            return "rn_privacy_land_dialog";
        } else {
            if (isAdapted) {
                return "rn_privacy_perm_dialog";
            }
            return "rn_privacy_dialog";
        }
    }

    /**
     * Must run after findViews, since it uses the buttons that findViews assigns; refreshLayout
     * keeps this order after each setContentView.
     */
    private void bindClickListeners() {
        PrivacyClickListener priClickListener = new PrivacyClickListener();
        refuseButton.setOnClickListener(priClickListener);
        agreeButton.setOnClickListener(priClickListener);
    }

    private void findViews() {
        refuseButton = findViewByName("rn_privacy_btn_refuse");
        agreeButton = findViewByName("rn_privacy_btn_agree");
        // The title is replaced only when the privacy terms were updated; otherwise the layout's
        // own title stays.
        if (ConfigApplier.isPrivacyUpdated()) {
            TextView privacyTitle = findViewByName("rn_privacy_tv_title");
            privacyTitle.setText(RViewHelper.getStringIdByName("rn_privacy_update_title"));
        }

        // permissionList has to come from the new content view before addPermissionItems appends
        // to it.
        permissionList = findViewByName("rn_ll_perm_list");
        AppInfo appInfo = AppInfoHelper.getAppInfo();
        List<AppIconInfo> permList = appInfo.getAppPermissionConfigs();
        String permNotice = "";
        // A null or empty list adds no items and leaves permNotice empty, so only the agreement
        // text is shown.
        if (permList != null && permList.size() != 0) {
            addPermissionItems(permList);
            permNotice = "我们将在您的游戏过程中申请以下权限，届时您可以选择同意或不同意开启相关权限，若不同意则会影响部分功能。";
        } else {
            ReunionLog.debug("permissionlist is null!");
        }

        String ageNotice = "";
        // The first-time notice links the agreement, policy, optional child-protection guide,
        // sharing list and personal-information list. The update notices link only the agreement
        // and policy, plus the child-protection URL when it is not blank.
        if (!ConfigApplier.isPrivacyUpdated()) {
            String agreementFormat = "请您开始游戏前务必阅读并充分理解&nbsp;<a href='%s'>《用户协议》</a>、&nbsp;<a href='%s'>《隐私政策》</a>、&nbsp;"
                    + "%s<a href='%s'>《第三方信息共享清单》</a> &nbsp;和<a href='%s'>《个人信息收集清单》</a>。<br/>"
                    + "如您已详细阅读并同意，请点击“同意并继续”开始使用我们的服务，如您拒绝，将无法进入游戏。";
            String childProtect = "";
            // With a blank URL childProtect stays empty, so its %s slot collapses and no empty
            // link is produced.
            if (!CommonUtil.isBlank(appInfo.getChildProtectUrl())) {
                childProtect = String.format("<a href='%s'>《儿童隐私保护指引》</a>、&nbsp;", appInfo.getChildProtectUrl());
            }
            ageNotice = String.format(agreementFormat,
                    appInfo.getAgreement(),
                    appInfo.getPolicy(),
                    childProtect,
                    appInfo.getShareSdkUrl(),
                    appInfo.getPersonalInfoUrl());
        } else {
            if (CommonUtil.isBlank(appInfo.getChildProtectUrl())) {
                String agreementFormat = " 感谢您信任并使用我们的服务！我们根据最新的法律法规、监管政策要求，更新了<a href='%s'>《用户协议》</a>和<a href='%s'>《隐私政策》</a>，请您点击进入并仔细阅读。<br/>"
                        + "如您已详细阅读并同意，请点击“同意并继续”开始使用我们的服务，如您拒绝，将无法进入游戏。";
                ageNotice = String.format(agreementFormat,
                        appInfo.getAgreement(),
                        appInfo.getPolicy());
            } else {
                String agreementFormat = " 感谢您信任并使用我们的服务！我们根据最新的法律法规、监管政策要求，更新了<a href='%s'>《用户协议》</a>和<a href='%s'>《隐私政策》</a>，请您点击进入并仔细阅读。<br/>"
                        + "如您未满14周岁，您还需要通知您的监护人共同阅读<a href='%s'>《儿童隐私保护指引》</a>。点击“同意”即代表您和您的监护人已阅读并同意全部条款。";
                ageNotice = String.format(agreementFormat,
                        appInfo.getAgreement(),
                        appInfo.getPolicy(),
                        appInfo.getChildProtectUrl());
            }

        }
        // The permission notice goes after the agreement text and is non-empty only when items
        // were added above.
        ageNotice += permNotice;
        TextView agreementTextView = findViewByName("rn_privacy_tv_tips");
        WebViewHelper2.setLinkedHtml(activity, agreementTextView, ageNotice, "rn_blue_34", false);
    }

    private void registerConfigCallbacks() {
        if (activity == null) {
            return;
        }
        if (configCallbacks != null) {
            return;
        }
        // Rebuild the layout when orientation or screen size changes while showing
        configCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConf) {
                // The layout is rebuilt only when the dialog is visible and the compared values
                // differ; the new values are recorded either way, so the next change is compared
                // with the latest configuration.
                if (PrivacyDialog.this.isShowing() && isConfigurationChanged(newConf)) {
                    refreshLayout();
                }
                applyConfiguration(newConf);
            }

            @Override
            public void onLowMemory() {
            }
        };
        activity.registerComponentCallbacks(configCallbacks);
    }

    /**
     * Replaces the whole content view, so views, permission items and click listeners are all
     * rebuilt from the current AppInfo and orientation.
     */
    private void refreshLayout() {
        setContentView(RViewHelper.getLayoutIdByName(getLayoutName()));
        findViews();
        bindClickListeners();
    }

    private void unregisterConfigCallbacks() {
        if (activity == null) {
            return;
        }
        if (configCallbacks == null) {
            return;
        }
        activity.unregisterComponentCallbacks(configCallbacks);
        // Cleared so that registerConfigCallbacks can register again when the dialog is shown
        // after a refusal is cancelled.
        configCallbacks = null;
    }

    @Override
    protected void setBackKeyListener() {
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
                    // A back release reports refusal at once, without the confirm step that the
                    // refuse button uses, and this handler does not close the dialog.
                    listener.onRefuse();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void dismiss() {
        // Callbacks are removed on every dismiss call, so a hidden dialog does not rebuild its
        // layout.
        unregisterConfigCallbacks();
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through refreshLayout so it matches the current orientation; the
        // configuration is recorded afterwards, so the first change is compared with the starting
        // state.
        refreshLayout();
        applyConfiguration(getContext().getResources().getConfiguration());
        registerConfigCallbacks();
    }

    private class PrivacyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }
            if (viewId == refuseButton.getId()) {
                // Dismissing here also unregisters the callbacks, and the false branch below
                // registers them again.
                dismiss();
                // Ask again before refusing; reopen this dialog if the user backs out
                FlagListener confirmListener = new FlagListener() {
                    @Override
                    public void onFinish(boolean isSure) {
                        if (!isSure) {
                            PrivacyDialog.this.show();
                            // A change made while hidden is caught up through the same callback.
                            registerConfigCallbacks();
                            // Passes in the current configuration: if orientation or smallest
                            // width changed while the dialog was hidden, the layout is rebuilt,
                            // and the values are recorded in both cases.
                            configCallbacks.onConfigurationChanged(getContext().getResources().getConfiguration());
                            return;
                        }
                        // A confirmed refusal goes through finishAgreement, which reports onRefuse
                        // and closes while this dialog is already dismissed.
                        finishAgreement(false);
                    }
                };
                showConfirmDialog(confirmListener);
            } else if (viewId == agreeButton.getId()) {
                finishAgreement(true);
            }
        }
    }
}
