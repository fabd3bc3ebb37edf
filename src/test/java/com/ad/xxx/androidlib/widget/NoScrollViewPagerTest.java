/*
 * Checks that NoScrollViewPager ignores touches until setCanScorllStatus(true). Before that call
 * it neither intercepts a drag nor consumes a touch. After it, it intercepts a horizontal drag and
 * consumes the down event as a ViewPager does.
 */
package com.ad.xxx.androidlib.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoScrollViewPagerTest {

    @Test
    public void takesNoTouchesUntilEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity, null);
        // Two plain pages give the pager somewhere to scroll, so an enabled pager has a reason to
        // intercept a drag.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        // Idling lets layout run, so the pager has a size and its pages before any touch arrives.
        shadowOf(getMainLooper()).idle();
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The move goes 290 pixels along x from the down point, far past the touch slop.
        MotionEvent drag = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(drag));
        assertFalse(pager.onTouchEvent(down));
        pager.setCanScorllStatus(true);
        // A down alone is not intercepted even when enabled; only the drag that follows is.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertTrue(pager.onInterceptTouchEvent(drag));
        assertTrue(pager.onTouchEvent(down));
    }
}
