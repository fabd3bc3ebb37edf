/*
 * Drives MainActivity, reached from the splash, through what its user can open. This covers the
 * feedback, share and policy entries of the page at index 4, back presses with the record popup
 * shown, and tab switching with its colours. Screens opened by a click are launched by
 * AppFlow.follow from the intent the click started. Results from other threads are awaited by
 * idling the main looper. findText is shared with RecordingTest.
 */
package com.example.shell2app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.settings.FeedbackSubmitCallback;
import base.ColorResolver;

import com.example.shell2app.main.MainActivity;
import com.example.shell2app.tab.FeedbackActivity;
import com.example.shell2app.tab.PolicyActivity;
import com.example.shell2app.tab.record.RecordType1Activity;
import com.sample.xbvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** 意见反馈 -> FeedbackActivity; confirm passes the network check, toasts and closes 300 ms later. */
    @Test
    public void feedbackIsSubmittedAndTheScreenCloses() {
        MainActivity main = AppFlow.startMain().get();
        // Index 4 is the fifth pager page, the one holding the feedback, share and policy entries.
        page(main, 4).getView().findViewById(R.id.m_feedback).performClick();
        FeedbackActivity feedback = AppFlow.follow(main, FeedbackActivity.class).get();
        feedback.findViewById(R.id.fb_confirm).performClick();
        // The check answers off the main thread, so the looper is idled until the success toast
        // appears.
        AppFlow.idleUntil(() -> "提交成功".equals(AppFlow.toastText()));
        // The close is delayed: the screen is still open now and finishes only once 300 ms of
        // looper time have passed.
        assertFalse(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(feedback.isFinishing());
    }

    /** A failed network check only asks the user to check the network. */
    @Test
    public void failedNetworkCheckKeepsTheFeedbackScreen() {
        MainActivity main = AppFlow.startMain().get();
        page(main, 4).getView().findViewById(R.id.m_feedback).performClick();
        FeedbackActivity feedback = AppFlow.follow(main, FeedbackActivity.class).get();
        // Passing false to the callback directly takes the failure path without a network call.
        new FeedbackSubmitCallback(feedback).accept(false);
        assertEquals("提交失败，请检查网络", AppFlow.toastText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // No delayed close was scheduled on failure, so the screen stays open.
        assertFalse(feedback.isFinishing());
    }

    /** Share opens a chooser with the thanks text; the policy entry shows assets/policy.html. */
    @Test
    public void shareOpensChooserAndPolicyShowsThePage() {
        MainActivity main = AppFlow.startMain().get();
        View mine = page(main, 4).getView();
        mine.findViewById(R.id.m_share).performClick();
        // Share starts a chooser that wraps the send intent, so the text is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("感谢使用", share.getStringExtra(Intent.EXTRA_TEXT));
        mine.findViewById(R.id.m_policy).performClick();
        PolicyActivity policy = AppFlow.follow(main, PolicyActivity.class).get();
        WebView web = policy.findViewById(R.id.st_policy_web);
        // The load is checked through the WebView shadow's last loaded URL.
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Back closes the popup first; then a second back within 1.5 s of the first leaves. */
    @Test
    public void backClosesPopupThenLeavesOnASecondPressWithin1500ms() throws InterruptedException {
        MainActivity main = AppFlow.startMain().get();
        // The popup is opened first so the first back press has something to close.
        main.findViewById(R.id.main_record_btn).performClick();
        main.onBackPressed();
        assertFalse(main.popupHelper.popupWindow.isShowing());
        // With no toast, the first press did nothing beyond closing the popup.
        assertEquals(null, AppFlow.toastText());
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tip), AppFlow.toastText());
        Thread.sleep(1600); // the activity times presses with the wall clock
        // More than 1.5 s after the last press, this one counts as a first press again and only
        // toasts.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Coming right after the previous press, this one finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Bottom tabs switch pages and recolour (the centre one does not switch); record tabs follow swipes. */
    @Test
    public void tabsSwitchPagesAndTakeTheSelectedColour() {
        MainActivity main = AppFlow.startMain().get();
        ViewGroup tabs = main.findViewById(R.id.main_bottom);
        TextView history = findText(tabs, "历史记录");
        ((View) history.getParent().getParent()).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(ColorResolver.resolve(R.color._FA3507), history.getCurrentTextColor());
        assertEquals(ColorResolver.resolve(R.color._888788), findText(tabs, "今日").getCurrentTextColor());
        ((View) findText(tabs, "").getParent().getParent()).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());

        main.findViewById(R.id.main_record_btn).performClick();
        main.popupHelper.popupWindow.getContentView().findViewById(R.id.pop_feed).performClick();
        RecordType1Activity screen = AppFlow.follow(main, RecordType1Activity.class).get();
        // Setting the item directly acts like a swipe; the indicator then colours the third tab,
        // 辅食.
        screen.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorResolver.resolve(R.color._FA3507), findText(screen.indicator, "辅食").getCurrentTextColor());
        // Unselected indicator tabs are black, unlike the bottom tabs' unselected colour.
        assertEquals(android.graphics.Color.BLACK, findText(screen.indicator, "亲喂").getCurrentTextColor());
    }

    static Fragment page(MainActivity main, int index) {
        // Returns the fragment at that pager position from MainActivity's fragments list.
        return (Fragment) main.fragments.get(index);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given text exactly, or null. Empty text finds the first empty TextView, which is how the
     * centre tab is reached.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
