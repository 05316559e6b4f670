/*
 * Shows the second confirmation step of account deletion as a dialog and reports the user's choice
 * to the parent through the Handler it is given. onCreate sets the named layout. initView then
 * finds the back, close and next views by resource name and fills the description from an HTML
 * string. Last, initClickListener attaches one shared listener, so views must be found before
 * listeners are attached. Every exit except the non-24/55 close goes through sendMessage, which
 * closes the dialog and then posts a Message whose what and arg2 carry the outcome.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.DelAccountHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;

/**
 * 类/接口 注销账号二次确认信息界面
 *
 */

@Deprecated
public class DelAccountInfoConfirmDialog extends GaiaBaseDialog {
    private Button mBtnNext;
    /**
     * Parent view that initAccountInfo appends each key/value row to.
     */
    private LinearLayout mllAccountList;

    /**
     * Passes 0 as the last base-class argument, where the notice dialog passes 56.
     */
    public DelAccountInfoConfirmDialog(Activity activity, Handler handler, int mode) {
        super(activity, handler, mode, 0);

    }

    /**
     * Builds one row: a horizontal container with the gpa_shape_gray2 background, padded and
     * margined by named dimensions. The key sits at the start in 13 sp dark text, and the value in
     * 10 sp gray text is wrapped so it lands at the end.
     */
    @Deprecated
    private void initAccountInfo(String key, String value) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackground(this.findDrawableByName("gpa_shape_gray2"));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int dp25 = this.findDimensionByName("gpa_dp_25");
        linearLayout.setPadding(this.findDimensionByName("gpa_dp_20"), dp25, this.findDimensionByName("gpa_dp_15"), dp25);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dp8 = this.findDimensionByName("gpa_dp_8");
        layoutParams.setMargins(0, dp8, 0, dp8);
        linearLayout.setLayoutParams(layoutParams);

        TextView tvKey = new TextView(getContext());
        tvKey.setText(key);
        tvKey.setTextColor(this.findColorByColorName("gpa_black_3B"));
        tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams keyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvKey.setLayoutParams(keyLayoutParams);
        linearLayout.addView(tvKey);

        // The wrapper is MATCH_PARENT wide, so it takes the width left after the key and its END
        // gravity pushes the value to the right edge.
        LinearLayout valueLinearLayout = new LinearLayout(getContext());
        valueLinearLayout.setGravity(Gravity.END);
        LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        valueLinearLayout.setLayoutParams(valueLayoutParams);

        TextView tvValue = new TextView(getContext());
        tvValue.setText(value);
        tvValue.setTextColor(this.findColorByColorName("gpa_gray_90"));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LinearLayout.LayoutParams value2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A small top margin shifts the smaller value text down relative to the key.
        value2LayoutParams.setMargins(0, this.findDimensionByName("gpa_dp_3"), 0, 0);
        tvValue.setLayoutParams(value2LayoutParams);
        valueLinearLayout.addView(tvValue);
        linearLayout.addView(valueLinearLayout);

        // Each call adds a new row, so calling twice with the same key shows that key twice.
        mllAccountList.addView(linearLayout);
    }

    /**
     * Only shows the loading view; no rows are added here.
     */
    @Deprecated
    private void initAccountList() {
        showLoadingView();
    }

    // 初始化按钮点击事件
    private void initClickListener() {
        // One listener instance serves all three views and tells them apart by view id.
        DialogListener dialogListener = new DialogListener();
        mIvClose.setOnClickListener(dialogListener);
        mIvBack.setOnClickListener(dialogListener);
        mBtnNext.setOnClickListener(dialogListener);
    }

    // 初始化页面
    private void initView() {
        mIvBack = findViewByName("gpa_daic_iv_back");
        mIvClose = findViewByName("gpa_daic_iv_close");

        TextView tvDesc = findViewByName("gpa_daic_ll_desc2");
        // The string is parsed as HTML, so markup in the resource is rendered as styled text
        // rather than shown literally.
        String desc = getContext().getResources().getString(RViewHelper.getStringIdByName("gpa_del_account_info_confirm_desc2"));
        tvDesc.setText(Html.fromHtml(desc));
        mBtnNext = findViewByName("gpa_daic_btn_next");
    }

    // 发送消息到父界面
    private void sendMessage(int what, int msg2, int closeType) {
        Message message = new Message();
        message.arg2 = msg2;
        message.what = what;
        // closeDialog runs before the message is posted; only what and arg2 are set, so arg1 keeps
        // its default of 0.
        closeDialog(closeType);
        mHandler.sendMessage(message);
    }


    // 初始化返回按键点击事件
    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP keeps one press from firing on both down and up.
                // Returning true consumes the key, so the default cancel does not also run. It
                // sends the same message as the back icon.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    sendMessage(56, 2, 1);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_del_account_info_confirm_dialog"));
        // 初始化页面
        initView();
        // 初始化点击事件
        initClickListener();
    }

    // 点击事件
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Repeated clicks on the same view that come too close together are dropped before any
            // branch runs.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            // 关闭界面
            if (viewId == mIvClose.getId()) {
                // When the source dialog is 24 or 55, that same value is sent back as what. For
                // any other source the dialog closes with type 0 and the host Activity finishes
                // without a message.
                int fromDialog = DelAccountHelper.getFromDialog();
                if (24 == fromDialog
                        || 55 == fromDialog) {
                    sendMessage(fromDialog, 0, 0);
                } else {
                    closeDialog(0);
                    mActivity.finish();
                }
            }
            // 返回上一界面
            else if (viewId == mIvBack.getId()) {

                sendMessage(56, 2, 1);
            }
            // 确认
            else if (viewId == mBtnNext.getId()) {
                // Confirming uses close type 0, while the back key and back icon pass 1.
                sendMessage(64, 0, 0);
            }
        }
    }
}
