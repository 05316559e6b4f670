/*
 * Shows an anti-addiction rest notice. Both its confirm button and the Back key call
 * addictLimitLogin, so no exit path skips that call. onCreate sets the layout before initView and
 * initClickListener because both look up views by name.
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

/**
 * 防沉迷休息提示弹框，确定或返回后防沉迷限制登录
 */
public class ChildRestDialog extends GaiaBaseDialog {

    protected Button mBtnConfirm;

    public ChildRestDialog(Activity context, Handler handler, int behaveType) {
        super(context, handler, behaveType, 28);
    }


    /**
     * 必须在setContentView()后调用
     */
    private void initView() {
        mBtnConfirm = findViewByName("gpa_cr_btn_confirm");
    }

    /**
     * 必须在setContentView()后调用
     */
    protected void initClickListener() {
        DialogListener listener = new DialogListener();
        mBtnConfirm.setOnClickListener(listener);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back's key-up is consumed after addictLimitLogin, so the default Back cancel
                // does not run. Key-down and other keys return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // 返回键：防沉迷限制登录
                    addictLimitLogin();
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
        setContentView(RViewHelper.getLayoutIdByName("gpa_child_rest_dialog"));
        initView();
        initClickListener();
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A fast repeat click on the same id returns early, before addictLimitLogin.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mBtnConfirm.getId()) {
                // 防沉迷限制登录
                addictLimitLogin();
            }
        }
    }
}
