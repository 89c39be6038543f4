// Stand-in for BadgeView's (q.rorbin) Badge interface under its scrambled name h.a.a.a_2:
// a(int) setBadgeNumber, a(float, float, boolean) setGravityOffset, a(View) bindTarget, d(int) setBadgeGravity.
package h.a.a;

import android.view.View;

public interface a_2 {
    a_2 a(int badgeNumber);

    a_2 a(float offsetX, float offsetY, boolean isDpValue);

    a_2 a(View target);

    a_2 d(int gravity);
}
