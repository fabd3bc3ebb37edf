// Stand-in for MPAndroidChart's AxisBase (no registry serves the library): how many labels an
// axis shows (always spread evenly from its lowest to its highest value) and an optional fixed
// lowest value.
package com.github.mikephil.charting.components;

public class AxisBase {

    public int labelCount = 6;
    public boolean hasAxisMinimum;
    public float axisMinimum;

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public void setAxisMinimum(float min) {
        this.hasAxisMinimum = true;
        this.axisMinimum = min;
    }
}
