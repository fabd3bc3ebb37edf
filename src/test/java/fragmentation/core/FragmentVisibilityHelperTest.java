/*
 * Drives FragmentVisibilityHelper through Page fragments that log each callback into the static
 * calls list: + when shown, * at lazy init, - when hidden. Each page is added with commitNow to a
 * fresh activity's fragment manager or to a parent page's child manager. The tests then call the
 * helper directly and idle the main looper to run the work onResumed posts. The last test checks
 * the animations AnimationSet builds from a FragmentAnimator.
 */
package fragmentation.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentVisibilityHelperTest {
    /**
     * Static and shared by all pages, so each test clears it first.
     */
    static final List<String> calls = new ArrayList<>();

    // A page as Fragmentation's fragments are: it logs its callbacks as name+, name*, name-.
    public static class Page extends Fragment implements ISupportFragment {
        final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
        final FragmentVisibilityHelper helper = delegate.getVisibleDelegate();
        final String name;

        public Page(String name) {
            this.name = name;
        }

        @Override public SupportFragmentDelegate getSupportDelegate() { return delegate; }
        /**
         * Reports the helper's own visible flag.
         */
        @Override public boolean isSupportVisible() { return helper.visible; }
        @Override public void onSupportVisible() { calls.add(name + "+"); }
        @Override public void onLazyInitView(Bundle savedInstanceState) { calls.add(name + "*"); }
        @Override public void onSupportInvisible() { calls.add(name + "-"); }
    }

    Page resumedPage(Fragment parent) {
        Page page = new Page(parent == null ? "p" : "c");
        // Each call sets up its own activity; a child page only uses the parent's child manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        (parent == null ? activity.getSupportFragmentManager() : parent.getChildFragmentManager())
                .beginTransaction().add(page, page.name).commitNow();
        return page;
    }

    @Test
    public void resumeShowsLaterAndHideShowFollow() {
        calls.clear();
        Page page = resumedPage(null);
        page.helper.dispatchVisibility(false);
        page.helper.onResumed();
        // Hiding a page that was never shown logs nothing, and onResumed posts its work rather
        // than running it at once.
        assertTrue(calls.isEmpty());
        // Running the posted work shows the page: p+ and then p*, so lazy init follows the first
        // show.
        shadowOf(getMainLooper()).idle();
        page.helper.dispatchVisibility(false);
        page.helper.dispatchVisibility(true);
        // Already visible, so this logs nothing; the list ends with the p- and p+ from the two
        // calls before it.
        page.helper.setVisible(true);
        assertEquals(List.of("p+", "p*", "p-", "p+"), calls);
    }

    @Test
    public void childrenFollowTheirParent() {
        calls.clear();
        Page parent = resumedPage(null);
        Page child = resumedPage(parent);
        child.helper.setVisible(true);
        new Page("x").helper.setVisible(true);
        // Before onResumed runs, setVisible(true) logs nothing, whether on an added child or on a
        // page never added.
        assertTrue(calls.isEmpty());
        parent.helper.onResumed();
        child.helper.onResumed();
        shadowOf(getMainLooper()).idle();
        parent.helper.setVisible(false);
        parent.helper.setVisible(true);
        child.setUserVisibleHint(false);
        parent.helper.setVisible(false);
        // Hiding the parent hides its shown child first (c- then p-). Showing the parent shows it
        // and then the child (p+ then c+). After the child's user-visible hint is cleared, hiding
        // the parent logs only p-.
        assertEquals(List.of("p+", "p*", "c+", "c*", "c-", "p-", "p+", "c+", "p-"), calls);
    }

    @Test
    public void animationSetFallsBackToNoAnim() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnimationSet set = new AnimationSet(activity, new FragmentAnimator(android.R.anim.fade_in, 0, 0, android.R.anim.slide_out_right));
        assertTrue(set.enterAnim instanceof AlphaAnimation);
        assertTrue(set.exitAnim instanceof TranslateAnimation);
        // exitAnim is a zero-length TranslateAnimation. It is a separate instance from
        // getNoAnimation(), which returns the same object on every call.
        assertEquals(0, set.exitAnim.getDuration());
        assertSame(set.getNoAnimation(), set.getNoAnimation());
        assertNotSame(set.exitAnim, set.getNoAnimation());
    }
}
