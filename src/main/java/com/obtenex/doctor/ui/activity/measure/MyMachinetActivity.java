/*
 * Shows a swipe-to-refresh list of devices and forwards every user action to MyMachinePresenter.
 * Devices load on start, on a pull, and whenever a DeviceRefreshEvent arrives on the RxBus while
 * the activity is alive. A menu item toggles the adapter's unbind mode, and the menu title and the
 * bottom button text both follow that flag. Paging is switched off, so the list shows whatever a
 * single load delivers. The public adapter field and methods such as setupEmptyView and
 * showUnbindConfirm are left open for callers outside this class.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.device.DeviceRefreshEvent;
import com.obtenex.doctor.presenter.measure.MyMachinePresenter;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.equipment.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;
import yiliao.com.uilib.alert.AlertDialog2;
import yiliao.com.uilib.alert.OnDialogClickListener;

public class MyMachinetActivity extends SimepleToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.listview)
    public RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_add)
    public TextView tvAdd;

    /**
     * Created in setupViews. It holds both the device rows and the unbind-mode flag that the menu
     * and button text read.
     */
    public DeviceAdapter adapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.my_dev));
        setupViews();
        ((MyMachinePresenter) getPresenter()).loadDevices();
    }

    private void setupViews() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        List<DeviceInfoItem> data = new ArrayList<>();
        adapter = new DeviceAdapter(this, data);
        adapter.setOnItemClickListener(this);
        // Load-more is disabled, yet a listener is still attached. If it ever fires,
        // onLoadMoreRequested just ends the load-more state.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Starts the spinner for the load that initViews triggers. Nothing in this class turns it
        // off again.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // ignore repeated taps within one second
        RxView.clicks(tvAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ((MyMachinePresenter) getPresenter()).handleActionClick();
                    }
                });
        // bindToLifecycle ties the subscription to the activity's lifecycle, so events posted
        // after it ends no longer trigger loadDevices here.
        RxBusImpl.get()
                .toFlowable(DeviceRefreshEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<DeviceRefreshEvent>() {
                    @Override
                    public void accept(DeviceRefreshEvent event) throws Exception {
                        ((MyMachinePresenter) getPresenter()).loadDevices();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_machine;
    }

    public MyMachinePresenter newPresenter() {
        return new MyMachinePresenter();
    }

    /**
     * Only wires a listener when the adapter has an empty view, and that view must contain a
     * TextView with id tv_add. The listener calls addDevice, whereas the main button goes through
     * handleActionClick.
     */
    public void setupEmptyView() {
        View view = adapter.getEmptyView();
        if (view != null) {
            TextView root = (TextView) view.findViewById(R.id.tv_add);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MyMachinePresenter) getPresenter()).addDevice();
                }
            });
        }
    }

    /**
     * context is cast to Activity, so it must be one.
     */
    public static void start(Context context) {
        Router.newIntent((Activity) context).to(MyMachinetActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_unbind_machine:
                // After the mode flips, the button text follows the new value: the unbind label
                // while unbind mode is on, the add label once it is off.
                adapter.setUnbindMode(!adapter.isUnbindMode());
                refreshOptionsMenu();
                tvAdd.setText(adapter.isUnbindMode() ? R.string.unbind_dev : R.string.add_new_dev);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_unbind_machine);
        if (adapter.isUnbindMode()) {
            item.setTitle(R.string.cancle);
        } else {
            item.setTitle(R.string.unbind_dev);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_machine_unbind;
    }

    @Override
    public void onRefresh() {
        ((MyMachinePresenter) getPresenter()).loadDevices();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers loadMoreComplete to a later pass on the UI thread instead of running it
        // inside the adapter's callback.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((MyMachinePresenter) getPresenter()).handleItemClick(position);
    }

    private AlertDialog2 confirmDialog;

    /**
     * Each call builds a new dialog into the field. which == -1 only dismisses it; any other
     * button index calls unbindDevices and then dismisses.
     */
    public void showUnbindConfirm() {
        confirmDialog = new AlertDialog2("提示", getString(R.string.confirm_unbind_dev),
                "取消", new String[]{"确定"}, null, context,
                AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object postion, int which) {
                if (which == -1) {
                    confirmDialog.dismiss();
                } else {
                    ((MyMachinePresenter) getPresenter()).unbindDevices();
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
    }

}
