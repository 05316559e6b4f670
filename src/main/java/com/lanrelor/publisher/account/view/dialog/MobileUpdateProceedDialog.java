/*
 * Shows the status of a pending mobile number change, with a tip formatted from
 * MobileUpdateBindHelper's operation date and new number, and offers to withdraw the change. The
 * cancel button opens a ConfirmDialog. Confirming calls MobileUpdateBindHelper.cancel behind a
 * loading view. Both a successful withdrawal and declining the confirmation leave through
 * switchDialog with code 55, as do the close icon (flag 0) and the back key (flag 1).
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
import com.lanrelor.publisher.account.core.listener.ConfirmListener;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;

public class MobileUpdateProceedDialog extends GaiaBaseDialog {
    private TextView mTvUpdateTimeTips;
    private Button mBtnCancel;

    public MobileUpdateProceedDialog(Activity activity, Handler handler, int closeFlag) {
        super(activity, handler, closeFlag, 73);
    }

    /**
     * The prompt asks whether to withdraw the number change request; the listener it is given
     * decides what each answer does.
     */
    private void cancelConfirm(final ConfirmListener confirmListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, confirmListener, "是否撤销换号申请？");
        confirmDialog.show();
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if (viewId == mIvClose.getId()) {
                switchDialog(currentDialog, 55, 0);

            } else if (viewId == mBtnCancel.getId()) {
                // Nothing is sent on the tap itself; these callbacks run only when the user
                // answers the ConfirmDialog.
                ConfirmListener confirmListener = new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The loading view is shown before the request and is hidden only in
                        // onFinish, not in onSuccess or onFail.
                        showLoadingView();
                        MobileUpdateBindHelper.cancel(new RequestListener() {
                            @Override
                            public void onSuccess(IResponse response) {
                                showShortToast("撤销完成");
                                ReportHelper.reportEvent("MobileUpdateCancelSuccess");
                                // After a successful withdrawal the dialog leaves with code 55,
                                // the same exit as the close icon.
                                switchDialog(currentDialog, 55, 0);
                            }

                            @Override
                            public void onFail(int status, String message) {
                                // The failure toast shows the returned message as given, and the
                                // same status and message go into the failure report.
                                showShortToast(message);
                                ReportHelper.reportCommitFail("MobileUpdateCancelFail", 0,
                                        String.format("ret : %d, message : %s", status, message));
                            }

                            @Override
                            public void onFinish() {
                                hideLoadingView();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Declining the confirmation also leaves this dialog instead of returning
                        // to it.
                        switchDialog(currentDialog, 55, 0);
                    }
                };

                cancelConfirm(confirmListener);

            }
        }

    }

    private void initView() {
        mIvClose = (ImageView) findViewByName("gpa_mup_iv_close");

        mTvUpdateTimeTips = (TextView) findViewByName("gpa_mup_tv_tips");
        // Uses the same tip resource as the finish screen, formatted with the date and then the
        // new number, and rendered as HTML.
        String tipsStr = String.format(getContext().getResources()
                        .getString(RViewHelper.getStringIdByName("gpa_mobile_update_tips_success_time")),
                MobileUpdateBindHelper.getOperateDate(), MobileUpdateBindHelper.getNewMobile());
        mTvUpdateTimeTips.setText(Html.fromHtml(tipsStr));

        mBtnCancel = (Button) findViewByName("gpa_mup_btn_cancel");
    }

    /**
     * Must run after initView, because both fields it uses are assigned there.
     */
    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed, leaving with code 55 and flag 1; other keys
                // return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    switchDialog(currentDialog, 55, 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_update_proceed_dialog"));
        initView();
        initClickListener();
    }
}
