/*
 * Stand-in for MPAndroidChart's YAxis: an axis with the settings of AxisBase.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
