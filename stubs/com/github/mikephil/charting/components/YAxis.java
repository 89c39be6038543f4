// Stand-in for MPAndroidChart's YAxis, with the AxisDependency a data set is drawn against.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
