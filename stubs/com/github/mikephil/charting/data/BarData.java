/*
 * Stand-in for MPAndroidChart's BarData: the data sets a chart shows.
 */
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet[] dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * Out of range throws here. The library returns null.
     */
    public BarDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
