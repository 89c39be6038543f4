// Stand-in for the support library's ContextCompat under its scrambled name android.support.v4.c.d_2
// (static `c(Context, int)` = getColor, inherited from ContextCompat).
package android.support.v4.c;

import android.support.v4.content.ContextCompat;

public class d_2 extends ContextCompat {
    protected d_2() {
    }
}
