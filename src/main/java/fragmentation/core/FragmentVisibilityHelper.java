package fragmentation.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.List;

import v3.c_2;

public final class FragmentVisibilityHelper {
    public boolean firstVisible = true;
    public boolean needInit = true;
    public boolean visible;
    public boolean hidden;
    public Bundle savedState;
    public boolean lazyEnabled = true;
    public boolean rootDispatch = false;
    public Fragment fragment;
    public c_2 visibilityCallback;
    public Handler handler;
    public Runnable delayTask;

    /**
     * The callback must itself be a Fragment, or the cast throws ClassCastException.
     */
    public FragmentVisibilityHelper(c_2 visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
        this.fragment = (Fragment) visibilityCallback;
    }
    
    /**
     * 延迟任务，在主线程中稍后设置为可见
     */
    public final void postVisibleRunnable() {
        // delayTask is cleared before setVisible runs, so a non-null value means a post is still
        // pending.
        delayTask = new Runnable() {
            @Override
            public void run() {
                delayTask = null;
                setVisible(true);
            }
        };
        // The handler is created once on the main looper, so the task runs on the UI thread
        // whatever thread posts it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(delayTask);
    }
    
    /**
     * 设置fragment的可见性
     *
     * @param visible v
     */
    public final void setVisible(boolean visible) {
        // Showing is refused when the parent check fails (e() for a c_2 parent, J() otherwise).
        // Hiding is never blocked.
        if (visible) {
            //如果为显示状态
            Fragment parentFragment = fragment.w;
            boolean parentIsCallback = parentFragment instanceof c_2;
            if (parentIsCallback) {
                if (!((c_2) parentFragment).e()) {
                    return;
                }
            } else if (parentFragment != null && !parentFragment.J()) {
                return;
            }
        }
        // With no change, firstVisible is reset to true and no callbacks fire.
        if (this.visible == visible) {
            // The visibility of the fragment does not change
            firstVisible = true;
            return;
        }
        this.visible = visible;
        if (visible) {
            // Not resumed yet: revert the state and stop
            if (!fragment.F()) {
                this.visible = !this.visible;
                return;
            }
            visibilityCallback.g();
            // j() runs only once, right after g() on the first successful show.
            if (needInit) {
                needInit = false;
                visibilityCallback.j();
            }
            this.dispatchChildVisibility(true);
        } else {
            this.dispatchChildVisibility(false);
            visibilityCallback.m();
        }
    }
    
    /**
     * A false firstVisible, set in onResumed, skips this child pass once and resets the flag.
     */
    public final void dispatchChildVisibility(boolean visible) {
        if (!firstVisible) {
            firstVisible = true;
            return;
        }
        if (!fragment.F()) {
            this.visible = !this.visible;
            return;
        }
        List<Fragment> childFragments = fragment.r().M();
        if (childFragments != null) {
            for (Fragment child : childFragments) {
                if ((child instanceof c_2) && isChildVisible(child)) {
                    c_2 vc = (c_2) child;
                    vc.b().d().setVisible(visible);
                }
            }
        }
    }
    
    public final void onResumed() {
        if (!hidden) {
            if (!fragment.A && fragment.I) {
                if (fragment.w != null && !isChildVisible(fragment.w)) {
                    return;
                }
                // Makes the first child pass after this resume skip once.
                firstVisible = false;
                dispatchVisibility(true);
            }
        }
    }
    
    public final void onPaused() {
        hidden = false;
        List<Fragment> childFragments = fragment.r().M();
        if (childFragments != null) {
            for (Fragment child : childFragments) {
                if ((child instanceof c_2) && isChildVisible(child)) {
                    c_2 vc = (c_2) child;
                    vc.b().d().onPaused();
                }
            }
        }
    }
    
    /**
     * Before the first init, only a show is honoured, and it is posted to the main thread instead
     * of run now. Hides are dropped.
     */
    public final void dispatchVisibility(boolean visible) {
        if (needInit) {
            if (!visible) {
                return;
            }
            postVisibleRunnable();
        } else {
            setVisible(visible);
        }
    }
    
    public final boolean isChildVisible(Fragment child) {
        return !child.A && child.I;
    }
}
