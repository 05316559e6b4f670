/*
 * Drives the landscape floating view. While dragging, it clamps the view to the screen and keeps
 * it out of a corner block: the top-right block when SCREEN_ORIENTATION_270 is set, the top-left
 * block otherwise. On release it reports a click, saying whether the view was tucked, then either
 * pulls a tucked view back on screen or starts an AnimationTimerTask that moves it toward an edge
 * every 16 ms, and then calls sendMsgToSidePop. The task and sideStepPop pick the edge with the
 * same tests, and the orientation decides which pair is possible: right or top with 270, left or
 * top without it. refreshPopImg chooses the ball image from newsNum and from whether the view lies
 * past an edge.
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

/**
 * 只针对横屏
 */
public class FloatLandView extends GaiaFloatView {

    /**
     * Created on each release that does not hit a tucked position; run() cancels it once it
     * reaches its edge.
     */
    protected AnimationTimerTask mAnimationTask;

    /**
     * The context must be an Activity, or this cast throws ClassCastException.
     */
    public FloatLandView(Context context) {
        super((Activity) context, 1);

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
                        // Clears pending what-1 messages and stops the animation timer.
                        // mAnimationTask is not nulled here; the cancelled Timer simply stops
                        // running it.
                        mHandler.removeMessages(1);
                        if (mAnimationTimer != null) {
                            mAnimationTimer.cancel();
                        }
                        mLastTouchDownTime = System.currentTimeMillis();
                        mPrevX = p.getRawX();
                        mPrevY = p.getRawY();
                        break;

                    //移动
                    case MotionEvent.ACTION_MOVE:

                        float dxx = p.getRawX() - mPrevX;
                        float dyy = p.getRawY() - mPrevY;

                        // The compound assignment truncates the float deltas to int.
                        mLayoutParams.x += dxx;
                        mLayoutParams.y += dyy;

                        //同时记录当前的的position
                        mPrevX = p.getRawX();
                        mPrevY = p.getRawY();

                        if (SCREEN_ORIENTATION_270) {
                            // With 270, the top-right block, two widths wide and one height tall,
                            // is off limits, and the view is pushed out along the shorter way. For
                            // mWidth 1000, width and height 100, x 850, y 30: the gap of 50
                            // exceeds 30, so x becomes 800. With y 80 instead, y becomes 100.
                            if (mLayoutParams.x > (mWidth - (mPopView.getWidth() * 2))
                                    && mLayoutParams.y < (mPopView.getHeight())) {
                                if (((mWidth - mLayoutParams.x - mPopView.getWidth()) > (mLayoutParams.y))) {
                                    mLayoutParams.x = mWidth - (mPopView.getWidth() * 2);
                                } else {
                                    mLayoutParams.y = mPopView.getHeight();
                                }
                            }

                            //不超出左右
                            if (mLayoutParams.x < mPopView.getWidth()) {
                                // In this orientation x is held between one width and mWidth minus
                                // one width, for example 100..900.
                                mLayoutParams.x = mPopView.getWidth();
                            }

                            if (mLayoutParams.x > (mWidth - mPopView.getWidth())) {
                                mLayoutParams.x = mWidth - mPopView.getWidth();
                            }
                        } else {
                            //避开左上角区域
                            if (mLayoutParams.x < mPopView.getWidth()
                                    && mLayoutParams.y < (mPopView.getHeight())) {
                                // Leaves the top-left block. With width and height 100, x 80 and y
                                // 20 sets x to 100, one width.
                                if (((mLayoutParams.x) > (mLayoutParams.y))) {
                                    mLayoutParams.x = mPopView.getWidth();
                                } else {
                                    mLayoutParams.y = mPopView.getHeight();
                                }
                            }

                            //不超出左右
                            if (mLayoutParams.x < 0) {
                                // Without 270, x runs from 0 to mWidth minus two widths, for
                                // example 0..800, leaving a strip one view wide free on the right.
                                mLayoutParams.x = 0;
                            }

                            if (mLayoutParams.x > (mWidth - (mPopView.getWidth() * 2))) {
                                mLayoutParams.x = mWidth - (mPopView.getWidth() * 2);
                            }
                        }

                        //不超出上下
                        if (mLayoutParams.y < 0) {
                            mLayoutParams.y = 0;
                        }

                        // In both orientations y stops two view heights above the bottom.
                        if (mLayoutParams.y > (mHeight - (mPopView.getHeight() * 2))) {
                            mLayoutParams.y = mHeight - (mPopView.getHeight() * 2);
                        }

                        try {
                            //修改位置
                            refreshPopCoordinate();
                        } catch (Exception e) {
                            PublishLog.printStackTrace(e);
                        }
                        break;
                    //抬起
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // The three tests match the tucked positions set by sideStepPop, for
                        // example x 950 on the right for mWidth 1000 and width 100. They run
                        // before onClick so the listener learns whether the tap hit a tucked view.
                        boolean isRightEdge = false;
                        boolean isLeftEdge = false;
                        boolean isTopEdge = false;
                        if (mLayoutParams.x == mWidth - (mPopView.getWidth() / 2)) {
                            isRightEdge = true;
                        }
                        if (mLayoutParams.x == -(mPopView.getWidth() / 2)) {
                            isLeftEdge = true;
                        }
                        if (mLayoutParams.y == -(mPopView.getHeight() / 2)) {
                            isTopEdge = true;
                        }
                        boolean isTouchEdge = isRightEdge || isLeftEdge || isTopEdge;

                        if (isOnClickEvent()) {
                            if (mListener != null) {
                                mListener.onClick(isTouchEdge);
                            }
                        }

                        // A tucked view is pulled fully back: to 900 on the right in that example,
                        // or to 0 on the left or top.
                        if (isRightEdge) {
                            mLayoutParams.x = mLayoutParams.x - (mPopView.getWidth() / 2);
                            refreshPopCoordinate();
                        } else if (isLeftEdge) {
                            mLayoutParams.x = 0;
                            refreshPopCoordinate();
                        } else if (isTopEdge) {
                            mLayoutParams.y = 0;
                            refreshPopCoordinate();
                        } else {
                            //2、侧睬处理：以动画移向最近的边缘
                            mAnimationTimer = new Timer();
                            // mAnimationTimer must be assigned first, because the task copies it
                            // into mTimer when it is constructed.
                            mAnimationTask = new AnimationTimerTask();
                            //立即开始，每16毫秒刷新一次位置
                            mAnimationTimer.schedule(mAnimationTask, 0, 16);
                        }

                        //3、检测贴边状态并发送相应消息
                        sendMsgToSidePop();
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void refreshPopImg() {
        int resId;
        // With no news, the plain ball shows only while y is not negative and x lies within 0 to
        // mWidth minus width; any other position uses the side image.
        if (newsNum <= 0) {
            //未贴边时显示正常的图标
            if (mLayoutParams.y >= 0 && mLayoutParams.x >= 0 && mLayoutParams.x <= (mWidth - mPopView.getWidth())) {
                //正常图标
                resId = RViewHelper.getDrawableIdByName("gpa_float_pop_ball");
            } else {
                //贴边图标
                resId = RViewHelper.getDrawableIdByName("gpa_float_pop_ball_side");
            }
        } else {
            //有新消息时根据位置显示相应的图标
            if (mLayoutParams.y < 0) {
                // With news, a negative y takes precedence over the x tests.
                resId = RViewHelper.getDrawableIdByName("gpa_float_pop_ball_side_news_buttom");
            } else {
                // An x past the right limit picks the news_left image, and a negative x picks the
                // news_right image.
                if (mLayoutParams.x > (mWidth - mPopView.getWidth())) {
                    resId = RViewHelper.getDrawableIdByName("gpa_float_pop_ball_side_news_left");
                } else if (mLayoutParams.x < 0) {
                    resId = RViewHelper.getDrawableIdByName("gpa_float_pop_ball_side_news_right");
                } else {
                    //当前位置有新闻的图标
                    resId = RViewHelper.getDrawableIdByName("gpa_float_pop_ball_news_buttom");
                }
            }
        }

        barImg.setBackgroundResource(resId);
    }

    @Override
    protected void sideStepPop() {
        // Recomputes the edge with the same tests as AnimationTimerTask instead of relying on
        // earlier flags. With 270, right needs the right half and mWidth minus x minus the view
        // height to be below y; every other position tucks to the top.
        if (SCREEN_ORIENTATION_270) {
            if (mLayoutParams.x > mWidth / 2 && mWidth - mLayoutParams.x - mPopView.getHeight() < mLayoutParams.y) {
                isNearRight = true;
                isNearLeft = false;
                isNearTop = false;
            } else {
                isNearTop = true;
                isNearLeft = false;
                isNearRight = false;
            }
        } else {
            // Without 270, left needs x in the left half and below y, for example x 200, y 600;
            // otherwise the view tucks to the top.
            if (mLayoutParams.x < mWidth / 2 && mLayoutParams.x < mLayoutParams.y) {
                isNearLeft = true;
                isNearRight = false;
                isNearTop = false;
            } else {
                isNearTop = true;
                isNearLeft = false;
                isNearRight = false;
            }
        }

        if (isNearRight) {
            // Half the view is pushed past the chosen edge: x 950 for mWidth 1000 and width 100,
            // or y -50 for height 100.
            mLayoutParams.x = mWidth - mPopView.getWidth() / 2;
        } else if (isNearLeft) {
            mLayoutParams.x = 0 - (mPopView.getWidth() / 2);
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
     * Moves one coordinate toward the chosen edge by a tenth of the starting distance on each
     * tick, and stops its own Timer at the target.
     */
    class AnimationTimerTask extends TimerTask {
        int mDestX;
        int mDestY;
        int mStepX;
        int mStepY;
        /**
         * Captured when the task is created, so run cancels the Timer this task was scheduled on
         * even after mAnimationTimer is replaced.
         */
        Timer mTimer = mAnimationTimer;

        public AnimationTimerTask() {

            if (SCREEN_ORIENTATION_270) {
                if (mLayoutParams.x > mWidth / 2 && mWidth - mLayoutParams.x - mPopView.getHeight() < mLayoutParams.y) {
                    isNearRight = true;
                    isNearLeft = false;
                    isNearTop = false;

                    mDestX = mWidth - mPopView.getWidth();
                    // For example, mWidth 1000 and x 850 give a step of 15 toward a target of
                    // mWidth minus width.
                    mStepX = (mWidth - mLayoutParams.x) / 10;
                } else {
                    isNearTop = true;
                    isNearLeft = false;
                    isNearRight = false;

                    mDestY = 0;
                    // Integer division can make the step 0; for example, y 7 gives 0, and run then
                    // jumps straight to the target.
                    mStepY = -(mLayoutParams.y / 10);
                }
            } else {
                //选择最近的边缘作为目标
                if (mLayoutParams.x < mWidth / 2 && mLayoutParams.x < mLayoutParams.y) {
                    isNearLeft = true;
                    isNearRight = false;
                    isNearTop = false;

                    mDestX = 0;
                    // Likewise, x below 10 gives a zero step and an immediate snap to 0.
                    mStepX = (0 - mLayoutParams.x) / 10;
                } else {
                    isNearTop = true;
                    isNearLeft = false;
                    isNearRight = false;

                    mDestY = 0;
                    mStepY = -(mLayoutParams.y / 10);
                }
            }
        }

        @Override
        public void run() {
            // The position changes here on the Timer thread; only refreshPopCoordinate is posted
            // to mHandler.
            if (isNearTop) {
                // A zero step, or a remaining gap no larger than one step, snaps to the target,
                // which also ends the animation below.
                if (mStepY == 0 || Math.abs(mDestY - mLayoutParams.y) <= Math.abs(mStepY)) {
                    mLayoutParams.y = mDestY;
                } else {
                    mLayoutParams.y += mStepY;
                }
            } else {
                if (mStepX == 0 || Math.abs(mDestX - mLayoutParams.x) <= Math.abs(mStepX)) {
                    mLayoutParams.x = mDestX;
                } else {
                    mLayoutParams.x += mStepX;
                }
            }
            try {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //修改位置
                        refreshPopCoordinate();
                    }
                });
            } catch (Exception e) {
                PublishLog.printStackTrace(e);
            }
            // The check runs after the update, so the task cancels on the same tick that reaches
            // the target.
            if (isNearTop) {
                if (mLayoutParams.y == mDestY) {
                    cancel();
                    mTimer.cancel();
                }
            } else {
                if (mLayoutParams.x == mDestX) {
                    cancel();
                    mTimer.cancel();
                }
            }
        }
    }
}
