/*
 * Shows a banner at the top of the screen while a quick login for a remembered account runs, and
 * lets the user switch accounts before the login starts. show posts two tasks on the main thread.
 * After one second the login task checks the registration type and sends message 33, or shows a
 * toast and sends message 9 if that type is disabled. After three seconds the auto-close task
 * closes the banner and finishes the Activity, provided this is still the current dialog.
 * mStopLogin, set by the switch-account click, makes the login task return early, and dismiss
 * removes both pending tasks.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.constant.DialogType;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 快速授权流程弹框
 */
public class QuickAuthDialog extends GaiaBaseDialog {
	private static final int SHOW_TIME = 3 * 1000; //弹窗显示3秒自动关闭
	//手机登录 phone登录；account账号登录；
	private int mRegType = 0;
	private String mAccount;

	//点击切换账号后停止登录
	private boolean mStopLogin= false;

	private TextView mAccountTv;
	private LinearLayout mExAccountAction;
	/**
	 * Bound to the main looper, so both delayed tasks run on the UI thread whichever thread calls
	 * show.
	 */
	private final Handler mUiHandler = new Handler(Looper.getMainLooper());

	//dialog显示后，延迟1s执行具体登陆操作
	private final Runnable mLoginStateRunnable = new Runnable() {
		@Override
		public void run() {
			if (mStopLogin){
				return;
			}

			// A disabled registration type shows a toast, closes the dialog with type 0 and sends
			// message 9 instead of logging in.
			if (!LoginHelper.checkLoginType(mRegType)) {
				showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_type_disable"));
				sendMessage(9, 0);
				return;
			}

			// closeType -1 sends message 33 without closing, so the banner stays up until the
			// auto-close task or another close.
			sendMessage(33, -1);
		}
	};

    //dialog显示3s后，自动关闭
	private final Runnable mAutoCloseRunnable = new Runnable() {
		@Override
		public void run() {
			// When another dialog has become current, only this instance is dismissed and the
			// Activity keeps running. Exceptions from dismiss are logged and not rethrown.
			if (DialogType.QUICK_AUTH != getCurrentDialog()){
				PublishLog.debug(String.format("current dialog(%d) is not QUICK_AUTH, needn't to close.", getCurrentDialog()));
				if (isShowing()){
					PublishLog.debug("quick auth dialog is still showing, dismiss current instance only.");
					try {
						dismiss();
					} catch (Exception e) {
						PublishLog.error("quick auth dialog dismiss fail: " + e.getMessage());
					}
				}
				
				return;
			}

			closeDialog(0);
			mActivity.finish();
			PublishLog.debug("current dialog is QUICK_AUTH, has been close.");
		}
	};

	/**
	 * regType chooses the icon and is checked by the login task. account is the name shown in the
	 * text and may be empty.
	 */
	public QuickAuthDialog(Activity activity, Handler handler, int fromDialog, int regType, String account) {
		super(activity, handler, fromDialog, DialogType.QUICK_AUTH);

		this.mRegType = regType;
		this.mAccount = account;
	}

	private void dealDialogStyle(){
		Window dialogWindow = getWindow();
		if (dialogWindow == null) {
			return;
		}
		//设置窗口位置
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Moves the window 80 pixels down from the top edge once gravity TOP applies.
		p.x = 0;
		p.y = 80;

		//宽度填满，高度自适应
		p.width= ViewGroup.LayoutParams.MATCH_PARENT;
		p.height=ViewGroup.LayoutParams.WRAP_CONTENT;

		dialogWindow.setAttributes(p);

		//设置Dialog位置
		dialogWindow.setGravity(Gravity.TOP);
	}

	private void initView() {
		mAccountTv = findViewByName("gpa_la_tv_content");
		// With no account name, the text view keeps the text from the layout.
		if (!CommonUtil.isEmpty(mAccount)) {
			String accountText = String.format(mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_login_quick_msg_logging_in")), mAccount);
	        mAccountTv.setText(accountText);
		}

		ImageView iconImg = findViewByName("gpa_la_iv_reg_type_icon");
		// Types 1, 3, 4, 8 and 11 each have their own drawable. Any other value, including the
		// default 0, uses gpa_ico_login_account.
		if (mRegType == 1) {
			iconImg.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_mobile"));
		} else if (mRegType == 3) {
			iconImg.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_login_wx"));
		} else if (mRegType == 4) {
			iconImg.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_login_qq"));
		} else if (mRegType == 8) {
			iconImg.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_login_tap"));
		} else	if (mRegType == 11) {
			iconImg.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_login_dy"));
		} else {
			iconImg.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_login_account"));
		}

		mExAccountAction = findViewByName("gpa_la_ll_exchange");
		OnClickListener clickListener = new OnClickListener();
		mExAccountAction.setOnClickListener(clickListener);
	}

	private void sendMessage(int what, int closeType) {
		Message msg = new Message();
		// arg1 is always 16 for messages from this dialog, and what selects the action.
		msg.arg1 = 16;
		msg.what = what;
		// A closeType of -1 means the message is sent without closing the dialog.
		if (-1 != closeType) {
			closeDialog(closeType);
		}
		mHandler.sendMessage(msg);
	}

	@Override
	public void dismiss(){
		// Cancelling both tasks here means any close that goes through dismiss also stops the
		// pending login and auto-close steps.
		mUiHandler.removeCallbacks(mLoginStateRunnable);
		mUiHandler.removeCallbacks(mAutoCloseRunnable);
		super.dismiss();
	}

	@Override
	protected void initKeyBackListener() {
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The key-up event of back is consumed with no action, so back neither cancels the
				// dialog nor stops the pending login.
				return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(RViewHelper.getLayoutIdByName("gpa_login_auth_dialog"));
		this.initView();

		dealDialogStyle();
	}

	@Override
	public void show(){
		super.show();
		// Pending tasks are removed before posting, so calling show again restarts both timers
		// instead of queuing duplicates.
		mUiHandler.removeCallbacks(mLoginStateRunnable);
		mUiHandler.removeCallbacks(mAutoCloseRunnable);
		mUiHandler.postDelayed(mLoginStateRunnable, 1000);
		mUiHandler.postDelayed(mAutoCloseRunnable, SHOW_TIME);
	}

	/**
	 * Must run after onCreate, because it writes to views that initView assigns.
	 */
	public void updateText(){
		// Special sub-channels keep the original text and the switch-account row.
		if (SpecialAppHelper.ifSpecialSubChannel(mActivity)){
			return;
		}

		boolean shouldHideAccountAction = false;
		if (null != AppInfoHelper.getAppPckConfig() && 1 == AppInfoHelper.getAppPckConfig().getHideChangeAccount()){
			shouldHideAccountAction = true;
		}
		PublishLog.info("shouldHideAccountAction:" + shouldHideAccountAction);

		// The text switches to the login-end string and the switch row is hidden only when there
		// is an account name and HideChangeAccount is 1. Otherwise nothing changes.
		if (!CommonUtil.isEmpty(mAccount) && shouldHideAccountAction) {
			String accountText = String.format(mActivity.getResources().getString(RViewHelper.getStringIdByName("gpa_login_quick_msg_login_end")), mAccount);
			mAccountTv.setText(accountText);
			mExAccountAction.setVisibility(View.GONE);
		}
	}

	private class OnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == mExAccountAction.getId()) {
				ReportHelper.reportEvent("GameLoginClickOther");
				// Setting the flag before exchangeAccount makes the one-second login task return
				// early if it has not run yet.
				mStopLogin = true;
				exchangeAccount();
			}
		}
	}

}
