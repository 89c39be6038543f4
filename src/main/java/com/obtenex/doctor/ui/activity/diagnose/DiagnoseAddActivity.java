/*
 * Edits a list of diagnoses handed in by the caller, shown in a RecyclerView whose footer adds a
 * new row. When the adapter reports a row change through onDiseaseChanged, the row's position is
 * kept and the presenter is told. A DiseaseInfo that later comes back with REQUEST_CODE_ADD is
 * placed into that remembered row. Saving goes through the presenter. Leaving by the back key or
 * the home button runs confirmExit, which compares the adapter's current data with the starting
 * snapshot and asks before dropping edits.
 */
package com.obtenex.doctor.ui.activity.diagnose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.diagnose.DiagnoseAddPresenter;
import com.obtenex.doctor.util.DiagnoseUtils;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.diagnose.DiagnoseAddAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.alertview.AlertDialog2;
import yiliao.com.uilib.alertview.OnDialogClickListener;

import cn.droidlover.xdroidmvp.router.Router;

public class DiagnoseAddActivity extends SimepleToolbarActivity implements DiagnoseAddAdapter.OnDiseaseChangedListener {

    @BindView(R.id.listview)
    RecyclerView recyclerView;

    public DiagnoseAddAdapter adapter;
    public static final String EXTRA_DATA = "data";
    public static final int REQUEST_CODE_ADD = 0x59;

    /**
     * Row index from the latest onDiseaseChanged call; onActivityResult writes the returned
     * disease into this row, so it must be set before that result arrives.
     */
    private int position;
    /**
     * Snapshot of the starting diseases, which confirmExit compares with what the adapter holds
     * now.
     */
    List<DiseaseInfo> diseaseList = new ArrayList<>();
    private AlertDialog2 notSaveDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.diagnose));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        // A missing extra is treated as an empty list, so the screen opens with no rows rather
        // than failing.
        ArrayList<DiseaseInfo> diseases = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        if (diseases == null) {
            diseases = new ArrayList<>();
        }
        // diseaseList is a separate ArrayList, so adding or removing entries in the list given to
        // the adapter leaves this snapshot unchanged.
        diseaseList.addAll(diseases);
        adapter = new DiagnoseAddAdapter(this, recyclerView, diseases);

        // Passing the RecyclerView as parent with attachToRoot false gives the footer the list's
        // layout params and leaves attaching it to the adapter.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_diagnose_add_footer, recyclerView, false);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        // throttleFirst lets through only the first tap in each one-second window, so a double tap
        // 300 ms apart adds one row, not two.
        RxView.clicks(footerView.findViewById(R.id.tv_add))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.addItem();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    public DiagnoseAddPresenter newPresenter() {
        return new DiagnoseAddPresenter();
    }


    /**
     * context must be an Activity, since it is cast to one to launch for a result with
     * requestCode.
     */
    public static void start(Context context, int requestCode, ArrayList<DiseaseInfo> data) {
        Router
                .newIntent((Activity) context)
                .to(DiagnoseAddActivity.class)
                .requestCode(requestCode)
                .putParcelableArrayList(EXTRA_DATA, data)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                ((DiagnoseAddPresenter) getP()).save();
                break;
            case android.R.id.home:
                confirmExit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_save;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The disease read from the "data" extra replaces the row at position, the index saved by
        // the last onDiseaseChanged.
        if (REQUEST_CODE_ADD == requestCode && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            DiseaseInfo info = bundle.getParcelable(EXTRA_DATA);
            adapter.setDisease(info, position);
        }

    }

    /**
     * The position is stored right after the presenter call, and onActivityResult reads it when
     * the result comes back.
     */
    @Override
    public void onDiseaseChanged(int position, DiseaseInfo disease) {
        ((DiagnoseAddPresenter) getP()).changeDisease(disease);
        this.position = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling ACTION_DOWN and returning true keeps the default back handling from finishing
        // the activity, so confirmExit alone decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // With no difference from the snapshot, the activity finishes at once; otherwise a dialog
        // asks first.
        if (DiagnoseUtils.isChanged(diseaseList, adapter.getData())) {
            notSaveDialog = new AlertDialog2("提示", getString(R.string.not_save_notice),
                    "再看看", new String[]{"直接返回"}, null,
                    context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
                @Override
                public void onItemClick(Object dialog, int index) {
                    // Index -1 only closes the dialog and keeps the edits on screen; any other
                    // index finishes without saving and then closes the dialog.
                    if (index == -1) {
                        notSaveDialog.dismiss();
                    } else {
                        finish();
                        notSaveDialog.dismiss();
                    }
                }
            });
            notSaveDialog.show();
        } else {
            finish();
        }
    }


}
