/*
 * Wraps one drawable and forwards Drawable calls to it, so the wrapper can stand in wherever a
 * Drawable is expected while the wrapped one does the drawing. The constructor makes the wrapper
 * the wrapped drawable's callback, and the Callback methods then pass that drawable's invalidate
 * and schedule requests up through the wrapper's own callback. Tint, mirroring and hotspot calls
 * go through DrawableCompat. Bounds, level, state, alpha and filter changes go straight to the
 * wrapped drawable, and so do the size, opacity and padding queries. The methods that call the
 * field directly need it to be non-null.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The wrapped drawable. It is public and not final, so anything assigned here later receives
     * the forwarded calls, but only the constructor registers the wrapper as its callback.
     */
    public Drawable drawable;

    public DrawableWrapper(Drawable wrapped) {
        Drawable previous = this.drawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.drawable = wrapped;
        if (wrapped != null) {
            // With the wrapper as its callback, the child's invalidateSelf and scheduleSelf arrive
            // at invalidateDrawable and scheduleDrawable below.
            wrapped.setCallback(this);
        }
    }

    @Override
    public final boolean isAutoMirrored() {
        // DrawableCompat lets auto-mirroring, hotspot and tint calls work on API levels where
        // plain Drawable lacks these methods.
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    @Override
    public final void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.drawable, mirrored);
    }

    @Override
    public void setHotspot(float hotspotX, float y) {
        DrawableCompat.setHotspot(this.drawable, hotspotX, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    @Override
    public final void setTint(int tint) {
        DrawableCompat.setTint(this.drawable, tint);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.drawable, colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.drawable, mode);
    }

    @Override
    public void draw(Canvas canvas) {
        // The child is drawn onto the canvas unchanged, which works because onBoundsChange keeps
        // its bounds equal to the wrapper's.
        this.drawable.draw(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.drawable.getPadding(rect);
    }

    @Override
    public final int[] getState() {
        return this.drawable.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // The child's invalidation becomes the wrapper's own, so whatever hosts the wrapper
        // redraws it. The who argument is not checked.
        invalidateSelf();
    }

    @Override
    public final boolean isStateful() {
        return this.drawable.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Bounds set on the wrapper are copied to the child, so both always cover the same
        // rectangle.
        this.drawable.setBounds(rect);
    }

    @Override
    public final boolean onLevelChange(int level) {
        // This returns the child's answer, so the wrapper reports a level change only when the
        // child says its appearance changed.
        return this.drawable.setLevel(level);
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable runnable, long when) {
        // The runnable is rescheduled through the wrapper's own callback, so the host sees the
        // wrapper as the drawable that owns it.
        scheduleSelf(runnable, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override
    public boolean setState(int[] stateSet) {
        // super.setState is not called, so the wrapper's own state array is left alone. getState
        // reads the child's state, so the two still agree.
        return this.drawable.setState(stateSet);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.drawable.setVisible(visible, restart);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
