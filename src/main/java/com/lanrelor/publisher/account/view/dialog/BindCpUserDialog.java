/*
 * Presents a close button, two registration rows and a login link. initView uses the app package
 * config to decide which rows and tips are visible. A shared click listener reports an analytics
 * event and posts an event code through sendMessage, which closes the dialog first. Close and the
 * back key both go through the inherited cancelBindCpUser.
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

import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 绑定CP账号提示对话框
 */
public class BindCpUserDialog extends GaiaBaseDialog {

    private LinearLayout mLlRegAccount;
    private LinearLayout mLlRegMobile;
    private TextView mTvLoginAccount;
    
    public BindCpUserDialog(Activity activity,
                            Handler handler,
                            int preDialogType){
        // 31 is passed to the base and is also the arg1 value on every message this dialog posts.
        super(activity, handler, preDialogType, 31);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_bind_cp_user_dialog"));
        
        // initView must come first because initClickListener attaches listeners to the fields it
        // sets.
        initView();
        initClickListener();
    }
    
    @Override
    protected void initKeyBackListener(){
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on key release, so one press cancels once; the key-down event returns
                // false.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    cancelBindCpUser();
                    return true;
                }
                
                return false;
            }
        });
    }

    private void initClickListener(){
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mLlRegAccount.setOnClickListener(dialogListener);
        mLlRegMobile.setOnClickListener(dialogListener);
        mTvLoginAccount.setOnClickListener(dialogListener);
    }

    private void initView(){
        mIvClose = (ImageView) findViewByName("gpa_bcu_iv_close");
        mLlRegAccount = (LinearLayout) findViewByName("gpa_bcu_ll_register_account");
        mLlRegMobile = (LinearLayout) findViewByName("gpa_bcu_ll_register_mobile");
        mTvLoginAccount = (TextView) findViewByName("gpa_bcu_tv_login_account");

        // Any non-zero value from getAuthTypeFlag(2) shows the login tips and lets
        // getRegEntryStatus decide whether the account-registration row is shown. Zero hides both.
        // The mobile-registration row is not changed here and keeps its layout visibility.
        boolean isOpenB5040 = 0 != AppInfoHelper.getAppPckConfig()
                .getAuthTypeFlag(2);
        if(isOpenB5040){
            if(getRegEntryStatus()){
                mLlRegAccount.setVisibility(View.VISIBLE);
            }else {
                mLlRegAccount.setVisibility(View.GONE);
            }
            findViewByName("gpa_bcu_ll_login_tips")
                    .setVisibility(View.VISIBLE);
        }else {
            mLlRegAccount.setVisibility(View.GONE);
            findViewByName("gpa_bcu_ll_login_tips")
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Only what and arg1 are set, so arg2 stays 0 and no Bundle is attached. closeDialog(0) runs
     * before the message is posted.
     */
    private void sendMessage(int event){
        Message msg = new Message();
        msg.what = event;
        msg.arg1 = 31;
        closeDialog(0);
        mHandler.sendMessage(msg);
    }


    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            // Close posts nothing itself and leaves the work to cancelBindCpUser.
            if (id == mIvClose.getId()) {
                cancelBindCpUser();
                return;
            }
            
            // Each row reports its event before posting: 4 for account registration, 49 for mobile
            // registration and 3 for the login link.
            if (id == mLlRegAccount.getId()) {
                ReportHelper.reportEvent("BindCpUserPwdReg");
                sendMessage(4);
                return;
            }
            
            if (id == mLlRegMobile.getId()) {
                ReportHelper.reportEvent("BindCpUserMobile");
                sendMessage(49);
                return;
            }
            
            if (id == mTvLoginAccount.getId()) {
                ReportHelper.reportEvent("BindCpUserDirectBind");
                sendMessage(3);
                return;
            }
        }
    }
}
