/*
 * Shows a notice dialog with two HTML-formatted tip texts and a finish button, and reports
 * completion to a ReunionCommonListener. onCreate inflates the layout, initViews fills the tips
 * and finds the button, then setupListeners attaches the click handler. That order matters because
 * finishButton stays null until initViews runs. The finish button and a back-key release both end
 * in finishNotice, so onFinish fires on either route.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.utils.ButtonUtils;
import com.lanrelor.reunion.utils.ReunionLog;

public class AppInstallNoticeDialog extends BaseDialog
{
    private ReunionCommonListener listener;

    private Button finishButton;

    /**
     * Closes the dialog first and then calls onFinish; listener is not null-checked.
     */
    private void finishNotice()
    {
        closeDialog();
        listener.onFinish();
    }

    public AppInstallNoticeDialog(Activity activity, ReunionCommonListener listener)
    {
        super(activity, 4101);
        this.listener = listener;
    }

    private void setupListeners()
    {
        FinishClickListener finishClickListener = new FinishClickListener();
        finishButton.setOnClickListener(finishClickListener);
    }

    private void initViews()
    {
        TextView tipTextOne = (TextView) findViewByName("rn_ain_tv_notice_tips1");
        // Html.fromHtml renders any markup in the string resource as styled text instead of
        // literal tags.
        tipTextOne.setText(Html.fromHtml(activity.getResources().getString(RViewHelper.getStringIdByName("rn_app_install_notice_tips_1"))));
        TextView tipTextTwo = (TextView) findViewByName("rn_ain_tv_notice_tips2");
        tipTextTwo.setText(Html.fromHtml(activity.getResources().getString(RViewHelper.getStringIdByName("rn_app_install_notice_tips_2"))));
        finishButton = (Button) findViewByName("rn_ain_btn_finish");
    }

    @Override
    protected void setBackKeyListener()
    {
        this.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Acting only on ACTION_UP makes one back press run finishNotice once, not on both
                // down and up; returning true consumes the event so the default back handling does
                // not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    finishNotice();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("rn_app_install_notice_dialog"));
        initViews();
        setupListeners();
        ReunionLog.i("AppInstallNoticeDialog.onCreate");
    }

    private class FinishClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            final int mViewId = v.getId();
            // Clicks that isFastDoubleClick flags for this view id are dropped, so a rapid double
            // tap cannot call finishNotice twice.
            if (!ButtonUtils.isFastDoubleClick(mViewId))
            {
                if (mViewId == finishButton.getId())
                {
                    finishNotice();
                }
            }
        }
    }
}
