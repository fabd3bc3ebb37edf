/*
 * A Runnable that ends its activity; with action 5 it first starts MainActivity, and any other
 * action only finishes.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.example.shell2app.main.MainActivity;

/**
 * action 5: the splash opens MainActivity and finishes. action 6: the feedback screen finishes.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity target;
    public final int action;

    public ActivityRunnable(Activity target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 5) {
            target.startActivity(new Intent(target, MainActivity.class));
        }
        // finish runs for every action, and when action is 5 it runs after startActivity.
        target.finish();
    }
}
