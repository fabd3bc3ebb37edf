package com.example.shell2app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.shell2app.main.MainActivity;
import com.example.shell2app.splash.MySplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as its user does: from the splash to the main screen, and on to the screens it opens.
 */
public final class AppFlow {

    /** Starts MySplashActivity, waits out its 150 ms and opens the MainActivity it starts. */
    public static ActivityController<MainActivity> startMain() {
        MySplashActivity splash = Robolectric.setupActivity(MySplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (!splash.isFinishing() || next == null) {
            throw new AssertionError("the splash did not open the main screen");
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Opens the activity that the given one started last. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Runs the main looper until the condition holds: results of the io thread arrive through it. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The latest toast's text, as utilcodex's ToastUtils (a custom view) or a plain toast shows it. */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (view != null) {
            return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
