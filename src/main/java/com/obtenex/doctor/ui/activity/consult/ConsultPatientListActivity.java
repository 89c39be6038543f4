/*
 * Lists the patients stored on AccountManager's consult-apply record in a vertical RecyclerView
 * with cccccc dividers. Tapping a row opens PatientHomeActivity for that patient's id. There is no
 * presenter; the list is read once, in initData.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.adapter.consult.PatientListAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

public class ConsultPatientListActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.listview)
    RecyclerView recyclerView;


    private PatientListAdapter patientAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.selected_patient));
        setupList();
    }

    private void setupList() {
        // The adapter receives the record's patient list, so getConsultApply() must be non-null
        // when this screen opens or a NullPointerException is thrown.
        patientAdapter = new PatientListAdapter(AccountManager.getInstance().getConsultApply().getPatients());
        patientAdapter.setOnItemClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is vertical, with a thickness argument of 1 and colour color_cccccc.
        recyclerView.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(context, R.color.color_cccccc)));
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(patientAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context).to(ConsultPatientListActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from patientAdapter instead of the adapter parameter; they are the same
        // object, because only patientAdapter has this listener set.
        PatientDBInfo patientDBInfo = patientAdapter.getItem(position);
        PatientHomeActivity.start(this, patientDBInfo.getId());
    }
}
