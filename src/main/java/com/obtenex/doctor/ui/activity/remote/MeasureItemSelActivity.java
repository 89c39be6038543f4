/*
 * Shows an expandable list of measure items for the doctor to pick from, backed by
 * MeasureItemSelAdapter and a presenter that loads the data. initView sets the title, wires the
 * list and pull-to-refresh, then asks the presenter to load, and a swipe reloads the same way. The
 * toolbar's next action hands control to the presenter, while going back also clears the shared
 * DataManager state.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.remote.MeasureItemSelPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.remote.MeasureItemSelAdapter;
import com.obtenex.doctor.data.remote.DataManager;

public class MeasureItemSelActivity extends SimepleToolbarActivity<MeasureItemSelPresenter> implements
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.listview)
    public ExpandableListView expandableListView;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public MeasureItemSelAdapter adapter;

    @Override
    public MeasureItemSelPresenter newPresenter() {
        return new MeasureItemSelPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.sel_measure_item));
        setupViews();
        getPresenter().loadData();
    }

    private void setupViews() {
        adapter = new MeasureItemSelAdapter(this, expandableListView);
        expandableListView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The four colours cycle on the refresh spinner while a reload runs.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    public static void start(Context context) {
        // The context must be an Activity; any other Context makes the cast throw
        // ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(MeasureItemSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back both closes the screen and calls clear() on the DataManager singleton, so
                // leaving by the up arrow drops whatever it holds for this flow.
                finish();
                DataManager.getInstance().clear();
                break;
            case R.id.action_next:
                getPresenter().goNext();
                break;
        }
        // super is called for every item, whether or not it was handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expanse_list;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_next;
    }

    @Override
    public void onRefresh() {
        getPresenter().loadData();
    }
}
