// Stand-in for MPAndroidChart's Description (no registry serves the library): whether a chart's
// description shows; the stand-in keeps no description text, so none is drawn either way.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
