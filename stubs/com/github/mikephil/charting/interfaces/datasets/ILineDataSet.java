// Stand-in for MPAndroidChart's ILineDataSet (no registry serves the library): what LineChart
// reads to draw one line: its points in order, label, colours, line width and circle radius (dp).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();
}
