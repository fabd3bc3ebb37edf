// Stand-in for MPAndroidChart's LineChart (no registry serves the library): a view that keeps its
// LineData and draws each data set as a plain line with circles in the set's colours, scaled to
// the view; the left axis labels its values, the x axis labels below the lines come from the
// XAxis's ValueFormatter (rotated by its angle), with its grid lines and axis line when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    /**
     * The description is kept but never drawn, unlike MPAndroidChart, which draws an enabled
     * description's text in a corner of the chart.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    /**
     * Only a left axis exists here. MPAndroidChart's LineChart also has a right axis drawn by
     * default, and its getAxisLeft returns a YAxis rather than a plain AxisBase.
     */
    private final AxisBase axisLeft = new AxisBase();
    private boolean drawGridBackground;
    private LineData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    /**
     * Only stores the data and redraws, whereas MPAndroidChart also recomputes the axis ranges
     * from the new data.
     */
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, unlike MPAndroidChart, which shows a no-data text in the
        // view.
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (axisLeft.hasAxisMinimum) {
            yMin = axisLeft.axisMinimum;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax == xMin) {
            xMin -= 1;
            xMax += 1;
        }

        float density = getResources().getDisplayMetrics().density;
        float gap = 4 * density;
        paint.setTextSize(10 * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        String[] yLabels = labels(axisLeft.labelCount, yMin, yMax, new ValueFormatter());
        String[] xLabels = labels(xAxis.labelCount, xMin, xMax, xAxis.getValueFormatter());
        float yLabelWidth = 0, xLabelWidth = 0;
        for (String label : yLabels) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(label));
        }
        for (String label : xLabels) {
            xLabelWidth = Math.max(xLabelWidth, paint.measureText(label));
        }
        float rotation = xAxis.labelRotationAngle;
        double angle = Math.toRadians(rotation);
        float xLabelHeight = (float) (Math.abs(Math.sin(angle)) * xLabelWidth + Math.abs(Math.cos(angle)) * textHeight);

        // How far the x labels reach left and right of their points: centred when level, else
        // ending at (turned anticlockwise) or starting from (turned clockwise) the point.
        float reach = (float) Math.abs(Math.cos(angle)) * xLabelWidth;
        float leftReach = rotation == 0 ? xLabelWidth / 2 : rotation < 0 ? reach : 0;
        float rightReach = rotation == 0 ? xLabelWidth / 2 : rotation > 0 ? reach : 0;
        float left = getPaddingLeft() + Math.max(yLabelWidth + gap, leftReach);
        float top = getPaddingTop() + textHeight / 2;
        float right = getWidth() - getPaddingRight() - Math.max(gap, rightReach);
        float bottom = getHeight() - getPaddingBottom() - xLabelHeight - 2 * gap;
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yLabels.length; i++) {
            float y = bottom - (labelValue(i, yLabels.length, yMin, yMax) - yMin) * yScale;
            canvas.drawText(yLabels[i], left - gap, y - (fm.ascent + fm.descent) / 2, paint);
        }
        for (int i = 0; i < xLabels.length; i++) {
            float x = left + (labelValue(i, xLabels.length, xMin, xMax) - xMin) * xScale;
            float y = bottom + gap;
            if (xAxis.drawGridLines) {
                canvas.drawLine(x, top, x, bottom, paint);
            }
            canvas.save();
            canvas.rotate(rotation, x, y);
            if (rotation == 0) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xLabels[i], x, y - fm.ascent, paint);
            } else {
                paint.setTextAlign(rotation < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(xLabels[i], x, y - (fm.ascent + fm.descent) / 2, paint);
            }
            canvas.restore();
        }
        if (xAxis.drawAxisLine) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) * xScale;
                float y = bottom - (e.getY() - yMin) * yScale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(left + (e.getX() - xMin) * xScale, bottom - (e.getY() - yMin) * yScale,
                        set.getCircleRadius() * density, paint);
            }
        }
    }

    private static float labelValue(int i, int count, float min, float max) {
        return count == 1 ? min : min + i * (max - min) / (count - 1);
    }

    private static String[] labels(int count, float min, float max, ValueFormatter formatter) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = formatter.getFormattedValue(labelValue(i, count, min, max));
        }
        return labels;
    }
}
