/*
 * Makes two BaseMvpView hooks final: swipe is off, and the status-bar step of onCreate paints the
 * resolved colour.
 */
package app.ui;

import app.base.BaseMvpView;
import base.BasePresenter;
import base.ColorResolver;

import com.jaeger.library.StatusBarUtil;
import com.sample.xbvideo.R;

/**
 * Subclasses get swipe disabled and the status bar coloured from R.color._FA3507.
 */
abstract public class StatusBarBaseActivity<T extends BasePresenter> extends BaseMvpView<T> {

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final void setStatusBarColor() {
        // ColorResolver reads its static Application instance, which its own onCreate sets before
        // any activity is created.
        int color = ColorResolver.resolve(R.color._FA3507);
        StatusBarUtil.setColor(this, color);
    }
}
