/*
 * Shows a two-button confirmation dialog whose style, layout and views are all resolved by name
 * through RViewHelper. onCreate inflates the layout first, then fills the texts, then wires the
 * buttons and the back key, so the views exist before listeners use them. Confirm, cancel and the
 * back-key release each call the matching ConfirmListener method and then closeDialog. Custom
 * texts are optional; blank ones keep the layout's defaults.
 */
package com.lanrelor.publisher.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.pay.core.listener.ConfirmListener;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class ConfirmDialog extends Dialog {

    /**
     * Not null-checked, yet every close path calls it, so a null listener throws on the first
     * button press or back key.
     */
    private ConfirmListener confirmListener;
    /** activity */
    protected Activity mActivity;
    private String mTipsCancel, mTipsConfirm, mTipsContent;
    protected TextView mTvCanael, mTvConfirm, mTvTipsContent;

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Repeated taps on the same view within ButtonUtils' interval are dropped, so the
            // listener does not fire twice.
            if (ButtonUtils.isFastDoubleClick(viewId)) { return; }

            if (viewId == mTvConfirm.getId()) {
                // 确认操作
                confirmListener.onConfirm();
                closeDialog(0);
            } else if (viewId == mTvCanael.getId()) {
                // 取消操作
                confirmListener.onCancel();
                closeDialog(0);
            }
        }
    }

    public ConfirmDialog(Activity activity, ConfirmListener listener) {
        super(activity, RViewHelper.getStyleIdByName("gpi_style_custom_dialog"));
        mActivity = activity;
        confirmListener = listener;
    }

    /**
     * 用于扩展使用
     * @param activity
     * @param listener
     * @param tipsContent
     * @param tipsCancel
     * @param tipsConfirm
     */
    public ConfirmDialog(Activity activity, ConfirmListener listener, String tipsContent,
                         String tipsCancel, String tipsConfirm) {
        // The texts are only stored here; initView applies them during onCreate, so they must be
        // given before the dialog is first shown.
        this(activity, listener);
        mTipsContent = tipsContent;
        mTipsCancel = tipsCancel;
        mTipsConfirm = tipsConfirm;
    }

    /**
     * 初始化按钮点击监听
     */
    private void initClickListener() {
        DialogListener mDialogListener = new DialogListener();
        mTvCanael.setOnClickListener(mDialogListener);
        mTvConfirm.setOnClickListener(mDialogListener);
    }

    private void initView() {
        mTvTipsContent = this.findViewByName("gpi_cd_tv_message");
        // A blank custom text leaves the layout's own text in place; the same rule holds for both
        // buttons below.
        if (CommonUtil.isNotBlank(mTipsContent)) {
            mTvTipsContent.setText(mTipsContent);
        }
        mTvCanael = this.findViewByName("gpi_cd_tv_cancel");
        if (CommonUtil.isNotBlank(mTipsCancel)) {
            mTvCanael.setText(mTipsCancel);
        }
        mTvConfirm = this.findViewByName("gpi_cd_tv_confirm");
        if (CommonUtil.isNotBlank(mTipsConfirm)) {
            mTvConfirm.setText(mTipsConfirm);
        }
    }

    /**
     * 关闭 Dialog
     * @param delayTime 延迟关闭
     * @return void
     */
    public void closeDialog(int delayTime) {
        // The keyboard is hidden only when a TextView holds focus. Dismissal is then skipped, with
        // an error logged, if the activity is finishing or destroyed.
        View mFocusView = this.getCurrentFocus();
        if (mFocusView instanceof TextView) {
            CommonUtil.hideKeyboardManual(mActivity, null);
        }
        //dismiss dialog
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            PublishLog.error("closeDialog fail, mActivity is finished or destoryed!");
            return;
        }
        this.dismiss();
    }

    /**
     * Used to init Dialog's back key action.<br>
     * eg: finish app, dismiss dialog, transfer to index, nothing just block.
     * @return void
     */
    protected void initKeyBackListener() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press calls onBack once. Returning true
                // consumes the event, so the dialog's default back handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    confirmListener.onBack();
                    closeDialog(0);
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByName(String name) {
        // Unchecked cast: the type the caller assigns to must match the real view, or a
        // ClassCastException follows.
        return (T)findViewById(RViewHelper.getViewIdByName(name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside do not close the dialog, so it ends only through confirm, cancel or
        // back.
        setCanceledOnTouchOutside(false);
        setContentView(RViewHelper.getLayoutIdByName("gpi_confirm_dialog"));
        initView();
        initClickListener();
        initKeyBackListener();
    }
}
