/*
 * Portrait floating ball that follows the finger inside screen bounds and, on release, either
 * snaps back from a half-hidden edge position or starts a timer-driven slide to the nearer side
 * edge. Touch handling writes mLayoutParams directly and calls refreshPopCoordinate to apply and
 * save the position, and refreshPopImg picks the drawable from the current x and the news count. A
 * new ACTION_DOWN cancels mAnimationTimer and pending SIDE messages, so a running slide or a
 * queued tuck-away never fights a fresh drag.
 */
package com.lanrelor.publisher.account.view.floatpop;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.Timer;
import java.util.TimerTask;

public class FloatPortView extends GaiaFloatView {

    /**
     * Kept so the task can cancel itself once it reaches its destination; replaced on each release
     * that starts a slide.
     */
    protected AnimationTimerTask mAnimationTask;

    /**
     * The context is cast to Activity, so it must be one; 2 selects portrait. The base constructor
     * has already inflated mPopView and built mLayoutParams, so the listener attaches to an
     * existing view.
     */
    public FloatPortView(Context context) {
        // 2: 竖屏
        super((Activity) context, 2);
        initTouchListener();
    }

    @Override
    protected void initTouchListener() {

        mPopView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {

                        //FloatingView 收到ACTION_DOWN事件，立即禁用“侧身操作”的执行，以免发生竞态
                        mHandler.removeMessages(PopOperation.SIDE);
                        // Stops a slide left over from the previous release, so the Timer thread
                        // doesn't move x while the finger drags.
                        if (mAnimationTimer != null) {
                            mAnimationTimer.cancel();
                        }
                        // Compared on release by isOnClickEvent: a press shorter than 150 ms
                        // counts as a click.
                        mLastTouchDownTime = System.currentTimeMillis();
                        mPrevX = motionEvent.getRawX();
                        mPrevY = motionEvent.getRawY();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        //FloatingView 拖动，矫正坐标
                        float movedX = motionEvent.getRawX() - mPrevX;
                        float movedY = motionEvent.getRawY() - mPrevY;
                        // Raw screen coordinates are used because the window itself moves under
                        // the finger; the float delta is narrowed to int by the compound
                        // assignment.
                        mLayoutParams.x += movedX;
                        mLayoutParams.y += movedY;
                        mPrevX = motionEvent.getRawX();
                        mPrevY = motionEvent.getRawY();
                        // Keeps x in [0, mWidth - view width] and y in [view height, mHeight - 2 *
                        // view height]; e.g. mHeight 1920 with a 100 px view keeps y between 100
                        // and 1720.
                        if (mLayoutParams.x < 0) {
                            mLayoutParams.x = 0;
                        }
                        if (mLayoutParams.x > mWidth - mPopView.getWidth()) {
                            mLayoutParams.x = mWidth - mPopView.getWidth();
                        }
                        if (mLayoutParams.y < mPopView.getHeight()) {
                            mLayoutParams.y = mPopView.getHeight();
                        }
                        if (mLayoutParams.y > mHeight - mPopView.getHeight() * 2) {
                            mLayoutParams.y = mHeight - mPopView.getHeight() * 2;
                        }


                        // Applies, redraws and saves the new position; a failure is logged so one
                        // bad update doesn't break the rest of the gesture.
                        try {
                            refreshPopCoordinate();
                        } catch (Exception e) {
                            PublishLog.printStackTrace(e);
                        }

                    }
                    break;
                    // UP falls through to CANCEL so both end the gesture the same way.
                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_CANCEL: {
                        //FloatingView 触摸抬起，默认侧身操作
                        boolean isNearRight = (mLayoutParams.x == mWidth - mPopView.getWidth() / 2);
                        boolean isNearLeft = (mLayoutParams.x == -mPopView.getWidth() / 2);
                        boolean isNearTop = (mLayoutParams.y == -mPopView.getHeight() / 2);
                        // The listener is told whether the ball sat at one of the half-hidden
                        // spots; the tests use exact values such as x == mWidth - width / 2, which
                        // sideStepPop sets.
                        if (isOnClickEvent() && mListener != null) {
                            mListener.onClick(isNearLeft || isNearRight || isNearTop);
                        }

                        if (isNearRight) {
                            // From mWidth - w/2, subtracting w/2 gives mWidth - w, the fully
                            // visible right-edge position.
                            mLayoutParams.x = mLayoutParams.x - mPopView.getWidth() / 2;
                            refreshPopCoordinate();
                        }
                        else if (isNearLeft) {
                            mLayoutParams.x = 0;
                            refreshPopCoordinate();
                        }
                        else if (isNearTop) {
                            mLayoutParams.y = 0;
                            refreshPopCoordinate();
                        }
                        else {
                            // Anywhere else, slide to the nearer side at one step every 16 ms; the
                            // old timer is cancelled first so only one task moves x.
                            if (mAnimationTimer != null) {
                                mAnimationTimer.cancel();
                            }
                            mAnimationTimer = new Timer();
                            mAnimationTask = new AnimationTimerTask();
                            mAnimationTimer.schedule(mAnimationTask, 0, ANIMATION_PERIOD_TIME);
                        }

                        // Queues the SIDE message 2000 ms out; it tucks the ball half off-screen
                        // unless another ACTION_DOWN removes it first.
                        sendMsgToSidePop();
                    }
                    break;
                }
                return false;
            }
        });
    }

    /**
     * With no news, the plain ball shows while x is within [0, mWidth - w] and the side image
     * otherwise; with news, the side variant depends on which edge x has passed, e.g. x < 0 picks
     * the name ending "_news_right".
     */
    @Override
    protected void refreshPopImg() {
        String resName;
        if (newsNum <= 0) {

            if (mLayoutParams.x >= 0 && mLayoutParams.x <= mWidth - mPopView.getWidth()) {

                resName = "gpa_float_pop_ball";
            }
            else {
                resName = "gpa_float_pop_ball_side";
            }
        }
        else {
            if (mLayoutParams.x < 0) {
                resName = "gpa_float_pop_ball_side_news_right";
            }
            else if (mLayoutParams.x > mWidth - mPopView.getWidth()) {
                resName = "gpa_float_pop_ball_side_news_left";
            }
            else {
                resName = "gpa_float_pop_ball_news_right";
            }
        }
        // The drawable id is looked up by name at runtime.
        barImg.setBackgroundResource(RViewHelper.getDrawableIdByName(resName));
    }

    /**
     * Runs from the SIDE message: chooses the edge by comparing x with half the screen width and
     * moves x so half the view is off-screen; e.g. mWidth 1080, w 100: x 700 becomes 1030, x 300
     * becomes -50.
     */
    @Override
    protected void sideStepPop() {
        if (mLayoutParams.x > mWidth / 2) {
            isNearRight = true;
            isNearLeft = false;
        }
        else {
            isNearLeft = true;
            isNearRight = false;
        }
        if (isNearLeft) {
            mLayoutParams.x = -(mPopView.getWidth() / 2);
        }
        else {
            mLayoutParams.x = (mWidth - mPopView.getWidth() / 2);
        }
        try {
            refreshPopCoordinate();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * Runs on the Timer thread every 16 ms, moving x by a fixed step; destination and step are
     * fixed when the task is built on release.
     */
    class AnimationTimerTask extends TimerTask {

        int mDestX;
        int mDestY;
        int mStepX;
        int mStepY;

        /**
         * Also sets isNearLeft/isNearRight for the chosen side, using the same half-width split as
         * sideStepPop.
         */
        public AnimationTimerTask() {
            if (mLayoutParams.x > mWidth / 2) {
                isNearRight = true;
                isNearLeft = false;
                mDestX = mWidth - mPopView.getWidth();
                // E.g. mWidth 1080, w 100, x 700: destination 980, step (1080 - 700) / 10 = 38.
                mStepX = (mWidth - mLayoutParams.x) / 10;
            }
            else {
                isNearLeft = true;
                isNearRight = false;
                mDestX = 0;
                // E.g. x 300 gives step -30; x 5 gives 0, which the check below turns into -1.
                mStepX = -(mLayoutParams.x / 10);
                // 距离不足一步时至少移动1像素，保证动画能到达终点
                if (mStepX == 0) {
                    mStepX = -Integer.signum(mLayoutParams.x);
                }
            }
        }

        @Override
        public void run() {
            // Lands exactly on mDestX once the remaining distance is within one step, instead of
            // overshooting; e.g. destination 0, x 25, step -30: 25 <= 30 so x becomes 0.
            if (Math.abs(mDestX - mLayoutParams.x) <= Math.abs(mStepX)) {
                mLayoutParams.x = mDestX;
            }
            else {
                mLayoutParams.x += mStepX;
            }

            try {
                // The window update is posted to mHandler so it runs on that Handler's thread
                // rather than the Timer thread; the posted refresh also saves the position.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshPopCoordinate();
                    }
                });
            } catch (Exception e) {
                PublishLog.printStackTrace(e);
            }

            // Reaching the destination ends the slide by cancelling both the task and its timer.
            if (mLayoutParams.x == mDestX) {
                mAnimationTask.cancel();
                mAnimationTimer.cancel();
            }
        }
    }
}
