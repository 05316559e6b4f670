/*
 * Shows an anti-addiction real-name prompt. On confirm or Back it closes itself and posts message
 * 16, with arg1 27, to the Activity's handler. onCreate picks a landscape or portrait layout from
 * the app package config before looking up views by name. Any other view that reaches the click
 * listener closes the dialog and finishes the Activity instead.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 防沉迷实名认证提示弹框，点击"确定"后跳转实名制页面
 */
public class ChildVerifyIdDialog extends GaiaBaseDialog {

    protected Button mBtnConfirm;

    public ChildVerifyIdDialog(Activity context, Handler handler, int behaveType) {
        super(context, handler, behaveType, 27);
    }


    /**
     * 必须在setContentView()后调用
     */
    private void initView() {
        mBtnConfirm = findViewByName("gpa_cvi_btn_confirm");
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
                // Back's key-up takes the same path as confirm and is consumed, so the default
                // Back cancel does not run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // 返回键：跳转实名制页面
                    sendMessage(16, 0);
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
        // A screen orientation of 1 selects the landscape layout; any other value uses portrait.
        boolean landOrientation = 1 == AppInfoHelper.getAppPckConfig().getScreenOrientation();
        setContentView(RViewHelper.getLayoutIdByName(landOrientation ? "gpa_child_verify_id_land_dialog" : "gpa_child_verify_id_dialog"));
        initView();
        initClickListener();
    }

    /**
     * 向Activity 发送自定义跳转页面的消息
     */
    protected void sendMessage(int what, int exitType) {
        // Only arg1 and what are set, with no arg2 or data. The dialog is closed with exitType
        // before the message is posted.
        Message msg = new Message();
        msg.arg1 = 27;
        msg.what = what;
        closeDialog(exitType);
        mHandler.sendMessage(msg);
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A fast repeat click on the same id is dropped, so message 16 is not posted twice.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mBtnConfirm.getId()) {
                // 跳转实名制页面
                sendMessage(16, 0);
            } else {
                // 点击其他位置关闭页面
                closeDialog(0);
                mActivity.finish();
            }
        }
    }
}
