/*
 * Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /**
     * Abstract here. The library's default returns getFormattedValue(value).
     */
    public abstract String getAxisLabel(float value, AxisBase axis);
}
