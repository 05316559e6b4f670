/*
 * Shows a tip with cancel and confirm to a random user. Creating the dialog records the current
 * user's openId through RandomUserUpgradeHelper.addHasShowUpgradeTip, before any button is
 * pressed. Cancel and Back post code 16. Confirm first calls initUpgradeAtLogin and then posts 50,
 * the value RandomUserUpgradeDialog uses as its arg1 tag. Messages from here carry arg1 67.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 随机用户享有特权弹框
 *
 */
public class RandomUserUpgradeTipDialog extends GaiaBaseDialog {

    private TextView mTvCancel, mTvConfirm;

    public RandomUserUpgradeTipDialog(Activity activity, Handler handler, int coverType) {
        super(activity, handler, coverType, 67);
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mTvCancel.setOnClickListener(listener);
        mTvConfirm.setOnClickListener(listener);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Back behaves like cancel: both post 16 and do nothing else.
                    sendMessage(16);
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mTvCancel = (TextView) findViewByName("gpa_aut_tv_cancel");
        mTvConfirm = (TextView) findViewByName("gpa_aut_tv_confirm");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_account_upgrade_tip_dialog"));
        initView();
        initClickListener();
        // Recorded on creation, so the openId is added even if the user dismisses at once. The
        // result of UserAuthHelper.getCurrent() is dereferenced directly here.
        RandomUserUpgradeHelper.addHasShowUpgradeTip(UserAuthHelper.getCurrent().getOpenId());
    }

    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = 67;
        closeDialog(0);
        mHandler.sendMessage(msg);
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }
            if (id == mTvCancel.getId()) {
                sendMessage(16);
            } else if (id == mTvConfirm.getId()) {
                // 准备显示升级弹框时需要用到的数据
                RandomUserUpgradeHelper.initUpgradeAtLogin();
                // initUpgradeAtLogin has already returned when 50 is posted, so it completes
                // before the handler receives the message.
                sendMessage(50);
            }
        }
    }
}
