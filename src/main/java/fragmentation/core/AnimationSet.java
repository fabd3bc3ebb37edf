/*
 * Loads a fragment transition's enter, exit, pop-enter and pop-exit animations once at
 * construction from the ids in a FragmentAnimator, substituting the no_anim resource for any id of
 * 0, and lazily loads a shared no-op animation on demand.
 */
package fragmentation.core;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.R;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 动画设置
 */
public final class AnimationSet {
    public FragmentAnimator animator;
    /**
     * Kept so getNoAnimation can load its resource after construction.
     */
    public Context context;
    public Animation noAnimation;
    public Animation enterAnim;
    public Animation exitAnim;
    public Animation popEnterAnim;
    public Animation popExitAnim;

    public AnimationSet(Context context, FragmentAnimator fragmentAnimator) {
        this.context = context;
        this.animator = fragmentAnimator;
        // The constructor reads the animator immediately, so it must not be null.
        int enterAnimId = animator.enter;
        // Example: an animator with enter 0 gets the no_anim animation instead of loading resource
        // 0.
        if (enterAnimId == 0) {
            enterAnim = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        } else {
            enterAnim = AnimationUtils.loadAnimation(context, enterAnimId);
        }
        int exitAnimId = animator.exit;
        if (exitAnimId == 0) {
            exitAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            exitAnim = AnimationUtils.loadAnimation(this.context, exitAnimId);
        }
        int popEnterAnimId = animator.popEnter;
        if (popEnterAnimId == 0) {
            popEnterAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            popEnterAnim =
                AnimationUtils.loadAnimation(this.context, popEnterAnimId);
        }
        int popExitAnimId = animator.popExit;
        if (popExitAnimId == 0) {
            popExitAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            popExitAnim = AnimationUtils.loadAnimation(this.context, popExitAnimId);
        }
    }

    /**
     * 获取空动画
     */
    public final Animation getNoAnimation() {
        // Loaded on first call and cached, so every later call returns the same instance.
        if (noAnimation == null) {
            noAnimation = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        }
        return noAnimation;
    }
}
