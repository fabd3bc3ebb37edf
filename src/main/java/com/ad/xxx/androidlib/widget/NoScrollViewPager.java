/*
 * A ViewPager whose swiping starts off: while mIsCanScroll is false it neither intercepts nor
 * handles touches, so drags leave the current page in place.
 */
package com.ad.xxx.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * False by default, so a new pager ignores swipes until setCanScorllStatus(true) is called.
     */
    public boolean mIsCanScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScorllStatus(boolean scrollStatus) {
        mIsCanScroll = scrollStatus;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsCanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {

            // Returning false leaves the gesture with the child views.
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mIsCanScroll) {
            return super.onTouchEvent(event);
        } else {
            // Returning false tells the parent this view did not consume the event.
            return false;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
