// Stand-in for XDroidMvp's XFragmentAdapter (scrambled cn.a.a.a.c_2): a FragmentPagerAdapter over a fixed
// list of fragments, with optional page titles.
package cn.a.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class c_2 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public c_2(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
