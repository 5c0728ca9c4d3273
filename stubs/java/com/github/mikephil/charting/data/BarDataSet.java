// Stand-in for MPAndroidChart (com.github.mikephil.charting.data), which no registry serves: only
// the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.entries = new ArrayList<>(yVals);
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }
}
