/*
 * Animation subclass with no overrides, so it keeps Animation's default behaviour.
 */
package fragmentation.core;

import android.view.animation.Animation;

/**
 * 空动画
 */
public final class EmptyAnimation extends Animation {
    public EmptyAnimation() {
        super();
    }
}
