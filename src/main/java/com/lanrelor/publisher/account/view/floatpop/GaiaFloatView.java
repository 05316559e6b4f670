/*
 * Floating ball shown in its own WindowManager window above an Activity, with one shared instance
 * returned by the static create. Construction measures the screen, builds the layout params and
 * restores a saved position from preferences; create then polls every 500 ms for the Activity's
 * window token and adds the view once one exists. Position changes go through
 * refreshPopCoordinate, which redraws the image, updates the window on the UI thread and saves the
 * coordinate as JSON. A delayed SIDE message on mHandler calls the subclass's sideStepPop to tuck
 * the ball to an edge, and a hide requested before the window is added is held until it is.
 */
package com.lanrelor.publisher.account.view.floatpop;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.FloatingListener;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.reunion.helper.PrefsStore;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GaiaFloatView {

    /**
     * Times in milliseconds: 16 per animation step, 500 between accepted clicks, 2000 before the
     * ball tucks to an edge, and 150 as the longest press still counted as a click.
     */
    protected static final int ANIMATION_PERIOD_TIME = 16;
    protected final static int FAST_DOUBLE_CLICK_TIME = 500;
    protected final static int POP_SIDE_DELAY_TIME = 2000;

    protected final static int TOUCH_TIME_THRESHOLD = 150;
    /**
     * The shared instance; create reuses it until exit clears it.
     */
    protected static GaiaFloatView sFloatingLayer;
    protected ImageView barImg;
    protected Timer mAnimationTimer;
    protected GetTokenRunnable mGetTokenRunnable;
    protected int mHeight;
    protected long mLastClickTime, mLastTouchDownTime;
    protected WindowManager.LayoutParams mLayoutParams;
    protected FloatingListener mListener;
    protected View mPopView;
    protected float mPrevX, mPrevY;
    protected int mWidth;
    protected int newsNum;
    /**
     * SCREEN_ORIENTATION_270 starts true and becomes false for a reverse-landscape request or a
     * device angle near 90; isShowBall gates refreshPopCoordinate and the SIDE handler.
     */
    protected boolean isShowBall = false, isNearLeft = false, isNearRight = false, isNearTop = false, SCREEN_ORIENTATION_270 = true;
    /**
     * Built in a field initializer with the no-argument constructor, so it is bound to the looper
     * of the thread that constructs the view.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case PopOperation.SIDE:
                    // A hidden ball isn't tucked; the message is dropped.
                    if (isShowBall == false) {
                        PublishLog.warn("popView is hide, can not be sideStepPop !");
                        return;
                    }
                    sideStepPop();
                    break;
                default:
                    break;
            }
        }
    };
    protected Activity mActivity;
    protected WindowManager mWindowManager;
    /**
     * floatViewHasInited is set when initView finishes, mPopViewInited once the window has been
     * added, and toHideFlag records a hide asked for before that.
     */
    private boolean floatViewHasInited, mPopViewInited, toHideFlag;
    // 1: 横屏，2: 竖屏
    private int mScreenOrientation;

    /**
     * Orientation fields are set before initView because initView restores the saved position,
     * which compares mScreenOrientation and reads SCREEN_ORIENTATION_270.
     */
    public GaiaFloatView(Activity activity, int screenOrientation) {

        mActivity = activity;
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            SCREEN_ORIENTATION_270 = false;
        }


        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        mScreenOrientation = screenOrientation;
        initView();
    }

    /**
     * Landscape (1) only: a position past the left edge is moved to the right half-hidden spot
     * mWidth - w/2 when SCREEN_ORIENTATION_270 is set, and one past the right edge goes to -w/2
     * otherwise, both only while y is at least one view height.
     */
    private void checkPopCoordinate() {
        switch (mScreenOrientation) {
            case 1:

                if (SCREEN_ORIENTATION_270) {

                    if ((mLayoutParams.x < 0) && (mLayoutParams.y >= mPopView.getHeight())) {
                        mLayoutParams.x = mWidth - mPopView.getWidth() / 2;
                    }
                }
                else {
                    if ((mLayoutParams.x > mWidth - mPopView.getWidth()) && (mLayoutParams.y >= mPopView.getHeight())) {
                        mLayoutParams.x = 0 - mPopView.getWidth() / 2;
                    }
                }
                break;
        }
    }

    /**
     * If the measured display disagrees with the configured orientation, width and height are
     * swapped so later bounds use the configured axes; e.g. portrait configured but 1920x1080
     * measured becomes width 1080, height 1920.
     */
    private void checkScreenOrientation() {
        switch (mScreenOrientation) {
            case 1:
                //配置为横屏
                if (mWidth < mHeight) {
                    //但实际是竖屏
                    PublishLog.warn("floatView check screenOrientation : current config's screenOrientation is land, but realScreenOrientation is port, please change activity's screenOrientation !");
                    switchScreenWidthHeight();
                }
                break;
            case 2:
                //配置为竖屏
                if (mWidth > mHeight) {
                    //但实际是横屏
                    PublishLog.warn("floatView check screenOrientation : current config's screenOrientation is port, but realScreenOrientation is land, please change activity's screenOrientation !");
                    switchScreenWidthHeight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns any existing instance and ignores the new arguments; 1 builds the landscape subclass
     * and any other value the portrait one.
     */
    public static GaiaFloatView create(Activity activity, FloatingListener listener, int screenOrientation) {
        if (sFloatingLayer != null) {
            return sFloatingLayer;
        }

        switch (screenOrientation) {

            case 1:
                sFloatingLayer = new FloatLandView(activity);
                break;
            default:
                sFloatingLayer = new FloatPortView(activity);
        }

        // Must follow the assignment above, since setListener only stores the listener while
        // sFloatingLayer is non-null.
        sFloatingLayer.setListener(listener);
        sFloatingLayer.create();
        return sFloatingLayer;
    }

    /**
     * A saved coordinate is used only if it was saved under the same orientation; otherwise
     * landscape starts at the top a third across and portrait at the left edge a third down.
     */
    private void initPopCoordinate() {

        String popCoordinateStr = PrefsStore.getString("gaiaPopCoordinate", "");
        PopCoordinate popCoordinate = new PopCoordinate();
        // fromJSON returns null for blank or unparsable input, which falls through to the default
        // position.
        popCoordinate = popCoordinate.fromJSON(popCoordinateStr);
        if (popCoordinate != null && mScreenOrientation == popCoordinate.mScreenOrientation) {
            mLayoutParams.x = popCoordinate.mPopX;
            mLayoutParams.y = popCoordinate.mPopY;
            checkPopCoordinate();
        }
        else {
            switch (mScreenOrientation) {
                case 1:
                    mLayoutParams.y = 0;
                    mLayoutParams.x = mWidth / 3;
                    break;
                default:
                    mLayoutParams.y = mHeight / 3;
                    mLayoutParams.x = 0;

            }
        }
        //更改float吸附状态
        sendMsgToSidePop();
    }

    /**
     * Called after the window is added; a hide requested earlier runs now.
     */
    private void initPopViewState() {
        mPopViewInited = true;
        PublishLog.debug("initPopViewState finish, mPopViewInited is true!");
        if (toHideFlag) {
            //如果有延时隐藏需求，马上执行
            toHideFlag = false;
            hide();
            PublishLog.debug("floatView hide has been executed !");
        }
    }

    /**
     * initPopCoordinate reads this entry back through PopCoordinate.fromJSON on the next
     * construction.
     */
    private void savePopCoordinate() {
        PopCoordinate popCoordinate = new PopCoordinate(mLayoutParams.x, mLayoutParams.y, mScreenOrientation);
        PrefsStore.put("gaiaPopCoordinate", popCoordinate);
    }

    private void switchScreenWidthHeight() {
        PublishLog.warn(String.format("mWidth(%d) & mHeight(%d), will be switch.", mWidth, mHeight));
        int temp = mWidth;
        mWidth = mHeight;
        mHeight = temp;
        PublishLog.warn(String.format("mWidth(%d) & mHeight(%d) has switched.", mWidth, mHeight));
    }

    /**
     * isShowBall is set at once, before the window exists, so later refreshes are allowed; a
     * second call while shown only queues another SIDE message.
     */
    protected void create() {


        if (!isShowBall) {

            mGetTokenRunnable = new GetTokenRunnable(mActivity);

            //延时获取Activity窗口token，获取后添加浮窗
            mHandler.postDelayed(mGetTokenRunnable, 500);
            isShowBall = true;
        }
        //更改float吸附状态
        sendMsgToSidePop();
    }

    /**
     * 彻底移除float控件，释放内存
     */
    public void exit() {
        // Removing all Handler callbacks stops both pending token polls and SIDE messages; the
        // window is removed only if it was added, and clearing sFloatingLayer lets the next create
        // build a new instance.
        try {
            if (isShowBall) {
                isShowBall = false;
            }
            mHandler.removeCallbacksAndMessages(null);
            if (mPopViewInited) {
                mWindowManager.removeView(mPopView);
            }
            sFloatingLayer = null;
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * For a user whose regType is 6, redDotVisible stored one more than it was given, and this
     * subtracts it back.
     */
    public int getNewsNum() {
        UserAuthInfo current = UserAuthHelper.getCurrent();
        if (current != null && 6 == current.getRegType()) {
            return newsNum - 1;
        }
        return newsNum;
    }

    public int getScreenOrientation() {
        return mScreenOrientation;
    }

    /**
     * Hides by moving the window off-screen, not removing it, and leaves mLayoutParams as it was
     * so show restores the old spot.
     */
    public void hide() {
        if (mPopView == null) {

            PublishLog.error("floatView hide fail, mPopView is null!");
            return;
        }

        if (!mPopViewInited) {

            toHideFlag = true;
            PublishLog.error("floatView hide will be delay execute, mPopViewInited is false!");
            return;
        }

        //隐藏float
        try {
            isShowBall = false;
            final WindowManager.LayoutParams tempLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            tempLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // Below any screen of these dimensions: 2 * mHeight before layout, else e.g. 1080x1920
            // with a 100 px view gives 2 * 1920 + 100 = 3940.
            if (mPopView.getHeight() <= 0) {
                tempLayoutParams.y = 2 * mHeight;
            }
            else {
                tempLayoutParams.y = 2 * Math.max(mWidth, mHeight) + mPopView.getHeight();
            }

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWindowManager.updateViewLayout(mPopView, tempLayoutParams);
                }
            });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    protected void initTouchListener() {

    }

    /**
     * The view is inflated without a parent; its window is added later by GetTokenRunnable once a
     * token exists.
     */
    protected void initView() {
        mPopView = ((LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(RViewHelper.getLayoutIdByName("gpa_floating_view"), null);

        barImg = (ImageView) mPopView.findViewById(RViewHelper.getViewIdByName("gpa_iv_pop"));

        mWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        mHeight = mActivity.getResources().getDisplayMetrics().heightPixels;

        checkScreenOrientation();


        // With gravity LEFT|TOP, x and y are offsets from the screen's top-left corner, which
        // every bound in this code assumes.
        mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        floatViewHasInited = true;
        //更改float位置
        initPopCoordinate();
    }

    /**
     * True for a call within 500 ms of the last accepted one; a rejected call doesn't move
     * mLastClickTime, so rapid taps keep being measured from the first.
     */
    protected boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if ((time - mLastClickTime) < FAST_DOUBLE_CLICK_TIME) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    protected boolean isOnClickEvent() {
        return (System.currentTimeMillis() - mLastTouchDownTime) < TOUCH_TIME_THRESHOLD ? true : false;
    }

    public boolean isShow() {
        return mPopView != null && isShowBall;
    }

    /**
     * 浮标是否显示
     *
     * @return bool
     */
    public boolean isShowBall() {
        return isShowBall;
    }

    /**
     * Adds one for regType 6 users, then redraws; subclasses show the news image while the count
     * is positive.
     */
    public void redDotVisible(int num) {
        UserAuthInfo current = UserAuthHelper.getCurrent();
        if (current != null && 6 == current.getRegType()) {
            newsNum = num + 1;
        }
        else {
            newsNum = num;
        }
        refreshPopImg();
    }

    /**
     * Nothing is moved or saved while the ball is hidden. The window update is sent to the UI
     * thread, but the save runs at once on the calling thread with the current mLayoutParams.
     */
    protected void refreshPopCoordinate() {
        if (!isShowBall) {
            PublishLog.debug("refreshPopCoordinate fail, floatView is not show, can not refreshPopCoordinate!");
            return;
        }
        //更新float图片
        refreshPopImg();

        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A finishing Activity is only logged; the update is still tried and any
                    // exception caught.
                    if (mActivity.isFinishing()) {
                        PublishLog.error("refreshPopCoordinate fail, mActivity isFinishing!");
                    }

                    try {
                        mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                    } catch (Exception e) {
                        PublishLog.printStackTrace(e);
                    }
                }
            });
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
        //保存float位置
        savePopCoordinate();
    }

    /**
     * 处理图片变化
     */
    protected void refreshPopImg() {


    }

    /**
     * Landscape only: an angle strictly between 250 and 290 sets SCREEN_ORIENTATION_270, between
     * 70 and 110 clears it, and other angles keep the last value; e.g. 265 sets it, 180 changes
     * nothing.
     */
    public void refreshScreenRotation(int orientation) {
        switch (mScreenOrientation) {
            case 1:
                break;
            default:
                return;
        }

        if (orientation < 290 && orientation > 250) {
            SCREEN_ORIENTATION_270 = true;
        }
        if (orientation < 110 && orientation > 70) {
            SCREEN_ORIENTATION_270 = false;
        }
        checkPopCoordinate();
        if (floatViewHasInited) {
            //float已初始化
            refreshPopCoordinate();
        }
        else {
            //float未初始化
            savePopCoordinate();
        }
    }

    /**
     * Only the count changes; the image stays as it is until the next refreshPopImg.
     */
    public void removeUpgradeNewsNum() {
        newsNum = newsNum - 1;
    }

    /**
     * Earlier pending SIDE messages aren't removed here, so each call adds one; ACTION_DOWN
     * removes them all.
     */
    protected void sendMsgToSidePop() {
        Message msg = new Message();
        msg.what = PopOperation.SIDE;
        mHandler.sendMessageDelayed(msg, POP_SIDE_DELAY_TIME);
    }

    /**
     * Stores the listener only when the shared instance exists, and returns that instance rather
     * than this.
     */
    protected GaiaFloatView setListener(FloatingListener listener) {
        if (sFloatingLayer != null) {
            mListener = listener;
        }
        return sFloatingLayer;
    }

    /**
     * Needs a current user; isShowBall is set first because refreshPopCoordinate does nothing
     * while it is false.
     */
    public void show() {
        if (mPopView == null) {
            return;
        }

        if (null == UserAuthHelper.getCurrent()) {
            return;
        }

        try {
            isShowBall = true;
            refreshPopCoordinate();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * 子类具体实现
     */
    protected void sideStepPop() {

    }

    //=======================================  class   ================================================

    protected class GetTokenRunnable implements Runnable {
        /**
         * Counts failed attempts; the same instance is reposted, so it reaches 10 and polling
         * stops after ten tries.
         */
        int count = 0;
        private Activity mActivity;

        public GetTokenRunnable(Activity activity) {
            mActivity = activity;
        }

        /**
         * After a successful add the Activity reference is cleared, so any later run returns
         * immediately.
         */
        public void run() {

            if (mActivity == null) {
                return;
            }
            IBinder windowToken = null;
            try {
                windowToken = mActivity.getWindow().getDecorView().getWindowToken();
            } catch (Exception e) {
                PublishLog.printStackTrace(e);
            }

            if (windowToken != null) {
                try {
                    // The token is set before addView, since the attached-dialog window type needs
                    // it.
                    mLayoutParams.token = windowToken;
                    if (mWindowManager != null && mPopView != null && mLayoutParams != null) {
                        mWindowManager.addView(mPopView, mLayoutParams);
                    }

                    mActivity = null;

                    initPopViewState();
                    return;
                } catch (Exception e) {
                    PublishLog.printStackTrace(e);
                }
            }
            // 第一次不能获取时，有可能是Activity的View未执行创建，尝试再次获取

            count++;
            // A failed attempt leaves no stale token behind before the next try 500 ms later.
            mLayoutParams.token = null;
            if (count < 10 && mLayoutParams != null) {
                mHandler.postDelayed(mGetTokenRunnable, 500);
            }
        }
    }//end runnable class

    /**
     * Message code for the delayed tuck-to-edge handled by mHandler.
     */
    protected class PopOperation {
        public static final int SIDE = 1;
    }

    //=======================================  class   ================================================


    private class PopCoordinate {
        private int mPopX;
        private int mPopY;
        private int mScreenOrientation;

        public PopCoordinate() {

        }

        public PopCoordinate(int popX, int popY, int screenOrientation) {
            mPopX = popX;
            mPopY = popY;
            mScreenOrientation = screenOrientation;
        }

        /**
         * Used as a parser on an empty instance; optInt gives 0 for a missing x or y and -1 for a
         * missing orientation, which matches neither 1 nor 2, so a default position is used.
         */
        public PopCoordinate fromJSON(String popCoordinateStr) {
            if (CommonUtil.isBlank(popCoordinateStr)) {
                return null;
            }
            try {
                JSONObject popCoordinateObj = new JSONObject(popCoordinateStr);
                int popX = popCoordinateObj.optInt("mPopX");
                int popY = popCoordinateObj.optInt("mPopY");
                int screenOrientation = popCoordinateObj.optInt("mScreenOrientation", -1);
                return new PopCoordinate(popX, popY, screenOrientation);
            } catch (JSONException e) {
                PublishLog.printStackTrace(e);
            }
            return null;
        }

        /**
         * Produces the JSON with the keys fromJSON reads.
         */
        @Override
        public String toString() {
            JSONObject popCoordinateObj = new JSONObject();

            try {
                popCoordinateObj.put("mPopX", mPopX);
                popCoordinateObj.put("mPopY", mPopY);
                popCoordinateObj.put("mScreenOrientation", mScreenOrientation);
            } catch (JSONException e) {
                PublishLog.printStackTrace(e);
            }
            return popCoordinateObj.toString();
        }
    }
}
