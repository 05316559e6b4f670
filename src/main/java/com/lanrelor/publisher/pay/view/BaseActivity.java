/*
 * Base activity that hides the soft keyboard when a touch-down lands outside the focused EditText.
 * It also offers helpers to find a view by its resource name and to show a toast from a string id.
 * dispatchTouchEvent checks each touch-down against the focused view, clears focus and hides the
 * keyboard before passing the event on as usual.
 */
package com.lanrelor.publisher.pay.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ToastUtil;

public class BaseActivity extends Activity {

    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            // The view's bounds come from its location in the window, compared with the touch
            // coordinates. The comparisons are strict, so for an EditText at left 100 with width
            // 200, x = 150 is inside while x = 100 or x = 300 counts as outside and hides the
            // keyboard.
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        // A null focus or a non-EditText focus gives false, so dispatchTouchEvent never
        // dereferences a null view.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so a touch that hides the keyboard still reaches its
        // target.
        return super.dispatchTouchEvent(ev);
    }

    protected <T extends View> T findViewByName(String idName) {
        // The cast is unchecked; a view of the wrong type fails with ClassCastException where the
        // caller assigns the result.
        return (T) findViewById(RViewHelper.getViewIdByName(idName));
    }

    public void hideKeyboard(IBinder token) {
        if (token == null) {
            return;
        }
        InputMethodManager inputMethodManager =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            inputMethodManager.hideSoftInputFromWindow(token,
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void showShortToast(int msgId) {
        ToastUtil.showShortToast(this, getResources().getString(msgId));
    }
}
