/*
 * Shows the feedback layout and hands clicks on its confirm button to an ActionClickListener built
 * from this activity and 1; the main screen's record button passes 0 instead.
 */
package com.example.shell2app.tab;

import app.ui.ActionClickListener;
import app.ui.StatusBarBaseActivity;

import com.sample.xbvideo.R;

public class FeedbackActivity extends StatusBarBaseActivity {
    public static final int ZERO = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initViews() {
        findViewById(R.id.fb_confirm).setOnClickListener(new ActionClickListener(this, 1));
    }
}
