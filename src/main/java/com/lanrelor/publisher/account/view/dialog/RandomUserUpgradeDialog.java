/*
 * Lets the user choose how to upgrade: register with an account, register with a mobile number,
 * bind by logging into an existing account, or leave. onCreate binds views, sets listeners and
 * then calls RandomUserUpgradeHelper.initUpgradeFlag. Each choice reports an event through
 * ReportHelper and posts its own code: 4, 49 or 3. Close and Back post 16 or 24, depending on
 * checkUpgradeAtLogin, and then reset the upgrade flag. Every message carries arg1 50, and every
 * path closes the dialog first via sendMessage.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 随机用户升级弹框,注册方式选择弹框
 *
 */
public class RandomUserUpgradeDialog extends GaiaBaseDialog {

    private LinearLayout mLlRegMobile, mLlRegAccount;
    private TextView mTvLoginAccount;

    public RandomUserUpgradeDialog(Activity activity, Handler handler, int coverType) {
        super(activity, handler, coverType, 50);
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mLlRegAccount.setOnClickListener(listener);
        mLlRegMobile.setOnClickListener(listener);
        mTvLoginAccount.setOnClickListener(listener);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Defaults to 24 and switches to 16 only when checkUpgradeAtLogin() is true,
                    // the same rule the close icon uses below.
                    int code = 24;
                    if (RandomUserUpgradeHelper.checkUpgradeAtLogin()) {
                        code = 16;
                    }
                    sendMessage(code);
                    RandomUserUpgradeHelper.resetUpgradeFlag();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_au_iv_close");
        mLlRegAccount = (LinearLayout) findViewByName("gpa_au_ll_register_account");
        mLlRegMobile = (LinearLayout) findViewByName("gpa_au_ll_register_mobile");
        mTvLoginAccount = (TextView) findViewByName("gpa_au_tv_login_account");
        // When the app config's auth type flag 2 is 0, both the account registration entry and the
        // login tips row are hidden. Otherwise the tips row shows, and the account entry shows
        // only if getRegEntryStatus() is true.
        if (AppInfoHelper.getAppPckConfig().getAuthTypeFlag(2) == 0) {
            mLlRegAccount.setVisibility(View.GONE);
            findViewByName("gpa_au_ll_login_tips").setVisibility(View.GONE);
        } else {
            if (!getRegEntryStatus()) {
                mLlRegAccount.setVisibility(View.GONE);
            } else {
                mLlRegAccount.setVisibility(View.VISIBLE);
            }
            findViewByName("gpa_au_ll_login_tips").setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_account_upgrade_dialog"));
        initView();
        initClickListener();
        // Called after views and listeners are set up.
        RandomUserUpgradeHelper.initUpgradeFlag();
    }

    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = 50;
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

            if (id == mIvClose.getId()) {
                int code = 24;
                if (RandomUserUpgradeHelper.checkUpgradeAtLogin()) {
                    code = 16;
                }
                sendMessage(code);
                RandomUserUpgradeHelper.resetUpgradeFlag();
            } else if (id == mLlRegAccount.getId()) {
                ReportHelper.reportEvent("RandomUserUpgradePwdReg");
                sendMessage(4);
            } else if (id == mLlRegMobile.getId()) {
                ReportHelper.reportEvent("RandomUserUpgradeMobile");
                sendMessage(49);
            } else if (id == mTvLoginAccount.getId()) {
                ReportHelper.reportEvent("RandomUserUpgradeDirectBind");
                sendMessage(3);
            }
        }
    }
}
