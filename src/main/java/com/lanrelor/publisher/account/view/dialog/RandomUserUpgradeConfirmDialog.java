/*
 * Shows a confirmation message built from the current user's display account, which the user
 * dismisses by close, confirm or Back. All three exits do the same thing. They post code 16 when
 * RandomUserUpgradeHelper.checkUpgradeAtLogin() is true and 24 otherwise, with arg1 51, and then
 * reset the upgrade flag. The reset comes after the check.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 随机用户升级确认弹框
 *
 */
public class RandomUserUpgradeConfirmDialog extends GaiaBaseDialog {

    private Button mBtnConfirm;

    public RandomUserUpgradeConfirmDialog(Activity activity, Handler handler, int coverType) {
        // The 51 passed here is the same value sendMessage writes into arg1.
        super(activity, handler, coverType, 51);
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnConfirm.setOnClickListener(listener);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (RandomUserUpgradeHelper.checkUpgradeAtLogin()) {
                        sendMessage(16);
                    } else {
                        sendMessage(24);
                    }
                    // resetUpgradeFlag runs after sendMessage, so checkUpgradeAtLogin above is
                    // evaluated before the reset.
                    RandomUserUpgradeHelper.resetUpgradeFlag();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_ruuc_iv_close");
        mBtnConfirm = (Button) findViewByName("gpa_ruuc_btn_confirm");

        UserAuthInfo authInfo = UserAuthHelper.getCurrent();
        // Close and confirm are bound before this early return, so initClickListener still has
        // both views when there is no current user. The tips text then stays as the layout
        // provides it.
        if (authInfo == null) {
            return;
        }
        TextView tvConfirmTips = (TextView) findViewByName("gpa_ruuc_tv_confirm_tips");
        // The format string receives the display account twice. The result is parsed with
        // Html.fromHtml, so markup in the string resource is rendered rather than shown literally.
        String text =
                String.format(mActivity.getString(RViewHelper.getStringIdByName("gpa_random_upgrade_confirm_tips")),
                        authInfo.getShowAccount(), authInfo.getShowAccount());

        tvConfirmTips.setText(Html.fromHtml(text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_account_upgrade_confirm_dialog"));
        initView();
        initClickListener();
    }

    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = 51;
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
            // Close and confirm share one outcome; neither starts any upgrade step from this
            // dialog.
            if (id == mIvClose.getId() || id == mBtnConfirm.getId()) {
                if (RandomUserUpgradeHelper.checkUpgradeAtLogin()) {
                    sendMessage(16);
                } else {
                    sendMessage(24);
                }
                RandomUserUpgradeHelper.resetUpgradeFlag();
            }
        }
    }
}
