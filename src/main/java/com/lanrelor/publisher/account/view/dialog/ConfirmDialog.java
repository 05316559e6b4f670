/*
 * A generic two-button confirmation that reports the user's choice to a ConfirmListener and then
 * closes itself. It extends Dialog directly, so it has its own view lookup, close logic and Back
 * handling. onCreate turns off outside-touch cancel, sets the layout, then looks up views, wires
 * clicks and installs the Back handler; the later steps need the views found first. Confirm calls
 * onConfirm, while cancel and Back call onCancel, each before the dialog closes.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.listener.ConfirmListener;
import com.lanrelor.publisher.account.view.webview.WebViewHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class ConfirmDialog extends Dialog {

    protected Activity mActivity;
    protected TextView mTvTipsContent;
    protected TextView mTvCanael;
    protected TextView mTvConfirm;
    /**
     * Must be non-null: confirm, cancel and Back all call it directly.
     */
    private ConfirmListener confirmListener;
    /**
     * Optional message. When it is blank, the layout's own text stays in place.
     */
    private String tipsContent;

    public ConfirmDialog(Activity context, ConfirmListener confirmListener) {
        super(context, RViewHelper.getStyleIdByName("gpa_style_custom_dialog"));
        this.mActivity = context;
        this.confirmListener = confirmListener;
    }

    /**
     * tipsContent is set before onCreate runs, so initView sees it.
     */
    public ConfirmDialog(Activity context, ConfirmListener confirmListener, String tipsContent) {
        this(context, confirmListener);
        this.tipsContent = tipsContent;
    }

    /**
     * 必须在setContentView()后调用
     */
    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mTvCanael.setOnClickListener(listener);
        mTvConfirm.setOnClickListener(listener);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTvTipsContent = findViewByName("gpa_cd_tv_message");
        mTvCanael = findViewByName("gpa_cd_tv_cancel");
        mTvConfirm = findViewByName("gpa_cd_tv_confirm");

        if (CommonUtil.isNotBlank(tipsContent)) {
            // The message is rendered through WebViewHelper with the style name "gpa_blue_34"
            // instead of a plain setText.
            WebViewHelper.setTextWebView(mActivity, mTvTipsContent, tipsContent, "gpa_blue_34");
        }
    }

    /**
     * 关闭弹窗口
     */
    public void closeDialog(int exitType) {
        // Hides the keyboard only when focus is on a TextView, which includes EditText. This runs
        // before the Activity check, so it happens even when dismissal is skipped.
        if (getCurrentFocus() instanceof TextView) {
            CommonUtil.hideKeyboardManual(mActivity, null);
        }

        // Once the Activity is finishing or destroyed, dismiss is skipped and an error is logged,
        // because dismissing a window whose Activity is gone can throw.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            PublishLog.error("closeDialog fail, mActivity is finished or destoryed!");
            return;
        }
        this.dismiss();
    }

    /**
     * 根据控件的id获得对应的控件，简化类型转化
     */
    protected <T extends View> T findViewByName(String idName) {
        // Resolves the id name through RViewHelper. The generic return lets callers assign the
        // result to any View subtype; a wrong type fails with ClassCastException at that
        // assignment.
        return findViewById(RViewHelper.getViewIdByName(idName));
    }

    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back's key-up counts as cancel: it calls the listener, closes the dialog, and is
                // consumed so the default cancel does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    confirmListener.onCancel();
                    closeDialog(0);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not close the dialog, so every way out goes through a path that calls
        // the listener.
        setCanceledOnTouchOutside(false);
        setContentView(RViewHelper.getLayoutIdByName("gpa_confirm_dialog"));
        initView();
        initClickListener();
        initKeyBackListener();
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A fast repeat click on the same id returns early, so the listener is not called
            // twice.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mTvConfirm.getId()) {
                confirmListener.onConfirm();
                closeDialog(0);
            } else if (id == mTvCanael.getId()) {
                confirmListener.onCancel();
                closeDialog(0);
            }
        }
    }


}
