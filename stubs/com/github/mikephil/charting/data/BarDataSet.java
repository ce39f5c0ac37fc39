/*
 * Stand-in for MPAndroidChart's BarDataSet: a labelled list of bars.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Holds one series' entries, and its label has no getter here.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
