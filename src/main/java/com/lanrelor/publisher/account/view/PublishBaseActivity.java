/*
 * Base activity that puts three shared behaviours on every screen built on it. A touch down
 * outside the focused text or code-entry view clears that focus and hides the soft keyboard.
 * getResources pins the font scale to 1, so the system text size setting does not resize layouts.
 * It also offers helpers that look up views and strings by resource name, check the network with a
 * toast on failure, and show short toasts.
 */
package com.lanrelor.publisher.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanrelor.publisher.account.view.widget.verifyCodeView.VerifyCodeView;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.NetUtil;
import com.lanrelor.publisher.utils.ToastUtil;

public class PublishBaseActivity extends Activity {
    /**
     * Static, so one value is shared by every instance of this class and its subclasses.
     */
    protected static int mScreenOrientation;


    public static int getmScreenOrientation() {
        return mScreenOrientation;
    }

    // True when the touch lands outside the focused input view.
    private boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        // A null focus fails both instanceof tests and returns false, which keeps
        // dispatchTouchEvent from calling methods on a null view.
        if (view instanceof EditText || view instanceof VerifyCodeView) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Window coordinates from getLocationInWindow match the event coordinates seen in the
            // activity's dispatchTouchEvent. The bounds are strict, so a touch exactly on an edge
            // counts as outside.
            return !(motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom);
        }

        return false;
    }

    protected boolean checkNetworkConnect() {
        boolean isConnected = NetUtil.isNetworkConnected(this);
        if (!isConnected) {
            // The message is resolved by resource name. The result is still returned, so callers
            // can stop their action when offline.
            showShortToast(RViewHelper.getStringIdByName("gpa_result_tips_network_error"));
        }
        return isConnected;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the initial press is checked, not moves or lifts. The event is always passed on to
        // super afterwards, so the tapped view still receives it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, motionEvent)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    protected <T extends View> T findViewByName(String viewName) {
        return findViewById(RViewHelper.getViewIdByName(viewName));
    }

    // Ignore the system font scale so layouts keep their designed size.
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        boolean needUpdate = false;
        // Example: a system scale of 1.3 is copied into a new Configuration set to 1 and applied.
        // When the scale is already 1, nothing is updated on this frequently called path.
        if (configuration != null && configuration.fontScale != 1) {
            needUpdate = true;
            configuration = new Configuration(configuration);
            configuration.fontScale = 1;
        }
        if (needUpdate) {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void hideKeyboard(IBinder windowToken) {
        if (windowToken == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager
                    .HIDE_NOT_ALWAYS);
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

    public void showShortToast(int resId) {
        // Goes through this class's getResources, so the font-scale override also applies here.
        ToastUtil.showShortToast(this, this.getResources().getString(resId));
    }

    protected void showShortToast(String message) {
        ToastUtil.showShortToast(this, message);
    }
}
