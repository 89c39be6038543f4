/*
 * Begins the doctor-selection chain by hosting a HospitalSelectFragment in view_container. When a
 * hospital is picked, it stores it on AccountManager's consult-apply record and opens
 * ConsultDocSelActivity. The record is reset first unless it already exists with source 1, so such
 * a record keeps its other data and any other case starts from a fresh record.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import cn.droidlover.xdroidmvp.router.Router;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.hospital.HospitalSelectFragment;

public class ConsultHospitalSelActivity extends SimepleToolbarActivity implements HospitalSelectFragment.OnHospitalSelectedListener {

    HospitalSelectFragment hospitalFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.chose_hospital));
        setupFragment();
    }

    private void setupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment restored into view_container and adds a new one only when none exists,
        // which avoids duplicate lists.
        hospitalFragment = (HospitalSelectFragment) fragmentManager.findFragmentById(R.id.view_container);
        if (hospitalFragment == null) {
            hospitalFragment = HospitalSelectFragment.newInstance(1, true);
            fragmentManager.beginTransaction().add(R.id.view_container, hospitalFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context).to(ConsultHospitalSelActivity.class).launch();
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
    public void onSearchStart() {

    }

    @Override
    public void onItemSelected(int position, Object item) {
        HospInfo hospInfo = (HospInfo) item;
        // The null check must come first: || short-circuits, so getSource() is never called on a
        // missing record. Example: a record with source 1 keeps its stored patients, while source
        // 0 or no record triggers a reset.
        if (AccountManager.getInstance().getConsultApply() == null || AccountManager.getInstance().getConsultApply().getSource() != 1) {
            //重置信息
            AccountManager.getInstance().resetConsultApply();
        }
        // Relies on resetConsultApply leaving a record in place when the branch above ran; the
        // cast repeats the one already made into hospInfo.
        AccountManager.getInstance().getConsultApply().setHospital((HospInfo) item);
        //跳转到医生选择页面
        ConsultDocSelActivity.start(this);
    }
}
