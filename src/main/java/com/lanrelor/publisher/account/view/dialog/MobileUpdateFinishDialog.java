/*
 * Shows the last screen of the mobile number change, with a tip built from the operation date and
 * new number held by MobileUpdateBindHelper. Unlike the other steps it posts no handler message:
 * closePage closes the dialog and then finishes the host activity. The close icon and the Finish
 * button close with flag 0, and the back key closes with flag 1.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.MobileUpdateBindHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

public class MobileUpdateFinishDialog extends GaiaBaseDialog {
    private TextView mTvUpdateTimeTips;
    private Button mBtnFinish;

    public MobileUpdateFinishDialog(Activity activity, Handler handler, int closeFlag) {
        super(activity, handler, closeFlag, 72);
    }

    /**
     * Closing the dialog alone would leave the activity open; finishing it as well ends the whole
     * flow.
     */
    private void closePage(int closeFlag) {
        closeDialog(closeFlag);
        mActivity.finish();
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnFinish.setOnClickListener(listener);
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if (viewId == mIvClose.getId()) {
                closePage(0);

            } else if (viewId == mBtnFinish.getId()) {
                // The finish event is reported after the page has been closed.
                closePage(0);
                ReportHelper.reportEvent("MobileUpdateFinishClickFinish");
            }
        }
    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_muf_iv_close");

        mTvUpdateTimeTips = (TextView) findViewByName("gpa_muf_tv_tips");
        // The resource string is a format that takes the operation date, then the new number, in
        // that order; the result is parsed as HTML so any markup in it is rendered.
        String tipsStr = String.format(getContext().getResources()
                        .getString(RViewHelper.getStringIdByName("gpa_mobile_update_tips_success_time")),
                MobileUpdateBindHelper.getOperateDate(), MobileUpdateBindHelper.getNewMobile());
        mTvUpdateTimeTips.setText(Html.fromHtml(tipsStr));

        mBtnFinish = (Button) findViewByName("gpa_muf_btn_finish");
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed, closing with flag 1; the key-down and other
                // keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    closePage(1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_update_finish_dialog"));
        initView();
        // Runs after initView because the listeners attach to views that initView looks up.
        initClickListener();
    }
}
