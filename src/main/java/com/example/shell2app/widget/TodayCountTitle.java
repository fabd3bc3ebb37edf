/*
 * Lays out three equal columns, each a large number above a fixed label. The constructor keeps the
 * number views so the owner can set the totals, which start blank.
 */
package com.example.shell2app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Today's three feeding totals side by side: breastfeeding minutes, bottle ml, food grams.
 */
public class TodayCountTitle extends LinearLayout {
    public TextView firstCountText;
    public TextView secondCountText;
    public TextView thirdCountText;

    public TodayCountTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstCountText = addCount(context, "亲喂(分钟)");
        secondCountText = addCount(context, "奶瓶(毫升)");
        thirdCountText = addCount(context, "辅食(克)");
    }

    /**
     * Each call appends one column to this row and returns its number TextView, so the order of
     * the calls sets the left-to-right position.
     */
    public final TextView addCount(Context context, String label) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextView count = new TextView(context);
        count.setTextSize(24);
        column.addView(count);
        TextView name = new TextView(context);
        name.setText(label);
        column.addView(name);
        // Width 0 with weight 1 gives each column an equal third of the row's width.
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return count;
    }
}
