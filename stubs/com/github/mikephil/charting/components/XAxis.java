// Stand-in for MPAndroidChart's XAxis: setPosition, setAvoidFirstLastClipping.
package com.github.mikephil.charting.components;

/**
 * Offers only TOP and BOTTOM, not the library's other positions.
 */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
