/*
 * A LoadListView whose rows can be dragged left to reveal their second child. Each row must be a
 * ViewGroup whose child 0 uses LinearLayout.LayoutParams. ACTION_DOWN closes any open row and
 * saves the touched row and its params. ACTION_MOVE shifts child 0 left with a negative left
 * margin, and ACTION_UP snaps it fully open or shut. Because those saved fields are shared,
 * turnToNormal needs an earlier ACTION_DOWN that landed on a row.
 */
package com.valrinor.sdk.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SlideListView extends LoadListView {

    private int mScreenWidth;
    private int mDownX;
    private int mDownY;
    private int mDeleteBtnWidth;

    public SlideListView(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        /**
         * 获取当前屏幕的宽度值，单位是px
         */
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
    }

    public SlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 按下时按钮显示的状态
     */
    private boolean isDeleteShown;
    private boolean isClose;

    /**手指按下时的item*/
    private ViewGroup mPointChild;
/**
     * LinearLayout 的"带删除按钮"真实布局参数<br>
     */
    private LinearLayout.LayoutParams mLayoutParams;
/**手指按下时的item位置*/
    private int mPosition=-1;
    private int lastPosition = -2;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    performActionDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning true without calling super keeps ListView from scrolling during a
                    // horizontal drag.
                    if(performActionMove(event)) return true;
                    break;
                case MotionEvent.ACTION_UP:
                    performActionUp();
                    break;
            }
        }catch (Exception e){
            // An exception in these steps is printed, and the event still reaches ListView's own
            // handling below.
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 对应的是被打开的item的存放状态
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    private void performActionDown(MotionEvent event) {
            /**
             * 判断是否删除状态，如果是，恢复
             */
        if (isDeleteShown) {
            turnToNormal();
        }
        mDownX = (int) event.getX();
        mDownY = (int) event.getY();
        mPosition = pointToPosition(mDownX, mDownY);//通过坐标获取item位置
        // Converts the adapter position to a child index: with first visible 5 and touched 7,
        // child 2 is used.
        mPosition -= getFirstVisiblePosition();
        mPointChild = (ViewGroup) getChildAt(mPosition);//通过位置获取view
        // Child 1 is measured unconstrained and halved, so a 160-pixel child gives 80.
        mDeleteBtnWidth = measureWidth(mPointChild.getChildAt(1))/2; //获取向量的1-第2个控件==删除功能版块
        /**
         * 获取LinearLayout的主要内容布局
         */
        mLayoutParams = (LinearLayout.LayoutParams) mPointChild.getChildAt(0).getLayoutParams();
        mLayoutParams.width = mScreenWidth;
        mPointChild.getChildAt(0).setLayoutParams(mLayoutParams);
    }

    private boolean performActionMove(MotionEvent event) {
        try {
            int tempX = (int) event.getX();
            int tempY = (int) event.getY();
            // Only moves more horizontal than vertical are handled; a rightward one is consumed
            // but changes nothing.
            if (Math.abs(tempX-mDownX)>Math.abs(tempY-mDownY)) {
                if (tempX < mDownX) {
                    int scroll = (tempX - mDownX) / 2;//适当缩小
                    // With mDeleteBtnWidth 80, a 100-pixel drag gives scroll -50 and margin -100;
                    // a 200-pixel drag is capped at -80, giving margin -160.
                    if (-scroll >= mDeleteBtnWidth) {//缩小过大调整
                        scroll = -mDeleteBtnWidth;
                    }
                    mLayoutParams.leftMargin = scroll * 2;
                    mPointChild.getChildAt(0).setLayoutParams(mLayoutParams);
                    lastPosition = mPosition;
                    isClose = true;
                }
                return true;//不往下传递事件
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private void performActionUp() {
        try {
            // With mDeleteBtnWidth 80 the cutoff is 40: a margin of -30 snaps shut, and -50 snaps
            // open to -160.
            if (-mLayoutParams.leftMargin <mDeleteBtnWidth/2) {
                turnToNormal();
            } else {
                /**最终情况，总要让他自动打开或关闭 */
                mLayoutParams.leftMargin = -mDeleteBtnWidth*2;
                isDeleteShown = true;
                // The keys are on-screen child indexes, not adapter positions.
                map.put(mPosition, true);
            }
            mPointChild.getChildAt(0).setLayoutParams(mLayoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 把 "带删除按钮真实布局"设置为"正常布局"<br>
     */
    public void turnToNormal() {
        // Clearing the margin returns child 0 to its start and marks the row closed in map.
        mLayoutParams.leftMargin = 0;
        mPointChild.getChildAt(0).setLayoutParams(mLayoutParams);
        isDeleteShown = false;
        map.put(mPosition, false);
    }

    /**
     * False while a row is open, so callers can ignore clicks until it is closed.
     */
    public boolean canClick() {
        return !isDeleteShown;
    }

    private int measureWidth(View view) {
        // UNSPECIFIED specs give the view's natural width regardless of its parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}
