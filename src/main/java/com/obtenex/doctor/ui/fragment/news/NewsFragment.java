/*
 * Tabbed news screen: initData fills four NewsListFragment pages, wraps them in an
 * XFragmentAdapter with the four titles and links the ViewPager to the TabLayout.
 */
package com.obtenex.doctor.ui.fragment.news;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.news.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends XFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    List<Fragment> fragments = new ArrayList<>();
    XFragmentAdapter pagerAdapter;
    /**
     * titles[i] labels fragments.get(i), so the page order in initData must match this order.
     */
    String[] titles = new String[]{"行业新闻", "企业新闻", "医学杂志", "医疗设备"};

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    // Presenter factory used by the base fragment
    @Override
    public Object newP() {
        return newPresenter();
    }

    public NewsPresenter newPresenter() {
        return new NewsPresenter();
    }

    // Called by the base fragment once the layout is bound
    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps the list at four pages if initData runs again on the same instance.
        fragments.clear();
        fragments.add(NewsListFragment.newInstance(1));
        fragments.add(NewsListFragment.newInstance(2));
        fragments.add(NewsListFragment.newInstance(3));
        fragments.add(NewsListFragment.newInstance(5));
        // The adapter is created once per instance and reused on later calls.
        if (pagerAdapter == null) {
            pagerAdapter = new XFragmentAdapter(getChildFragmentManager(), fragments, titles);
        }
        mViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are
        // retained, and from page 3, pages 0 to 2.
        mViewPager.setOffscreenPageLimit(3);
        mTablayout.setupWithViewPager(mViewPager);
    }

    // Layout resource of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }
}
