/*
 * Shows a two-button payment confirmation dialog and passes the user's choice to the pay listener
 * that PayHelper returns when the dialog is constructed. onCreate sets the layout, looks up both
 * buttons and attaches one shared click handler, so findViews must run before bindClickListeners.
 * The last dialog constructed is kept in a static field, so dismissCurrent can close it from code
 * that holds no reference to it.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.PayHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.utils.ButtonUtils;

public class PayConfirmDialog extends BaseDialog {
    /**
     * Overwritten by each constructor call, so dismissCurrent acts on whichever dialog was built
     * last.
     */
    private static PayConfirmDialog instance;

    protected TextView cancelView;
    protected TextView successView;
    private ReunionPayListener listener;

    public PayConfirmDialog(Activity activity) {
        super(activity, 4098);
        instance = this;
        // The listener is read only once, here, so a pay listener set in PayHelper after
        // construction is not seen by this dialog.
        listener = PayHelper.getPayListener();
    }

    /**
     * Does nothing when no dialog has been constructed yet.
     */
    public static void dismissCurrent() {
        if (instance == null) {
            return;
        }
        instance.closeDialog();
    }

    private void bindClickListeners() {
        PayConfirmClickListener payConfirmClickListener = new PayConfirmClickListener();
        cancelView.setOnClickListener(payConfirmClickListener);
        successView.setOnClickListener(payConfirmClickListener);
    }

    private void findViews() {
        cancelView = findViewByName("rn_pc_tv_cancel");
        successView = findViewByName("rn_pc_tv_success");
    }

    @Override
    protected void setBackKeyListener() {
        // Swallow the back key so the dialog can only be closed by its buttons
        this.setOnKeyListener(new OnKeyListener() {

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
        setContentView(RViewHelper.getLayoutIdByName("rn_pay_confirm_dialog"));
        findViews();
        bindClickListeners();
    }

    private class PayConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Both buttons share this handler and are told apart by view id; a click that
            // ButtonUtils.isFastDoubleClick flags for this id returns without notifying or
            // closing.
            int viewId = view.getId();
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }
            if (viewId == cancelView.getId()) {
                // A null listener still lets the dialog close; only the notification is skipped.
                if (listener != null) {
                    listener.onCancel();
                }
            } else if (viewId == successView.getId()) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                // Clicks from any other view leave the dialog open; only the two known buttons
                // reach closeDialog below.
                return;
            }
            closeDialog();
        }
    }
}
