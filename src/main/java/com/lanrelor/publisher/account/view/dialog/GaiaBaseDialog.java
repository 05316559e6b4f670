/*
 * Base dialog for the account screens, shared by every subclass: it picks the window style and
 * screen orientation from the dialog type, and records in static fields which dialog is current
 * and which came before. Subclasses move between screens with switchDialog, which closes this
 * dialog and posts the target type to the shared Handler. Flows end with helpers that close the
 * dialog, finish the host Activity and then call the matching listener from AccountManager.
 * closeDialog and a refused show both reset the static state through resetCurrentDialog, which
 * also reports the page change to OrionEventHelper. The class also supplies loading overlays,
 * keyboard hiding, input limits and name-based resource lookups.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.constant.DialogType;
import com.lanrelor.publisher.account.core.helper.EditTextHelper;
import com.lanrelor.publisher.account.core.helper.GaiaAddictHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.BindCpUserListener;
import com.lanrelor.publisher.account.core.listener.QuickLoginListener;
import com.lanrelor.publisher.account.view.PublishBaseActivity;
import com.lanrelor.publisher.account.view.widget.verifyCodeView.VerifyCodeView;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.AppSpecialConfig;
import com.lanrelor.publisher.core.constant.AddictLimitType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishResetPwdListener;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.NetUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.publisher.utils.ToastUtil;

/**
 * GaiaBaseDialog : Dialog展示基类
 *
 */
public class GaiaBaseDialog extends Dialog {

    /**
     * Static, so the dialog type is shared by all instances; it is 0 while no dialog is tracked,
     * because resetCurrentDialog writes 0 on every close.
     */
    protected static int currentDialog = 0;
    protected static int preDialog = 0;

    /**
     * Last constructed dialog. It is cleared whenever refreshCurrentDialog runs, so it is null
     * after any close.
     */
    protected static GaiaBaseDialog instance;

    protected Activity mActivity;
    protected Handler mHandler;

    /**
     * Per-instance copy of the previous dialog type, unlike the static preDialog that the next
     * constructor overwrites.
     */
    protected int mFromDialog;
    protected ImageView mIvBack;
    protected ImageView mIvClose;
    @Deprecated
    protected TextView mTvTitle;

    protected RelativeLayout mRLLoading;
    private TextView mTvLoadingMsg;

    /**
     * The style resource is resolved by name from the dialog type. Delete-account and
     * mobile-update dialogs force portrait; all other types restore the orientation stored by
     * PublishBaseActivity.
     */
    public GaiaBaseDialog(Activity activity, Handler handler, int preDialog, int dialogType) {
        super(activity, RViewHelper.getStyleIdByName(DialogType.getDialogStyleName(dialogType)));

        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        activity.setRequestedOrientation(DialogType.isDelAccountDialog(dialogType) ||
                DialogType.isMobileUpdateDialog(dialogType) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : PublishBaseActivity.getmScreenOrientation());

        this.mActivity = activity;
        this.mHandler = handler;
        this.mFromDialog = preDialog;
        GaiaBaseDialog.currentDialog = dialogType;
        GaiaBaseDialog.preDialog = preDialog;
        // refreshCurrentDialog sets instance to null, so the assignment to this must come after
        // it, or getInstance would return null for a live dialog.
        refreshCurrentDialog(GaiaBaseDialog.currentDialog, preDialog, 0);
        GaiaBaseDialog.instance = this;
    }

    public static int getCurrentDialog() {
        return currentDialog;
    }

    public static GaiaBaseDialog getInstance() {
        return GaiaBaseDialog.instance;
    }

    private void initBaseView() {
        // Loading views are looked up only from setContentView(View). Until then they stay null,
        // and the loading methods return without effect.
        mRLLoading = findViewByName("gpa_loading_rl_layout");
        mTvLoadingMsg = findViewByName("gpa_loading_tv_message");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a finger-down is checked, so one tap hides the keyboard once and moves or lifts do
        // not re-check. The event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = this.getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                v.clearFocus();
                hideKeyboard(v);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * getCurrentFocus may return null; instanceof is then false, so no clearFocus call is made on
     * null. A touch on the field's border counts as outside because the comparisons are inclusive.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText || v instanceof VerifyCodeView) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() <= left || event.getX() >= right
                    || event.getY() <= top || event.getY() >= bottom) {
                return true;
            }
        }
        return false;
    }

    private static void refreshCurrentDialog(int current, int preDialog, int code) {
        OrionEventHelper.refreshCurrentPage(current, preDialog, code);
        GaiaBaseDialog.instance = null;
    }

    /**
     * Leaves the static preDialog unchanged, so the event report still names the previous dialog
     * alongside current type 0.
     */
    private static void resetCurrentDialog(int code) {
        GaiaBaseDialog.currentDialog = 0;
        refreshCurrentDialog(GaiaBaseDialog.currentDialog, GaiaBaseDialog.preDialog, code);
    }

    /**
     * Like the other flow-ending helpers below, closes with code 0 and finishes the host Activity
     * before any quit call or listener callback.
     */
    protected void accountPwdLoginRepeat() {
        closeDialog(0);
        mActivity.finish();
        GaiaAddictHelper.quitGameAccount(3, true, 1);
    }

    protected void addictLimitLogin() {
        closeDialog(0);
        mActivity.finish();
        // The current user is removed before the callback, so a listener that reads
        // UserAuthHelper.getCurrent sees no user. bindCpUserSuccess does not remove the user, and
        // passes it to onSuccess.
        UserAuthHelper.removeCurrent();

        QuickLoginListener quickLoginListener = AccountManager.getInstance().getQuickLoginListener();
        if (quickLoginListener != null) {
            quickLoginListener.onAddictLimit(AddictLimitType.OTHER);
        }
    }

    @Deprecated
    protected void bindCpUserFailed(String errMsg) {
        closeDialog(0);
        mActivity.finish();

        BindCpUserListener bindCpUserListener = AccountManager.getInstance().getmBindCpUserListener();
        if (bindCpUserListener != null) {
            bindCpUserListener.onFailed(errMsg);
        }
    }

    protected void bindCpUserSuccess() {
        closeDialog(0);
        mActivity.finish();

        BindCpUserListener bindCpUserListener = AccountManager.getInstance().getmBindCpUserListener();
        if (bindCpUserListener != null) {
            bindCpUserListener.onSuccess(UserAuthHelper.getCurrent());
        }
    }

    protected void cancelBindCpUser() {
        closeDialog(0);
        mActivity.finish();

        BindCpUserListener bindCpUserListener = AccountManager.getInstance().getmBindCpUserListener();
        if (bindCpUserListener != null) {
            bindCpUserListener.onCancel();
        }
    }

    protected void cancelLogin() {
        closeDialog(0);
        mActivity.finish();
        UserAuthHelper.removeCurrent();

        QuickLoginListener quickLoginListener = AccountManager.getInstance().getQuickLoginListener();
        if (quickLoginListener != null) {
            quickLoginListener.onCancel();
        }
    }

    protected void cancelResetPwd() {
        closeDialog(0);
        mActivity.finish();

        PublishResetPwdListener publishResetPwdListener = AccountManager.getInstance().getmResetPwdListener();
        if (publishResetPwdListener != null) {
            publishResetPwdListener.onCancel();
        }
    }

    protected void changePwdVisible(ImageView ivPwdVisible, EditText etPwd) {

        // A missing tag counts as hidden, so the first call on an untouched view shows the
        // password with the open-eye icon. The tag then stores the new state for the next toggle.
        boolean isPwdVisible = ivPwdVisible.getTag() != null && (Boolean) ivPwdVisible.getTag();
        if (isPwdVisible) {
            ivPwdVisible.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_eye_close"));
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivPwdVisible.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_eye_open"));
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        ivPwdVisible.setTag(!isPwdVisible);
        // Moves the cursor to the end of the text after the input type change.
        etPwd.setSelection(etPwd.getText().length());
    }

    protected boolean checkNetworkConnect() {
        boolean isConnect = NetUtil.isNetworkConnected(mActivity);
        if (!isConnect) {
            showShortToast(RViewHelper.getStringIdByName("gpa_result_tips_network_error"));
        }

        return isConnect;
    }

    public void closeDialog(int code) {

        // Hides the keyboard only when a TextView (EditText included) has focus; a null view is
        // passed, so CommonUtil decides which window to use.
        if (getCurrentFocus() instanceof TextView) {
            CommonUtil.hideKeyboardManual(mActivity, null);
        }

        // When the Activity is already gone, dismiss is guarded by isShowing and a catch. The
        // state is reset with code 0 instead of the caller's code, so the event report loses that
        // code.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            PublishLog.error("closeDialog fail, mActivity is finished or destoryed!");
            try {
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception e) {
                PublishLog.error("dismiss fail: " + e.getMessage());
            }

            resetCurrentDialog(0);
            return;
        }
        dismiss();
        resetCurrentDialog(code);
    }

    protected void delAccountSuccess() {
        closeDialog(0);
        mActivity.finish();
        GaiaAddictHelper.quitGameAccount(65, true, 1, 1);
    }

    protected void disableCopy(EditText... editTexts) {
        EditTextHelper.disableCopy(editTexts);
    }

    protected void exchangeAccount() {
        closeDialog(0);
        mActivity.finish();
        // Set after closeDialog has reset the value to 0, so getCurrentDialog reports 9 once this
        // dialog has closed. The quit code passed depends on whether the app is a special sub
        // channel.
        currentDialog = 9;

        GaiaAddictHelper.quitGameAccount(SpecialAppHelper.ifSpecialSubChannel(mActivity) ? 3 : 9, false);
    }

    protected int findColorByColorId(int id) {
        return ContextCompat.getColor(mActivity, id);
    }

    protected int findColorByColorName(String colorName) {
        return findColorByColorId(RViewHelper.getColorIdByName(colorName));
    }

    protected int findDimensionByName(String dimensionName) {
        return (int) getContext().getResources().getDimension(RViewHelper.getDimenIdByName(dimensionName));
    }

    protected Drawable findDrawableByName(String drawableName) {
        return getContext().getResources().getDrawable(RViewHelper.getDrawableIdByName(drawableName));
    }

    /**
     * Unchecked cast: the caller's declared type picks T, and a view of another class fails with
     * ClassCastException at the assignment.
     */
    protected <T extends View> T findViewByName(String id) {
        return (T) findViewById(RViewHelper.getViewIdByName(id));
    }

    protected boolean getRegEntryStatus() {
        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        // With no package config the register entry stays visible. Otherwise only a control value
        // of exactly 1 shows it, so 0, 2 or any other value hides it.
        boolean regEntryStatus = true;
        if (appPckConfig == null) {
            PublishLog.i("get register config is null,default open reg");
        } else {
            regEntryStatus = appPckConfig.getRegAbilityControl() == 1;
        }
        PublishLog.i("register entry status:(true展示/false隐藏) " + regEntryStatus);
        return regEntryStatus;
    }

    protected void handleUpdateMobileTips(TextView tipsView) {
        // Assumes a current user exists. A register type of 1 selects the exchange-mobile limits,
        // any other type the bind-mobile limits.
        int regType = UserAuthHelper.getCurrent().getRegType();
        boolean isExchange = 1 == regType;

        AppPckConfig appPckConfig = AppInfoHelper.getAppPckConfig();
        AppSpecialConfig appSpecialConfig = appPckConfig == null ? null : appPckConfig.getAppSpecialConfig();

        // Example: with no special config, the year is 3 and the month is 1, so both are above 0
        // and the combined pattern is formatted as (3, 1). If the config gives 0 and 0, tips stays
        // empty and the view is hidden.
        int limitYear = appSpecialConfig == null ? 3 : isExchange ? appSpecialConfig.getExchangeMobileLimitYear() : appSpecialConfig.getBindMobileLimitYear();
        int limitMonth = appSpecialConfig == null ? 1 : isExchange ? appSpecialConfig.getExchangeMobileLimitMonth() : appSpecialConfig.getBindMobileLimitMonth();

        String tips = "";
        if (limitYear > 0 && limitMonth > 0) {
            String pattern = mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_update_mobile_tips"));
            tips = String.format(pattern, limitYear, limitMonth);
        } else if (limitYear > 0) {
            String pattern = mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_update_mobile_tips_limit_year"));
            tips = String.format(pattern, limitYear);
        } else if (limitMonth > 0) {
            String pattern = mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_update_mobile_tips_limit_month"));
            tips = String.format(pattern, limitMonth);
        }

        if (CommonUtil.isBlank(tips)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setText(tips);
        }
    }

    protected void hideKeyboard(View v) {
        CommonUtil.hideKeyboardManual(mActivity, v);
    }

    protected void hideLoadingView() {
        if (mRLLoading == null) {
            return;
        }
        // Hiding waits 300 ms, so a very short load still flashes the overlay. The no-argument
        // Handler binds to the calling thread's Looper, so this must run on a thread that has one,
        // normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRLLoading.setVisibility(View.GONE);
            }
        }, 300L);

    }

    protected void initKeyBackListener() {
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Reacts on key release only, so the Back press is handled once. Returning true
                // stops the dialog's own Back cancel; the host Activity is finished as well.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    closeDialog(0);
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
    }

    protected void loginRepeat(int accountLoginLimitCode) {
        closeDialog(0);
        mActivity.finish();
        GaiaAddictHelper.quitGameAccount(accountLoginLimitCode, true, 1);
    }

    /**
     * The user is removed before switching to dialog type 9. switchDialog then reports the current
     * type as the source.
     */
    protected void loginVerifyClose() {
        UserAuthHelper.removeCurrent();
        switchDialog(currentDialog, 9, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps cannot dismiss the dialog, so each exit goes through closeDialog and the
        // static state is reset.
        setCanceledOnTouchOutside(false);
        initKeyBackListener();
    }


    /**
     * 输入限制
     */
    protected void registerEditTextLengthCheck(final EditText editText, final int length) {

        // Zero or negative limits are rejected, so no watcher is attached and input is unlimited.
        if (editText == null || length <= 0) {
            PublishLog.error("registerEditTextLengthCheck fail, editText is null or length is zero .");
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                PublishLog.debug(String.format("dialog(%d)'s editText afterTextChanged : %s.", currentDialog, content));
                // Example: limit 11 and a pasted 13-character number; the text becomes the first
                // 11 characters and the cursor goes to 11, the end. setText fires this watcher
                // again, but length 11 is not greater than 11, so it stops there.
                if (content.length() > length) {
                    String newContent = content.substring(0, length);
                    editText.setText(newContent);
                    // 因为substring方法的doc描述为：the substring begins at the specified beginIndex and extends to the character at index endIndex - 1.
                    // 故length为0..length-1
                    editText.setSelection(length);
                    PublishLog.debug(String.format("dialog(%d)'s editText after substring : %s.", currentDialog, newContent));

                }
            }
        });
    }


    protected void resetPwdSuccess() {
        closeDialog(0);
        mActivity.finish();

        PublishResetPwdListener publishResetPwdListener = AccountManager.getInstance().getmResetPwdListener();
        if (publishResetPwdListener != null) {
            publishResetPwdListener.onSuccess();
        }
    }

    @Override
    public void setContentView(View view) {
        // Only this overload loads the loading views; a subclass that calls setContentView with a
        // layout id keeps them null.
        super.setContentView(view);
        initBaseView();
    }

    @Override
    public void show() {

        // If the Activity is finishing, the dialog is not shown but the state is still reset. The
        // type set by the constructor does not stay current for a dialog that never appeared.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            PublishLog.error("showDialog fail, mActivity is finished or destoryed!");

            resetCurrentDialog(0);
            return;
        }

        super.show();
    }

    protected void showLoadingView() {
        if (mRLLoading == null) {
            return;
        }
        mRLLoading.setVisibility(View.VISIBLE);
    }

    protected void showLoadingView(int msgId) {
        if (mRLLoading == null || mTvLoadingMsg == null) {
            return;
        }
        // Unlike the no-argument version, this also needs the message view, and it only updates
        // the text if the overlay is already visible.
        if (mRLLoading.getVisibility() != View.VISIBLE) {
            mRLLoading.setVisibility(View.VISIBLE);
        }
        mTvLoadingMsg.setText(msgId);
    }

    protected void showShortToast(int messageId) {
        showShortToast(mActivity.getResources().getString(messageId));
    }

    protected void showShortToast(String message) {
        ToastUtil.showShortToast(mActivity, message);
    }

    /**
     * The type to open goes in what and the source in arg1. closeDialog runs before the send, so
     * currentDialog is 0 and instance is null until the Handler builds the next dialog.
     */
    protected void switchDialog(int fromDialog, int toDialog, int code) {
        Message localMessage = new Message();
        localMessage.arg1 = fromDialog;
        localMessage.what = toDialog;
        closeDialog(code);
        this.mHandler.sendMessage(localMessage);
    }
}
