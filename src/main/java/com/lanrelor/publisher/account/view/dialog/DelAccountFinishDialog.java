/*
 * Shows an account-deletion-complete notice with a date-filled message. Every exit goes through
 * closePage, which closes the dialog and finishes the hosting Activity. The close icon and the
 * finish button pass exit type 0 and Back passes 1; only the finish button also reports an event.
 * onCreate sets the layout before initView and initClickListener because both use views found by
 * name.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 注销账号完成
 */
public class DelAccountFinishDialog extends GaiaBaseDialog {

    private TextView mTvDelTimeTips;
    private Button mBtnFinish;


    public DelAccountFinishDialog(Activity context, Handler handler, int behaveType) {
        super(context, handler, behaveType, 65);
    }

    /**
     * Closes with the given exit type first, then finishes the Activity.
     */
    private void closePage(int exitType){
        closeDialog(exitType);
        mActivity.finish();
    }


    /**
     * 必须在setContentView()后调用
     */
    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnFinish.setOnClickListener(listener);
    }

    /**
     * 必须在setContentView()后调用
     */
    private void initView() {
        // Assigns the inherited mIvClose here so that initClickListener can attach the listener to
        // it.
        mIvClose = findViewByName("gpa_daf_iv_close");

        mTvDelTimeTips = findViewByName("gpa_daf_tv_tips");
        // The string resource is a format pattern. DelAccountHelper.getOperateDate fills its
        // placeholder, and Html.fromHtml renders any markup in the result.
        String formatTips = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_del_account_finish_tips_time"));
        String delAccountTips = String.format(formatTips, DelAccountHelper.getOperateDate());
        mTvDelTimeTips.setText(Html.fromHtml(delAccountTips));

        mBtnFinish = findViewByName("gpa_daf_btn_finish");
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back's key-up closes the page with exit type 1, unlike the buttons' 0, and is
                // consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    closePage(1);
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
        setContentView(RViewHelper.getLayoutIdByName("gpa_del_account_finish_dialog"));
        initView();
        initClickListener();
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A fast repeat click on the same id returns early, so the page is not closed or
            // reported twice.
            if (ButtonUtils.isFastDoubleClick(id)) {
                return;
            }

            if (id == mIvClose.getId()) {
                closePage(0);
            } else if (id == mBtnFinish.getId()) {
                // closePage runs first, so the report is sent after the Activity's finish has
                // already been requested.
                closePage(0);
                // 上报 点击注销完成页完成按钮
                ReportHelper.reportEvent("DelAccountFinishClickFinish");
            }
        }
    }
}
