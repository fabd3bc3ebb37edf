/*
 * Builds the row in code. It reads android:text from the XML attributes into the left label, adds
 * a weighted container that takes the remaining width, then adds the right text. Callers put an
 * input, such as one from createEditText, into the container with addContentView and set the
 * texts.
 */
package sample.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: the label (android:text) on the left, a container for an input in the middle and a
 * value text on the right.
 */
public class SideTextView extends LinearLayout {
    public TextView leftText;
    public LinearLayout container;
    public TextView rightText;

    public SideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 12 dp in pixels, for example 24 on a density 2.0 screen, applied to every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        leftText = new TextView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Index 0 is the only attribute requested. It is null when android:text is absent, which
        // leaves the label empty.
        leftText.setText(array.getText(0));
        array.recycle();
        addView(leftText);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
    }

    public static EditText createEditText(Context context) {
        EditText editText = new EditText(context);
        // The EditText fills the container's width, and its params are LinearLayout params to
        // match the container it goes into.
        editText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void addContentView(View view) {
        container.addView(view);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }
}
