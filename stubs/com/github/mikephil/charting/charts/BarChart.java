/*
 * Stand-in for MPAndroidChart's BarChart, which no registry here serves: it keeps what it is given
 * and draws one plain bar per entry with its x axis label, or its no-data text without data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Keeps what the app passes to it and paints only the first data set's bars and x labels on a
 * plain View, without the library's axis lines, legend or gestures.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private BarData data;
    private Description description;
    /**
     * These five flags are only stored and never read, so unlike the library's chart they change
     * neither drawing nor touch.
     */
    private boolean fitBars;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        if (data == null) {
            canvas.drawText(noDataText, 16, getHeight() / 2f, paint);
            return;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        float max = 1;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float slot = getWidth() / (float) Math.max(1, set.getEntryCount());
        float base = getHeight() * 0.7f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float left = i * slot;
            paint.setColor(Color.rgb(21, 101, 192));
            canvas.drawRect(left + slot * 0.1f, base - base * 0.9f * entry.getY() / max, left + slot * 0.9f, base, paint);
            // Labels appear only once a formatter is set, because getValueFormatter in this stub
            // gives null by default.
            if (xAxis.getValueFormatter() != null) {
                paint.setColor(Color.BLACK);
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), left + slot / 2, base + 8);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(entry.getX(), xAxis), left + slot / 2, base + 8, paint);
                canvas.restore();
            }
        }
    }
}
