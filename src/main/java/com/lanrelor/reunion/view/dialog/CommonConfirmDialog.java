/*
 * Shows a confirmation dialog with an optional title, an HTML message with links, and cancel and
 * confirm buttons whose visibility and labels the caller chooses. The choice is reported to a
 * FlagListener as onFinish(true) or onFinish(false). All constructors funnel into the
 * five-argument one, which stores the activity, listener and texts. onCreate then inflates the
 * layout, applies the stored settings to the views and binds the click and back-key handlers, in
 * that order. Closing skips dismiss when the host activity is already finishing or destroyed.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.webview.WebViewHelper2;

public class CommonConfirmDialog extends Dialog {

    protected Activity activity;

    private FlagListener listener;

    protected TextView titleView;

    protected TextView messageView;

    private String title;

    private String message;
    /**
     * Passed to WebViewHelper2.setLinkedHtml when the message is rendered.
     */
    private boolean highlightMessage;

    protected Button cancelButton;

    private String cancelText;

    /**
     * Buttons are shown by default; the visibility flags only change through the longer
     * constructors.
     */
    private boolean showCancel = true;

    protected Button confirmButton;

    private String confirmText;

    private boolean showConfirm = true;

    /**
     * Off by default. The back key is then consumed without closing the dialog or calling the
     * listener.
     */
    private boolean closeOnBack = false;

    @Deprecated
    public CommonConfirmDialog(Activity activity, FlagListener listener,
                               String title, String message) {
        // This overload keeps highlightMessage at true.
        this(activity, listener, title, message, true);
    }

    public CommonConfirmDialog(Activity activity, FlagListener listener,
                               String title, String message, boolean highlightMessage) {
        super(activity, RViewHelper.getStyleIdByName("rn_style_custom_dialog"));
        this.activity = activity;
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.highlightMessage = highlightMessage;
    }

    @Deprecated
    public CommonConfirmDialog(Activity activity, FlagListener listener,
                               String title, String message, boolean showCancel, String cancelText,
                               boolean showConfirm, String confirmText) {
        // Delegates with highlightMessage set to true.
        this(activity, listener, title, message, true, showCancel, cancelText, showConfirm, confirmText);
    }

    public CommonConfirmDialog(Activity activity, FlagListener listener,
                               String title, String message, boolean showCancel, String cancelText,
                               boolean showConfirm, String confirmText, boolean closeOnBack) {
        // This goes through the deprecated overload, so highlightMessage is always true for
        // dialogs built with closeOnBack.
        this(activity, listener, title, message, showCancel, cancelText, showConfirm, confirmText);
        this.closeOnBack = closeOnBack;
    }

    public CommonConfirmDialog(Activity activity, FlagListener listener,
                               String title, String message, boolean highlightMessage, boolean showCancel, String cancelText,
                               boolean showConfirm, String confirmText) {
        this(activity, listener, title, message, highlightMessage);
        this.showCancel = showCancel;
        this.cancelText = cancelText;
        this.showConfirm = showConfirm;
        this.confirmText = confirmText;
    }

    private void bindListeners() {
        ConfirmClickListener confirmClickLister = new ConfirmClickListener();
        cancelButton.setOnClickListener(confirmClickLister);
        confirmButton.setOnClickListener(confirmClickLister);
        setBackKeyListener();
    }

    private void initViews() {
        // set title view
        titleView = findViewByName("rn_ccd_tv_title");
        // A blank title hides the title view entirely instead of showing empty text.
        if (CommonUtil.isBlank(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        // set message view
        messageView = findViewByName("rn_ccd_tv_message");
        // A blank message leaves whatever text the layout defines.
        if (CommonUtil.isNotBlank(message)) {
            WebViewHelper2.setLinkedHtml(activity, messageView, message, "rn_blue_34", highlightMessage);
        }

        // set buttons
        cancelButton = findViewByName("rn_ccd_tv_cancel");
        // A hidden button keeps its listener but cannot be clicked. A visible one keeps the
        // layout's label when its text is blank.
        if (!showCancel) {
            cancelButton.setVisibility(View.GONE);
        } else if (CommonUtil.isNotBlank(cancelText)) {
            cancelButton.setText(cancelText);
        }
        confirmButton = findViewByName("rn_ccd_tv_confirm");
        if (!showConfirm) {
            confirmButton.setVisibility(View.GONE);
        } else if (CommonUtil.isNotBlank(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }

    protected <T extends View> T findViewByName(String idName) {
        return (T) findViewById(RViewHelper.getViewIdByName(idName));
    }

    public void closeDialog() {
        if (this.getCurrentFocus() instanceof TextView) {
            // 隐藏键盘
            CommonUtil.hideKeyboardManual(activity);
        }
        // Keyboard hiding still runs first, but dismiss is skipped once the host activity is
        // finishing or destroyed; the error is logged instead.
        if(activity.isFinishing() || activity.isDestroyed()){
            ReunionLog.error("closeDialog fail, mActivity is finished or destoryed!");
            return;
        }
        dismiss();
    }

    protected void setBackKeyListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // The key-up event is consumed in both cases, so with closeOnBack false the
                    // back key does nothing. With it true, the result matches cancel, and the
                    // listener is told even if closeDialog returned early.
                    if (closeOnBack) {
                        closeDialog();
                        if (listener != null) {
                            listener.onFinish(false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // The layout must be set before initViews looks up the views. initViews must run before
        // bindListeners, which dereferences the buttons.
        setContentView(RViewHelper.getLayoutIdByName("rn_common_confirm_dialog"));
        initViews();
        bindListeners();
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int v_id = v.getId();

            // Repeated taps on the same id within the ButtonUtils window are dropped, so the
            // listener is not called twice for one choice.
            if (ButtonUtils.isFastDoubleClick(v_id)) {
                return;
            }

            // 取消按钮
            if (v_id == cancelButton.getId()) {
                // The dialog closes before the listener runs, and a null listener just leaves the
                // dialog closed.
                closeDialog();
                if (listener == null) {
                    return;
                }
                listener.onFinish(false);
            } else if (v_id == confirmButton.getId()) {
                closeDialog();
                if (listener == null) {
                    return;
                }
                listener.onFinish(true);
            }
        }

    }
}
