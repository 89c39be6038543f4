// Stand-in for BadgeView's (q.rorbin) Badge interface: setBadgeNumber, setGravityOffset, bindTarget,
// setBadgeGravity.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeNumber(int badgeNumber);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View target);

    Badge setBadgeGravity(int gravity);
}
