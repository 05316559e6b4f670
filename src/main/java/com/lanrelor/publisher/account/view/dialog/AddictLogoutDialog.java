/*
 * Shows a single confirm button. Both the confirm click and the back key close the dialog and then
 * finish the host activity. Nothing is posted to the handler given in the constructor.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

public class AddictLogoutDialog extends GaiaBaseDialog {

    protected Button mBtnConfirm;

    public AddictLogoutDialog(Activity activity, Handler handler, int preType) {
        super(activity, handler, preType, 52);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_addict_logout_dialog"));

        // initView must run first so that mBtnConfirm is set before the listener is attached to
        // it.
        initView();
        initClickListener();
    }

    /**
     * 初始化按键
     */
    @Override
    protected void initKeyBackListener(){
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Handled on key release only; the dialog is closed before the activity is
                // finished, and the key-down event returns false.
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

    private void initView() {
        mBtnConfirm = (Button) findViewByName("gpa_cr_btn_confirm");
    }

    protected void initClickListener(){
        DialogListener dialogListener = new DialogListener();
        mBtnConfirm.setOnClickListener(dialogListener);
    }

    private class DialogListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Repeated taps on the same view id, as judged by ButtonUtils, are ignored so the
            // activity is finished only once.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if(viewId == mBtnConfirm.getId()){
                closeDialog(0);
                mActivity.finish();
            }
        }
    }
}
