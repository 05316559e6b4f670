/*
 * Asks the user to confirm a privacy choice with cancel and confirm buttons, and reports the
 * answer through a FlagListener as false for cancel and true for confirm. It extends Dialog
 * directly, so it resolves its own views by resource name and guards its own dismissal in close.
 * onCreate sets the layout, then runs findViews, then bindClickListeners, which also installs the
 * back-key handler.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.FlagListener;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

public class PrivacyConfirmDialog extends Dialog {
    protected Activity activity;
    protected TextView cancelView;
    protected TextView confirmView;

    private FlagListener listener;

    public PrivacyConfirmDialog(Activity activity, FlagListener listener) {
        // The dialog theme is resolved by name through RViewHelper when the dialog is constructed.
        super(activity, RViewHelper.getStyleIdByName("rn_style_custom_dialog"));
        this.activity = activity;
        this.listener = listener;
    }

    private void bindClickListeners() {
        PrivacyConfirmClickListener privacyConfirmClickListener = new PrivacyConfirmClickListener();
        cancelView.setOnClickListener(privacyConfirmClickListener);
        confirmView.setOnClickListener(privacyConfirmClickListener);
        initKeyListener();
    }

    private void findViews() {
        cancelView = findViewByName("rn_cd_tv_cancel");
        confirmView = findViewByName("rn_cd_tv_confirm");
    }

    /**
     * Turns the view name into a resource id and looks it up in the current content view, so it
     * finds views only after setContentView has run; the generic return lets callers assign the
     * view to a TextView without a cast.
     */
    protected <T extends View> T findViewByName(String viewName) {
        return findViewById(RViewHelper.getViewIdByName(viewName));
    }

    /**
     * Hides the soft keyboard when a TextView has focus, then dismisses only while the owning
     * activity is neither finishing nor destroyed; otherwise it only logs an error.
     */
    public void close() {
        View view = this.getCurrentFocus();
        if (view instanceof TextView) {
            CommonUtil.hideKeyboardManual(this.activity);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dismiss();
        } else {
            ReunionLog.error("closeDialog fail, mActivity is finished or destoryed!");
        }
    }

    protected void initKeyListener() {
        // Swallow the back key so the dialog can only be closed by its buttons
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close the dialog, so together with the back-key
        // handler the two buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setContentView(RViewHelper.getLayoutIdByName("rn_confirm_dialog"));
        findViews();
        bindClickListeners();
    }

    private class PrivacyConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }
            if (viewId == cancelView.getId()) {
                // The dialog is closed before the listener runs; PrivacyDialog's listener relies
                // on this when a false answer makes it show itself again.
                close();
                if (listener != null) {
                    listener.onFinish(false);
                }
            } else if (viewId == confirmView.getId()) {
                close();
                if (listener != null) {
                    listener.onFinish(true);
                }
            }
        }
    }


}
