package com.brivezo.mobile.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brivezo.mobile.helper.DebugLog;

/**
 * ViewPager for zoomable pages: a pinch that ends while the pager intercepts can hand it a
 * pointer index it no longer has, and the IllegalArgumentException that follows is dropped here
 * instead of ending the app.
 */
public class BugFixViewPager extends ViewPager {

    public BugFixViewPager(Context context) {
        super(context);
    }

    public BugFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            DebugLog.logError(e.getMessage());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            DebugLog.logError(e.getMessage());
            return false;
        }
    }
}
