// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.util.Attributes: the swipe adapter mode
// (Single = one open item at a time, Multiple = any number).
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
