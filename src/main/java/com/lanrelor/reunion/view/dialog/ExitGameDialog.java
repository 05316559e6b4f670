/*
 * Asks for confirmation and forwards the choice to a ReunionExitGameListener through onConfirm or
 * onCancel, then closes. It passes 4097 to BaseDialog as its dialog id. It replaces the base
 * back-key handler, so back neither closes the dialog nor finishes the activity.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.utils.ButtonUtils;

public class ExitGameDialog extends BaseDialog {

    protected TextView cancelView;

    protected TextView confirmView;

    protected ReunionExitGameListener listener;

    public ExitGameDialog(final Activity activity, final ReunionExitGameListener listener) {
        super(activity, 4097);
        this.listener = listener;
    }

    private void bindListeners() {
        ExitGameClickListener listener = new ExitGameClickListener();
        cancelView.setOnClickListener(listener);
        confirmView.setOnClickListener(listener);
    }

    private void initViews() {
        cancelView = findViewByName("rn_eg_tv_cancel");
        confirmView = findViewByName("rn_eg_tv_confirm");
    }

    @Override
    protected void setBackKeyListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key-up is consumed and nothing else happens, so the dialog can only be left
                // through its two buttons. Key-down returns false and goes on to default handling.
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("rn_exit_game_dialog"));
        initViews();
        bindListeners();
    }

    private class ExitGameClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int v_id = v.getId();

            if (ButtonUtils.isFastDoubleClick(v_id)) {
                return;
            }
            // 取消
            if (v_id == cancelView.getId()) {
                listener.onCancel();
            } else if (v_id == confirmView.getId()) {
                // 退出游戏
                listener.onConfirm();
            }
            // The listener is called before closing. closeDialog runs for any click that passes
            // the double-tap guard, including the report of the close event from BaseDialog.
            closeDialog();
        }

    }
}
