// Stand-in for MPAndroidChart's XAxis (no registry serves the library): the x axis settings
// LineChart draws with: label formatter, position (below the chart), grid lines, axis line and
// label rotation.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    public ValueFormatter valueFormatter = new ValueFormatter();
    public XAxisPosition position = XAxisPosition.BOTTOM;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public float labelRotationAngle;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
