/*
 * Shows a summary statistics screen with three tappable sections, and hands click handling, data
 * loading and menu actions to a StatsPresenter. The launching intent's integer type, default 0, is
 * read once in initData. It then chooses the toolbar title, goes to the presenter's loadData and
 * decides whether the data menu item can show. Clicks on each section reach the presenter at most
 * once per second.
 */
package com.obtenex.doctor.ui.activity.stats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.stats.StatsPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

public class StatsActivity extends SimepleToolbarActivity {

    /**
     * Intent extra key for the screen type; start writes it and initData reads it with 0 as the
     * default.
     */
    public static final String KEY_TYPE = "type";

    @BindView(R.id.tv_total_fjj)
    public TextView tvTotalFjj;
    @BindView(R.id.tv_month_fjj)
    public TextView tvMonthFjj;
    @BindView(R.id.tv_total_copd)
    public TextView tvTotalCopd;
    @BindView(R.id.tv_month_copd)
    public TextView tvMonthCopd;
    @BindView(R.id.tv_total_osahs)
    public TextView tvTotalOsahs;
    @BindView(R.id.tv_month_osahs)
    public TextView tvMonthOsahs;

    @BindView(R.id.ll_fjj)
    LinearLayout llFjj;
    @BindView(R.id.ll_copd)
    LinearLayout llCopd;
    @BindView(R.id.ll_osahs)
    LinearLayout llOsahs;

    /**
     * Screen type from the launching intent; 0 selects the my_stats title and is the only value
     * that can show the data menu item.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stats;
    }

    @Override
    public StatsPresenter newPresenter() {
        return new StatsPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        setupToolbarTitle(getString(type == 0 ? R.string.my_stats : R.string.center_data));
        bindClicks();
        ((StatsPresenter) getP()).loadData(type);
    }

    private void bindClicks() {
        // throttleFirst passes the first click and drops any further clicks on the same section
        // for the next second, so a double tap calls the presenter only once.
        RxView.clicks(llFjj)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object o) throws Exception {
                                    ((StatsPresenter) getP()).openFjjStats();
                                }
                });
        RxView.clicks(llCopd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ((StatsPresenter) getP()).openCopdStats();
                    }
                });
        RxView.clicks(llOsahs)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ((StatsPresenter) getP()).openOsahsStats();
                    }
                });
    }

    /**
     * context must be an Activity, since the cast throws ClassCastException for any other Context.
     */
    public static void start(Context context, int type) {
        Router.newIntent((Activity) context)
                .to(StatsActivity.class)
                .putInt(KEY_TYPE, type)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes directly; both handled cases still return the superclass result.
                finish();
                break;
            case R.id.action_data:
                ((StatsPresenter) getP()).onDataMenuClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_stats;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visible only when the screen type is 0 and the current user's DOCROLE is 1; type 1, for
        // example, hides it for every user. This runs each time the menu is prepared, so it
        // reflects the user at that moment.
        menu.findItem(R.id.action_data).setVisible(type == 0 && UserManager.getInstance().getUser().getDOCROLE() == 1);
        return super.onPrepareOptionsMenu(menu);
    }
}
