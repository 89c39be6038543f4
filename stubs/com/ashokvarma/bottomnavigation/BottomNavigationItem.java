// Stand-in for BottomNavigationBar's BottomNavigationItem (ashokvarma):
// new BottomNavigationItem(activeIconRes, title), setActiveColorResource, setInactiveIconResource.
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BottomNavigationItem {
    private final int iconRes;
    private final String title;
    private int inactiveIconRes;
    private int activeColorRes;

    public BottomNavigationItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public BottomNavigationItem setActiveColorResource(int colorRes) {
        activeColorRes = colorRes;
        return this;
    }

    public BottomNavigationItem setInactiveIconResource(int iconRes) {
        inactiveIconRes = iconRes;
        return this;
    }

    View createView(Context context) {
        View tab = BottomNavigationBar.tabView(context);
        ((TextView) ((ViewGroup) tab).getChildAt(1)).setText(title);
        return tab;
    }

    void bind(View tab, boolean active, boolean showTitle) {
        ViewGroup group = (ViewGroup) tab;
        ImageView icon = (ImageView) group.getChildAt(0);
        TextView text = (TextView) group.getChildAt(1);
        // Without an inactive icon, the same icon is shown untinted in both states. The library
        // instead tints it with the active and inactive colours.
        icon.setImageResource(active || inactiveIconRes == 0 ? iconRes : inactiveIconRes);
        int color = BottomNavigationBar.inactiveColor();
        if (active && activeColorRes != 0) {
            color = tab.getContext().getColor(activeColorRes);
        }
        text.setTextColor(color);
        text.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tab.setSelected(active);
    }
}
