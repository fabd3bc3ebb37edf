// Stand-in for MPAndroidChart's ValueFormatter (no registry serves the library): turns an axis
// value into its label text; by default the number with at most one decimal.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
