/*
 * Gives dialogs a common base: a fullscreen custom style, lookup of views, dimensions and
 * drawables by resource name, and events reported through OrionHelper. A DialogShow event is sent
 * when a dialog id is set and a DialogClose event when a dialog closes. The static currentDialog
 * is shared by every dialog and holds the id last reported as shown, or 0 after a close.
 * Construction reports the show event, closeDialog dismisses and reports the close, and onCreate
 * installs a back-key handler that subclasses may replace.
 */
package com.lanrelor.reunion.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrelor.reunion.core.helper.OrionHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.utils.CommonUtil;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDialog extends Dialog {
	// 已经关闭或者即将显示的对话框
	protected static int currentDialog;
	protected Activity activity;
	/**
	 * Dialog关闭按钮
	 */
	protected ImageView closeIcon;
	// 转圈的布局
	protected RelativeLayout loadingLayout;
	// 加载时显示的文字
	private TextView loadingMessage;

	public BaseDialog(Activity act, int curDialog) {
		super(act, RViewHelper.getStyleIdByName("rn_style_custom_dialog"));
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_FULLSCREEN);
		this.activity = act;
		// The DialogShow event is sent here at construction, not when show() is called, and
		// PrePage is always 0 on this path.
		setCurrentDialog(curDialog);
	}

	/**
	 * 上报当前dialog和上一个dialog
	 */
	public static void reportDialogShow(int setCurrentDialog, int preDialog) {
		currentDialog = setCurrentDialog;
		JSONObject data = new JSONObject();
		try {
			data.put("CurrentPage", setCurrentDialog);
			data.put("PrePage", preDialog);
		} catch (JSONException e) {
			// A JSON failure is only logged. The event is still reported with whatever fields were
			// put.
			ReunionLog.printStackTrace(e);
		}
		OrionHelper.reportEvent("DialogShow", data);
	}

	/**
	 * 绑定加载布局中的控件
	 */
	private void bindLoadingViews() {
		this.loadingLayout = (RelativeLayout) findViewByName("rn_loading_rl_layout");
		this.loadingMessage = (TextView) findViewByName("rn_loading_tv_message");
	}

	public static int getCurrentDialog() {
		return currentDialog;
	}

	public static void resetCurrentDialog() {
		resetCurrentDialog(0);
	}

	/**
	 * 上报关闭当前dialog
	 *
	 * @param closeType
	 *            关闭方式
	 */
	public static void resetCurrentDialog(int closeType) {
		// The previous id is kept before zeroing so the close event names the dialog that was
		// open.
		int lastDialog = currentDialog;
		currentDialog = 0;
		JSONObject data = new JSONObject();
		try {
			data.put("CurrentPage", lastDialog);
			data.put("CloseType", closeType);
		} catch (JSONException e) {
			ReunionLog.printStackTrace(e);
		}
		OrionHelper.reportEvent("DialogClose", data);
	}

	public static void setCurrentDialog(int setCurrentDialog) {
		reportDialogShow(setCurrentDialog, 0);
	}

	protected int getDimenByName(String idName) {
		// getDimension returns pixels as a float and the cast truncates, so 12.7px becomes 12.
		return (int) getContext().getResources().getDimension(
				RViewHelper.getDimenIdByName(idName));
	}

	public void closeDialog() {
		if (this.getCurrentFocus() instanceof TextView) {
			CommonUtil.hideKeyboardManual(activity);
		}
		dismiss();
		resetCurrentDialog();
	}

	protected Drawable getDrawableByName(String idNmae) {
		return getContext().getResources().getDrawable(
				RViewHelper.getDrawableIdByName(idNmae));
	}

	protected <T extends View> T findViewByName(String idName) {
		return (T) findViewById(RViewHelper.getViewIdByName(idName));
	}

	protected void setBackKeyListener() {
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					closeDialog();
					// Besides closing, the default back action finishes the host activity.
					// Returning true consumes the key so the dialog's own cancel handling does not
					// also run.
					activity.finish();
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
		setCanceledOnTouchOutside(false);
		// The call is virtual, so a subclass override of setBackKeyListener is the one installed.
		setBackKeyListener();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		// Only this View overload binds the loading views. The layout-id overload is not
		// overridden, so loadingLayout and loadingMessage stay null when it is used.
		bindLoadingViews();
	}

	@Override
	public void show() {
		super.show();
	}

}
