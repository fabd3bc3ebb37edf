// Stand-in for appcompat's DrawableContainer (its members are private there): a drawable that
// shows one of the children in its ContainerState, passing its state, bounds, alpha and colour
// filter to that child and drawing only it.
package drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class DrawableContainerBase extends Drawable implements Drawable.Callback {
    public ContainerState containerState;
    public int currentIndex = -1;
    public Drawable currentDrawable;
    // The child being faded out; this stand-in does not fade, so nothing draws it.
    public Drawable previousDrawable;
    public boolean hasAlpha;
    public int alpha;
    public ColorFilter colorFilter;

    public abstract ContainerState copyState();

    public abstract void setConstantState(ContainerState state);

    /**
     * Shows the child at index; an index outside the children shows nothing. False when the
     * index is already shown.
     */
    public boolean selectDrawable(int index) {
        if (index == currentIndex) {
            return false;
        }
        if (index >= 0 && index < containerState.childCount) {
            currentDrawable = containerState.getChild(index);
            currentIndex = index;
            initializeDrawable(currentDrawable);
        } else {
            currentDrawable = null;
            currentIndex = -1;
        }
        invalidateSelf();
        return true;
    }

    public void initializeDrawable(Drawable drawable) {
        drawable.setCallback(this);
        drawable.setState(getState());
        drawable.setBounds(getBounds());
        if (hasAlpha) {
            drawable.setAlpha(alpha);
        }
        if (colorFilter != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    /**
     * Gives this container its own copy of the state, with mutated children.
     */
    @Override
    public Drawable mutate() {
        ContainerState state = copyState();
        for (int i = 0; i < state.childCount; i++) {
            state.children[i].mutate();
        }
        setConstantState(state);
        return this;
    }

    @Override
    public boolean onStateChange(int[] state) {
        return currentDrawable != null && currentDrawable.setState(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (currentDrawable != null) {
            currentDrawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (currentDrawable != null) {
            currentDrawable.draw(canvas);
        }
    }

    @Override
    public Drawable getCurrent() {
        return currentDrawable;
    }

    @Override
    public ConstantState getConstantState() {
        return containerState;
    }

    @Override
    public int getIntrinsicWidth() {
        return currentDrawable != null ? currentDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return currentDrawable != null ? currentDrawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        hasAlpha = true;
        this.alpha = alpha;
        if (currentDrawable != null) {
            currentDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (currentDrawable != null) {
            currentDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return currentDrawable != null ? currentDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        if (who == currentDrawable) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * The children, in the order they were added; a copy gets new instances of the children.
     */
    public abstract static class ContainerState extends ConstantState {
        public Drawable[] children;
        public int childCount;

        /**
         * Copies state's children, made anew from their constant states where they have one
         * (for the given resources), or starts empty with room for ten. container is the
         * drawable the state is built for; the children are tied to it when it shows them.
         */
        public ContainerState(ContainerState state, DrawableContainerBase container,
                Resources resources) {
            if (state != null) {
                children = new Drawable[state.children.length];
                childCount = state.childCount;
                for (int i = 0; i < childCount; i++) {
                    Drawable child = state.children[i];
                    ConstantState childState = child.getConstantState();
                    children[i] = childState != null ? childState.newDrawable(resources) : child;
                }
            } else {
                children = new Drawable[10];
            }
        }

        public abstract void mutate();

        /**
         * Adds a child after the others and returns its index.
         */
        public int addChild(Drawable child) {
            children[childCount] = child;
            return childCount++;
        }

        public Drawable getChild(int index) {
            return children[index];
        }

        @Override
        public int getChangingConfigurations() {
            int configs = 0;
            for (int i = 0; i < childCount; i++) {
                configs |= children[i].getChangingConfigurations();
            }
            return configs;
        }
    }
}
