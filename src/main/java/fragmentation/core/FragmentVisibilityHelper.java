/*
 * Tracks whether a fragment is shown to the user and calls onSupportVisible, onSupportInvisible,
 * and onLazyInitView once on the first show. onResumed and dispatchVisibility feed requests into
 * setVisible, the first show being posted to the main thread; setVisible checks the parent and
 * resumed state, fires the callbacks, and passes the change to visible ISupportFragment children
 * through their own helpers.
 */
package fragmentation.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public final class FragmentVisibilityHelper {
    /**
     * Set false by onResumed so that the next dispatchChildVisibility skips the children once;
     * that call, or an unchanged setVisible, sets it back to true.
     */
    public boolean firstVisible = true;
    /**
     * True until the first successful show, which consumes it to run onLazyInitView.
     */
    public boolean needInit = true;
    public boolean visible;
    public boolean hidden;
    public Bundle savedState;
    public boolean lazyEnabled = true;
    public boolean rootDispatch = false;
    public Fragment fragment;
    public ISupportFragment visibilityCallback;
    public Handler handler;
    public Runnable delayTask;

    public FragmentVisibilityHelper(ISupportFragment visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
        // The callback must also be a Fragment, or this cast throws ClassCastException.
        this.fragment = (Fragment) visibilityCallback;
    }
    
    /**
     * 延迟任务，在主线程中稍后设置为可见
     */
    public final void postVisibleRunnable() {
        delayTask = new Runnable() {
            @Override
            public void run() {
                delayTask = null;
                setVisible(true);
            }
        };
        if (handler == null) {
            // Created lazily on the main looper, so the posted show runs on the UI thread
            // whichever thread posted it.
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
        // Showing is refused when the parent check fails (isSupportVisible() for an
        // ISupportFragment parent, isVisible() otherwise). Hiding is never blocked.
        if (visible) {
            //如果为显示状态
            Fragment parentFragment = fragment.getParentFragment();
            boolean parentIsCallback = parentFragment instanceof ISupportFragment;
            if (parentIsCallback) {
                if (!((ISupportFragment) parentFragment).isSupportVisible()) {
                    return;
                }
            } else if (parentFragment != null && !parentFragment.isVisible()) {
                return;
            }
        }
        if (this.visible == visible) {
            // The visibility of the fragment does not change
            firstVisible = true;
            return;
        }
        this.visible = visible;
        if (visible) {
            // Not resumed yet: revert the state and stop
            if (!fragment.isResumed()) {
                this.visible = !this.visible;
                return;
            }
            visibilityCallback.onSupportVisible();
            // onLazyInitView runs only once, right after onSupportVisible on the first show.
            if (needInit) {
                needInit = false;
                visibilityCallback.onLazyInitView(savedState);
            }
            this.dispatchChildVisibility(true);
        } else {
            this.dispatchChildVisibility(false);
            visibilityCallback.onSupportInvisible();
        }
    }
    
    public final void dispatchChildVisibility(boolean visible) {
        // When reached from onResumed, firstVisible is false, so children are left alone this once
        // and the flag is reset.
        if (!firstVisible) {
            firstVisible = true;
            return;
        }
        // If the fragment is not resumed, the flag set by setVisible is flipped back and no child
        // is touched.
        if (!fragment.isResumed()) {
            this.visible = !this.visible;
            return;
        }
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment child : childFragments) {
                if ((child instanceof ISupportFragment) && isChildVisible(child)) {
                    ISupportFragment vc = (ISupportFragment) child;
                    vc.getSupportDelegate().getVisibleDelegate().setVisible(visible);
                }
            }
        }
    }
    
    public final void onResumed() {
        if (!hidden) {
            if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
                if (fragment.getParentFragment() != null && !isChildVisible(fragment.getParentFragment())) {
                    return;
                }
                // Marks this resume so that setVisible, if it shows the fragment, does not push
                // visibility to children.
                firstVisible = false;
                dispatchVisibility(true);
            }
        }
    }
    
    public final void onPaused() {
        // Clears the hidden flag and forwards the pause to visible ISupportFragment children; this
        // fragment's own visible flag is left unchanged.
        hidden = false;
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment child : childFragments) {
                if ((child instanceof ISupportFragment) && isChildVisible(child)) {
                    ISupportFragment vc = (ISupportFragment) child;
                    vc.getSupportDelegate().getVisibleDelegate().onPaused();
                }
            }
        }
    }
    
    public final void dispatchVisibility(boolean visible) {
        // Before the first show, hide requests are dropped and a show is posted instead of run;
        // e.g. onResumed on a new fragment reaches setVisible(true) only after the main looper
        // runs the posted task.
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
        return !child.isHidden() && child.getUserVisibleHint();
    }
}
