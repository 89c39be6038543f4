/*
 * Shows a paper as three tabs (question, answer and score), each a fragment in a ViewPager linked
 * to a TabLayout. The tab titles come from the paper_step string array and are given to the
 * adapter alongside the fragment list, so their order should line up with the order the fragments
 * are added. The send action opens PaperPatientSelActivity. No presenter is used.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.paper.PaperAnswerFragment;
import com.obtenex.doctor.ui.fragment.paper.PaperQuestionFragment;
import com.obtenex.doctor.ui.fragment.paper.PaperScoreFragment;

import java.util.ArrayList;
import java.util.List;

public class PaperActivity extends SimepleToolbarActivity {

    private static final int minListSize = 43;
    private static final int maxListSize = 45;
    /**
     * These indexes follow the order in which initView adds the fragments: question 0, answer 1,
     * score 2.
     */
    public static final int tabPaperQuestion = 0;
    public static final int tabPaperAnswer = tabPaperQuestion + 1;
    public static final int tabPaperScore = tabPaperAnswer + 1;
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    XFragmentAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    String[] tabTitles;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.paper));

        tabTitles = getResources().getStringArray(R.array.paper_step);
        // Clearing the list first keeps it at exactly three fragments if initView runs again on
        // this instance.
        fragments.clear();
        fragments.add(PaperQuestionFragment.newInstance());
        fragments.add(PaperAnswerFragment.newInstance());
        fragments.add(PaperScoreFragment.newInstance());

        // The adapter is built once per instance; later runs reuse it with the refilled list.
        if (pagerAdapter == null) {
            pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);//给ViewPager设置适配器
        }

        mViewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page alive, so swiping between tabs
        // never destroys a fragment's view.
        mViewPager.setOffscreenPageLimit(3);//同时缓存的页面数量
        mTablayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PaperActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Sending starts patient selection on top of this screen, which stays open.
            case R.id.action_send:
                PaperPatientSelActivity.start(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_paper;
    }


}
