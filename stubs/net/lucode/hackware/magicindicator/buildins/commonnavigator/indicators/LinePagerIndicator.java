// Stand-in for MagicIndicator's LinePagerIndicator (no registry serves the library): a view over
// the tab titles that draws a plain line in its colour under the selected title, across the
// title's full width (MODE_MATCH_EDGE), its text (MODE_WRAP_CONTENT) or a fixed 20dp (MODE_EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private View selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onPageSelected(View titleView) {
        selectedTitle = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedTitle == null) {
            return;
        }
        float center = (selectedTitle.getLeft() + selectedTitle.getRight()) / 2f;
        float width = selectedTitle.getWidth();
        if (mode == MODE_WRAP_CONTENT && selectedTitle instanceof TextView) {
            TextView text = (TextView) selectedTitle;
            width = text.getPaint().measureText(text.getText().toString());
        } else if (mode == MODE_EXACTLY) {
            width = UIUtil.dip2px(getContext(), 20);
        }
        float lineHeight = UIUtil.dip2px(getContext(), 3);
        canvas.drawRect(center - width / 2, getHeight() - lineHeight, center + width / 2, getHeight(), paint);
    }
}
