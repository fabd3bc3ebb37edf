/*
 * Builds its two children in code. A back label sits at the start edge, vertically centred, with
 * 12dp padding, and an empty centre title is left for callers to fill through getCenterTitle.
 */
package com.example.shell2app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.ActionClickListener;

/**
 * A title bar: a back control that closes its screen and a centred title.
 */
public class TitleView extends FrameLayout {
    public TextView backView;
    public TextView centerTitle;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new TextView(context);
        backView.setText("返回");
        // This is 12 dp in pixels; on a density 3.0 screen it comes to 36, and the cast drops any
        // fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(new ActionClickListener(context, 5));
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        centerTitle = new TextView(context);
        centerTitle.setTextSize(18);
        // Gravity CENTER keeps the title in the middle of the bar, whatever the width of the back
        // label.
        addView(centerTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }
}
