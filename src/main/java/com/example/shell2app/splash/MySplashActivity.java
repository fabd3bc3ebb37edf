/*
 * Shows the splash layout, and when initData runs it posts an ActivityRunnable for this activity,
 * with argument 5, to the main thread after a 150 ms delay.
 */
package com.example.shell2app.splash;

import android.os.Handler;
import android.os.Looper;

import app.ui.ActivityRunnable;
import app.ui.StatusBarBaseActivity;

import com.sample.xbvideo.R;

public class MySplashActivity extends StatusBarBaseActivity {
    @Override
    public final void initViews() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initData() {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 5),150L);
    }
}
