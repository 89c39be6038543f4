/*
 * Hosts four fragment pages in a ViewPager under a BottomNavigationBar and keeps the two in step:
 * a tab tap moves the pager, and a swipe selects the tab. setupTabs runs from init. It builds the
 * tabs and fills the fragment list in the same order, then wires the adapter and both listeners,
 * so a tab index and a page index name the same screen. Two back presses within one second,
 * tracked by a static flag, finish the activity and end the process.
 */
package com.obtenex.doctor.ui.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.home.MainPresenter;
import com.obtenex.doctor.util.ActivityHelper;
import com.obtenex.doctor.ui.activity.BaseActivity;
import com.obtenex.doctor.ui.fragment.contact.ContactFragment;
import com.obtenex.doctor.ui.fragment.discover.DiscFragment;
import com.obtenex.doctor.ui.fragment.home.HomeFragment;
import com.obtenex.doctor.ui.fragment.my.MyFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BottomNavigationBar.OnTabSelectedListener {

    private static final String TAG = "MainActivity";


    @Override
    public Object createPresenter() {
        return newPresenter();
    }


    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar navigationBar;
    @BindView(R.id.main_content)
    ViewPager viewPager;

    /**
     * Page order must match the tab order in setupTabs, because onTabSelected and onPageSelected
     * pass indices straight across.
     */
    List<Fragment> fragments = new ArrayList<>();

    String[] titles = {"首页", "我的患者", "发现", "我的"};

    XFragmentAdapter pagerAdapter;
    private com.ashokvarma.bottomnavigation.BadgeItem bottomNavItem;

    public void setupTabs() {

        // Tabs are added as home, patients, discover, my, and position 0 is selected before
        // initialise so the bar opens on the pager's default page.
        navigationBar.setMode(1).setBackgroundStyle(1)
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.drawable.icon_home_act, getString(R.string.home))
                        .setActiveColorResource(R.color.colorPrimary)
                        .setInactiveIconResource(R.drawable.icon_home))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.drawable.icon_contact_act, getString(R.string.my_patients))
                        .setActiveColorResource(R.color.colorPrimary)
                        .setInactiveIconResource(R.drawable.icon_contact))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.drawable.icon_disc_act, getString(R.string.disc))
                        .setActiveColorResource(R.color.colorPrimary)
                        .setInactiveIconResource(R.drawable.icon_disc))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.drawable.icon_user_act, getString(R.string.my))
                        .setActiveColorResource(R.color.colorPrimary)
                        .setInactiveIconResource(R.drawable.icon_user))
                .setFirstSelectedPosition(0).setTabSelectedListener(this).initialise();
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f8));
        // Clearing first keeps the list at four entries if setupTabs runs again.
        fragments.clear();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ContactFragment.newInstance());
        fragments.add(DiscFragment.newInstance());
        fragments.add(MyFragment.newInstance());

        // The adapter is built once and reused, and it is given the same list instance that is
        // refilled above.
        if (pagerAdapter == null) {
            pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        }
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every other page alive beside the current one, so
        // switching tabs does not recreate a fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        com.jaeger.library.StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        ActivityHelper.init(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public MainPresenter newPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onTabSelected(int position) {

        // Tab positions equal page positions because both are built in the same order.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int i) {

    }

    @Override
    public void onTabReselected(int i) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the bar, so bar and pager show the same index.
        navigationBar.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Being static, the flag belongs to the class, not to one activity instance. It is true only
     * during the one-second window after a first back press.
     */
    private static Boolean isExiting = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    // Back must be pressed twice within one second to exit
    private void handleBackPress() {
        if (!isExiting) {
            isExiting = true;
            showToast(getString(R.string.exite_notice));
            // timer emits once after one second on RxJava's computation scheduler, and the
            // consumer clears the flag there. Example: presses at 0.0 s and 0.6 s exit, while
            // presses at 0.0 s and 1.2 s show the notice twice.
            Observable.timer(1L, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            isExiting = false;
                        }
                    });

        } else {
            // finish closes this activity, then System.exit(0) ends the whole process.
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state marks the user active in the shared UserManager. A
        // first launch does not pass through onRestart.
        UserManager.getInstance().setActive(true);
    }
}
