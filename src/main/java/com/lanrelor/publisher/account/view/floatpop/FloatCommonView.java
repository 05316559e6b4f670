/*
 * Keeps a draggable floating view on screen and, when the finger lifts, either pulls a half-hidden
 * view back fully on screen or animates it toward the nearest left, right or top edge. The touch
 * listener adds each raw-coordinate delta to mLayoutParams and calls refreshPopCoordinate. On
 * release it starts an AnimationTimerTask on a new Timer, which steps the position every 16 ms
 * through runnables posted to mHandler. The task's constructor picks the edge and records it in
 * the static isNear flags, which sideStepPop later reads to push the view halfway past that edge.
 * ACTION_DOWN cancels the running animation, so a new drag is not fought by the old one.
 */
package com.lanrelor.publisher.account.view.floatpop;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.publisher.utils.PublishLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通用浮动View
 */
public class FloatCommonView extends GaiaFloatView {

    /**
     * The animation that is currently running. ACTION_DOWN sets it to null, so runnables already
     * posted by a cancelled task see that they are stale and do nothing.
     */
    protected AnimationTimerTask mAnimationTask;

    /**
     * These flags are static, so every FloatCommonView shares them. Each AnimationTimerTask
     * constructor sets exactly one of them, and sideStepPop reads them to choose which edge to
     * tuck behind.
     */
    protected static boolean isNearTop = false;
    protected static boolean isNearLeft = false;
    protected static boolean isNearRight = false;

    public FloatCommonView(Context context) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        super((Activity) context, 2);

        initTouchListener();
    }

    /**
     * 初始化触摸事件
     */
    @Override
    protected void initTouchListener() {
        mPopView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View pop, MotionEvent p) {

                switch (p.getActionMasked()) {
                    //点下
                    case MotionEvent.ACTION_DOWN:
                        // Drops any pending what-1 message on mHandler and stops the old animation
                        // timer before this gesture takes over the position.
                        mHandler.removeMessages(1);
                        if (mAnimationTimer != null) {
                            mAnimationTimer.cancel();
                        }
                        // Nulling the task makes its already-posted runnables fail the identity
                        // check in run and return.
                        mAnimationTask = null;
                        mLastTouchDownTime = System.currentTimeMillis();
                        // Records the start point so that the first ACTION_MOVE measures its delta
                        // from here.
                        mPrevX = p.getRawX();
                        mPrevY = p.getRawY();
                        break;
                    //移动
                    case MotionEvent.ACTION_MOVE:
                        float dxx = p.getRawX() - mPrevX;
                        float dyy = p.getRawY() - mPrevY;

                        // The compound assignment narrows float to int, so each move drops its
                        // fraction; for example, x 100 plus 2.7 becomes 102.
                        mLayoutParams.x += dxx;
                        mLayoutParams.y += dyy;

                        //同时记录当前的的position
                        mPrevX = p.getRawX();
                        mPrevY = p.getRawY();

                        //不超出左右
                        if (mLayoutParams.x < 0) {
                            mLayoutParams.x = 0;
                        }

                        // Keeps the whole view on screen. For mWidth 1000 and width 100, x stays
                        // in 0..900, and y is bounded the same way by mHeight.
                        if (mLayoutParams.x > (mWidth - mPopView.getWidth())) {
                            mLayoutParams.x = mWidth - mPopView.getWidth();
                        }

                        //不超出上下
                        if (mLayoutParams.y < 0) {
                            mLayoutParams.y = 0;
                        }

                        if (mLayoutParams.y > (mHeight - mPopView.getHeight())) {
                            mLayoutParams.y = mHeight - mPopView.getHeight();
                        }

                        // A failed layout update is only logged, so one bad move does not end the
                        // gesture.
                        try {
                            //修改位置
                            refreshPopCoordinate();
                        } catch (Exception e) {
                            PublishLog.printStackTrace(e);
                        }
                        break;
                    //抬起
                    case MotionEvent.ACTION_UP:
                    // Cancel is handled like a release, so an interrupted drag still snaps to
                    // place.
                    case MotionEvent.ACTION_CANCEL: {
                        // A short tap reports onClick(false); this view passes the literal false
                        // whatever the position.
                        if (isOnClickEvent()) {
                            if (mListener != null)
                                mListener.onClick(false);
                        }

                        //1、修改侧睬状态，靠右边、左边还是顶端，移动一小部分
                        if (mLayoutParams.x == mWidth - mPopView.getWidth() / 2) {
                            // Matches the tucked positions set by sideStepPop. With mWidth 1000
                            // and width 100, a view tucked at x 950 moves back to 900, fully on
                            // screen; a left or top tuck at -50 goes to 0.
                            mLayoutParams.x = mLayoutParams.x - (mPopView.getWidth() / 2);
                            refreshPopCoordinate();
                        } else if (mLayoutParams.x == -(mPopView.getWidth() / 2)) {
                            mLayoutParams.x = 0;
                            refreshPopCoordinate();
                        } else if (mLayoutParams.y == -(mPopView.getHeight() / 2)) {
                            mLayoutParams.y = 0;
                            refreshPopCoordinate();
                        } else {
                            //2、侧睬处理：以动画移向最近的边缘
                            mAnimationTimer = new Timer();
                            // Constructing the task picks the target edge and sets the isNear
                            // flags before anything is scheduled.
                            mAnimationTask = new AnimationTimerTask();
                            //立即开始，每16毫秒刷新一次位置
                            mAnimationTimer.schedule(mAnimationTask, 0, 16);
                        }

                        /**
                         * 3、检测贴边状态并发送相应消息
                         */
                        sendMsgToSidePop();
                    }
                }
                // Returning false leaves the event unconsumed by the listener, so the view's own
                // onTouchEvent also receives it.
                return false;
            }
        });
    }

    /**
     * Moves the view half its size past the edge chosen by the last animation, for example x 950
     * on the right with mWidth 1000 and width 100. If no flag is set, the position is unchanged
     * but still refreshed.
     */
    @Override
    protected void sideStepPop() {
        if (isNearLeft) {
            mLayoutParams.x = -(mPopView.getWidth() / 2);
        } else if (isNearRight) {
            mLayoutParams.x = mWidth - mPopView.getWidth() / 2;
        } else if (isNearTop) {
            mLayoutParams.y = -(mPopView.getHeight() / 2);
        }

        try {
            refreshPopCoordinate();
        } catch (Exception e) {
            PublishLog.printStackTrace(e);
        }
    }

    /**
     * Steps the view toward one edge every 16 ms, moving about a tenth of the starting distance on
     * each tick.
     */
    class AnimationTimerTask extends TimerTask {
        int mDestX;
        int mDestY;
        int mStepX;
        int mStepY;

        public AnimationTimerTask() {
            //选择最近的边缘作为目标
            if (mLayoutParams.x > mWidth / 2 && mWidth - mLayoutParams.x < mLayoutParams.y) {
                isNearRight = true;
                isNearLeft = false;
                isNearTop = false;

                mDestX = mWidth - mPopView.getWidth();
                mStepX = (mWidth - mLayoutParams.x) / 10;
            } else if (mLayoutParams.x < mWidth / 2 && mLayoutParams.x < mLayoutParams.y) {
                isNearLeft = true;
                isNearRight = false;
                isNearTop = false;

                mDestX = 0;
                // Math.min keeps the step at least one pixel, so an x below 10 still reaches 0
                // instead of getting a zero step.
                mStepX = Math.min(-1, -(mLayoutParams.x / 10));
            } else {
                isNearTop = true;
                isNearRight = false;
                isNearLeft = false;

                mDestY = 0;
                mStepY = Math.min(-1, -(mLayoutParams.y / 10));
            }
        }

        @Override
        public void run() {
            try {
                // run() executes on the Timer thread, so the position update and layout refresh
                // are posted to mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the current task may move the view; a runnable left over from a
                        // cancelled or replaced task returns here.
                        if (mAnimationTask != AnimationTimerTask.this) {
                            return;
                        }
                        if (isNearTop) {
                            // Snaps to the target once it is within one step, so the last tick
                            // never overshoots; for example, y 5 with step -10 lands on 0.
                            if (Math.abs(mDestY - mLayoutParams.y) <= Math.abs(mStepY)) {
                                mLayoutParams.y = mDestY;
                            } else {
                                mLayoutParams.y += mStepY;
                            }
                        } else {
                            if (Math.abs(mDestX - mLayoutParams.x) <= Math.abs(mStepX)) {
                                mLayoutParams.x = mDestX;
                            } else {
                                mLayoutParams.x += mStepX;
                            }
                        }
                        //修改位置
                        refreshPopCoordinate();
                        if (isNearTop) {
                            if (mLayoutParams.y == mDestY) {
                                // Stops both the task and its Timer thread once the target is
                                // reached.
                                mAnimationTask.cancel();
                                mAnimationTimer.cancel();
                            }
                        } else {
                            if (mLayoutParams.x == mDestX) {
                                mAnimationTask.cancel();
                                mAnimationTimer.cancel();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                PublishLog.printStackTrace(e);
            }
        }
    }
}
