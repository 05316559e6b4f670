/*
 * Serves as a base activity that drops focus and closes the soft keyboard when a press lands
 * outside the focused EditText. The touch then continues through normal dispatch, so views still
 * receive it. findViewByName resolves views by resource name through RViewHelper.
 */
package com.lanrelor.reunion.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanrelor.reunion.core.helper.RViewHelper;

/**
 * Base activity that hides the soft keyboard when a touch lands outside the
 * focused EditText.
 */
public class KeyboardHidingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Detects a current EditText focused and if touch occurred outside the edit
	 * text, hides keyboard.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 获取当前得到焦点的View
			View v = this.getCurrentFocus();
			// A null focus, or a focused view that is not an EditText, yields false. clearFocus is
			// therefore only reached with a non-null EditText.
			if (isTouchOutsideEditText(v, ev)) {
				v.clearFocus();
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		if (v instanceof EditText) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Bounds are strict, so a touch exactly on an edge counts as outside. For an EditText
			// at window position (100, 200) sized 300 by 50, a touch at (150, 220) is inside,
			// while (50, 220) or (150, 250) is outside.
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top
					&& ev.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Hides soft keyboard.
	 * 
	 */
	public void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (im != null) {
				im.hideSoftInputFromWindow(token,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	protected <T extends View> T findViewByName(String idName) {
		// The cast is unchecked, so a T that does not match the view found fails with
		// ClassCastException at the caller's assignment.
		return (T) findViewById(RViewHelper.getViewIdByName(idName));
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
}
