/*
 * Shows the closing step of account deletion: a tip built from a string resource and
 * DeleteUserHelper.getDeleteToken, plus a finish button. onCreate inflates the layout, fills the
 * views, then wires the click handler, which needs finishButton already found. The finish button
 * reports onSuccess to the ReunionListener and closes. The back key only closes, so the listener
 * gets no callback on that route.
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

import com.lanrelor.reunion.action.DeleteUserHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.utils.ButtonUtils;

public class DeleteAccountFinishDialog extends BaseDialog
{
    private ReunionListener listener;

    private TextView tipsView;
    private Button finishButton;

    private void notifySuccess()
    {
        // Unlike the back-key path, this notifies the listener before the dialog is closed.
        listener.onSuccess();
        closeDialog();
    }

    public DeleteAccountFinishDialog(Activity activity, ReunionListener listener)
    {
        super(activity, 65);
        this.listener = listener;
    }

    private void setupListeners()
    {
        DeleteFinishClickListener finishClickListener = new DeleteFinishClickListener();
        finishButton.setOnClickListener(finishClickListener);
    }
    
    private void initViews()
    {
        tipsView = (TextView)findViewByName("rn_daf_tv_tips");
        // The resource string acts as a format pattern whose placeholder receives the delete
        // token; the formatted result is then parsed as HTML.
        String tips = String.format(getContext().getResources().getString(RViewHelper.getStringIdByName("rn_del_account_finish_tips_time")), DeleteUserHelper.getDeleteToken());
        tipsView.setText(Html.fromHtml(tips));
        finishButton = (Button)findViewByName("rn_daf_btn_finish");
    }

    @Override
    protected void setBackKeyListener()
    {
        this.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Only the key release closes the dialog, and returning true stops the default
                // back handling; no listener method is called here.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    closeDialog();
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
        setContentView(RViewHelper.getLayoutIdByName("rn_del_account_finish_dialog"));
        initViews();
        setupListeners();
    }

    private class DeleteFinishClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            final int mViewId = v.getId();
            // Fast repeat clicks on the same view id are ignored, so onSuccess is not sent twice.
            if (!ButtonUtils.isFastDoubleClick(mViewId))
            {
                if (mViewId == finishButton.getId())
                {
                    notifySuccess();
                }
            }
        }
    }
}
