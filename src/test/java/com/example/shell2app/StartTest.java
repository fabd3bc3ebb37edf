/*
 * Checks the first start. The splash leads to MainActivity with five pages and five bottom tab
 * names. A policy dialog then appears: OK only dismisses it, while cancel finishes the activity,
 * and the dialog is not shown again. tabNames walks the bottom indicator's views and collects the
 * text of each view whose id is main_bottom_name.
 */
package com.example.shell2app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.shell2app.main.MainActivity;
import com.sample.xbvideo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The splash leads to the main screen, with five bottom tabs and the first-start policy dialog. */
    @Test
    public void splashOpensMainWithFiveTabsAndPolicyDialog() {
        MainActivity main = AppFlow.startMain().get();
        assertEquals(5, main.viewPager.getAdapter().getCount());
        // The centre tab has no name, so its entry is empty.
        assertEquals(List.of("今日", "历史记录", "", "统计", "我的"), tabNames(main));
        // The dialog shows after startup, so the looper is idled until it exists.
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.st_policy_ok).performClick();
        assertTrue(!dialog.isShowing() && !main.isFinishing());
    }

    /** Cancel on the policy dialog finishes the app; the dialog shows on the first start only. */
    @Test
    public void policyCancelFinishesAndTheDialogShowsOnFirstStartOnly() {
        MainActivity main = AppFlow.startMain().get();
        AppFlow.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.st_policy_cancel).performClick();
        assertTrue(main.isFinishing());
        // Clearing the recorded dialogs means any dialog seen next comes from the second start.
        ShadowDialog.reset();
        AppFlow.startMain();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog on the second start shows that the first start was remembered.
        assertNull(ShadowDialog.getLatestDialog());
    }

    static List<String> tabNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        collect(main.<MagicIndicator>findViewById(R.id.main_bottom), names);
        return names;
    }

    static void collect(View view, List<String> names) {
        // A name view is taken without searching inside it. Other groups are searched in child
        // order, so names come out in view order.
        if (view.getId() == R.id.main_bottom_name) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), names);
            }
        }
    }
}
