/*
 * Shows the step where the user reviews which apps are authorised for the current account before
 * changing the mobile number. initView fills in two HTML descriptions and requests the
 * authorised-app list, adding one row per app to a vertical container when the response arrives.
 * It then starts a three-second countdown that keeps Next disabled. Navigation goes through the
 * inherited switchDialog with currentDialog and a target code: 55 on close, 68 on back (the code
 * MobileUpdateConfirmNoDialog passes to its base constructor), and 70 on Next after an analytics
 * event. onCreate runs initView before initClickListener because the listeners attach to views
 * that initView looks up.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.bean.AppAuthInfo;
import com.lanrelor.publisher.account.core.helper.MobileUpdateBindHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.logic.response.GetAuthAppListResponse;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.List;
import java.util.Locale;

public class MobileUpdateInfoConfirmDialog extends GaiaBaseDialog {
    private Button mBtnNext;

    private LinearLayout mllAccountList;

    protected CountDownTimer mCountDownTimer;

    public MobileUpdateInfoConfirmDialog(Activity activity, Handler handler, int closeFlag) {
        super(activity, handler, closeFlag, 69);
    }

    private void initClickListener() {
        DialogListener listener = new DialogListener();
        mIvClose.setOnClickListener(listener);
        mIvBack.setOnClickListener(listener);
        mBtnNext.setOnClickListener(listener);
    }

    private void initView() {
        mIvBack = (ImageView) findViewByName("gpa_muic_iv_back");
        mIvClose = (ImageView) findViewByName("gpa_muic_iv_close");

        TextView tvDesc1 = (TextView) findViewByName("gpa_muic_ll_desc1");
        tvDesc1.setText(Html.fromHtml(getContext().getResources()
                .getString(RViewHelper.getStringIdByName("gpa_mobile_update_info_confirm_desc1"))));

        TextView tvDesc2 = (TextView) findViewByName("gpa_muic_ll_desc2");
        tvDesc2.setText(Html.fromHtml(getContext().getResources()
                .getString(RViewHelper.getStringIdByName("gpa_mobile_update_info_confirm_desc2"))));

        // The container is bound before the request starts, because the success callback adds rows
        // into it.
        mllAccountList = (LinearLayout) findViewByName("gpa_muic_ll_list_account_info");
        initAccountList();

        mBtnNext = (Button) findViewByName("gpa_muic_btn_next");

        // mBtnNext is assigned just above. The timer's ticks write to it, and runOnUiThread may
        // run the block at once when the caller is already on the UI thread.
        startCountDownTimer(3000L);
    }

    /**
     * Builds one horizontal row, with the app name on the left and a smaller gray last-login text
     * inside a full-width child aligned to the end, so the time sits at the row's far edge.
     */
    private void initAccountInfo(String accountName, String lastLoginTime) {
        LinearLayout llAccountLayout = new LinearLayout(getContext());

        llAccountLayout.setBackground(findDrawableByName("gpa_shape_gray2"));
        llAccountLayout.setOrientation(LinearLayout.HORIZONTAL);
        llAccountLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = findDimensionByName("gpa_dp_25");
        llAccountLayout.setPadding(findDimensionByName("gpa_dp_20"), padding, findDimensionByName("gpa_dp_15"), padding);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margins = findDimensionByName("gpa_dp_8");
        // The first row gets only a bottom margin, so the list starts flush with its container.
        // Later rows get top and bottom margins, so two adjacent rows are separated by twice the
        // gpa_dp_8 dimension.
        if (mllAccountList.getChildCount() == 0) {
            llp.setMargins(0, 0, 0, margins);
        } else {
            llp.setMargins(0, margins, 0, margins);
        }
        llAccountLayout.setLayoutParams(llp);

        TextView mTvMobile = new TextView(getContext());
        mTvMobile.setText(accountName);
        mTvMobile.setTextColor(findColorByColorName("gpa_black_3B"));
        mTvMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvMobile.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llAccountLayout.addView(mTvMobile);

        LinearLayout llNickNameOrLogin = new LinearLayout(getContext());
        // Gravity.END inside a MATCH_PARENT wrapper pushes the time text to the opposite side from
        // the name.
        llNickNameOrLogin.setGravity(Gravity.END);
        llNickNameOrLogin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tvNickNameOrLogin = new TextView(getContext());
        tvNickNameOrLogin.setText(lastLoginTime);
        tvNickNameOrLogin.setTextColor(findColorByColorName("gpa_gray_90"));
        tvNickNameOrLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, findDimensionByName("gpa_dp_3"), 0, 0);
        tvNickNameOrLogin.setLayoutParams(layoutParams);
        llNickNameOrLogin.addView(tvNickNameOrLogin);
        llAccountLayout.addView(llNickNameOrLogin);

        mllAccountList.addView(llAccountLayout);
    }

    private void initAccountList() {
        // 获取当前账号的授权列表信息
        showLoadingView();
        MobileUpdateBindHelper.getAuthAppList(new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                // 拉取授权列表成功
                hideLoadingView();
                GetAuthAppListResponse getAuthAppListResponse = (GetAuthAppListResponse) response;
                List<AppAuthInfo> appAuthInfoList = getAuthAppListResponse.getAppAuthList();

                // An empty list adds no rows. Each item becomes one row, with a fixed last-login
                // label placed before its date.
                for (AppAuthInfo item : appAuthInfoList) {
                    initAccountInfo(item.getAppName(), String.format("最后登录时间:%s", item.getlastLoginDate()));
                }
            }

            @Override
            public void onFail(int status, String message) {
                // 拉取授权列表失败
                hideLoadingView();
                // A failed request only logs the status and message; the list stays empty, and
                // Next still unlocks when the countdown ends.
                PublishLog.error(String.format("getAuthAppList fail, ret : %d, message : %s", status, message));
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    private void startCountDownTimer(final long millisInFuture) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing timer is cancelled and its onFinish is run by hand, so the button is
                // reset before the new countdown starts.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }

                mCountDownTimer = new CountDownTimer(millisInFuture,
                        1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds come from integer division. For example, 1500 ms shows
                        // "1s". Under 1000 ms the result is 0, so the button is released at once
                        // rather than showing "0s".
                        if (0 == millisUntilFinished / 1000) {
                            onFinish();
                            return;
                        }

                        mBtnNext.setEnabled(false);
                        mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_btn_disable_gray"));
                        mBtnNext.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Restores the enabled look and confirm label; it can be reached from
                        // onTick as well as from the timer's own completion.
                        mBtnNext.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_common_btn"));
                        mBtnNext.setText(RViewHelper.getStringIdByName("gpa_mobile_update_confirm"));
                        mBtnNext.setEnabled(true);
                    }
                };
                mCountDownTimer.start();
            }
        });
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key goes to code 68 with flag 0, while the back icon goes to 68 with
                // flag 1. Only the key-up is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    switchDialog(currentDialog, 68, 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_mobile_update_info_confirm_dialog"));
        initView();
        initClickListener();
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            // The close icon leaves with code 55, the back icon returns to 68 with flag 1, and
            // Next reports its click and then goes to 70.
            if (viewId == mIvClose.getId()) {
                switchDialog(currentDialog, 55, 0);

            } else if (viewId == mIvBack.getId()) {
                switchDialog(currentDialog, 68, 1);

            } else if (viewId == mBtnNext.getId()) {
                ReportHelper.reportEvent("MobileUpdateInfoConfirmClickNext");
                switchDialog(currentDialog, 70, 0);
            }
        }
    }
}
