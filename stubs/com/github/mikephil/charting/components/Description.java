/*
 * Stand-in for MPAndroidChart's chart description; the app passes none, so it holds nothing.
 */
package com.github.mikephil.charting.components;

public class Description {
}
