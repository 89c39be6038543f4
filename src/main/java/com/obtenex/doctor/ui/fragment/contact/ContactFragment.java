/*
 * Builds the contact screen. A throttled add button opens patient creation. A child
 * PatientSelFragment, placed in R.id.container, lists patients and reports picks back through the
 * SearchCallback methods implemented here. A picked item is read as a PatientDBInfo, and its id
 * opens the patient home screen. The two view fields are filled by ContactFragment_ViewBinding.
 */
package com.obtenex.doctor.ui.fragment.contact;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.presenter.contact.ContactPresenter;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import java.util.concurrent.TimeUnit;

public class ContactFragment extends XFragment implements PatientSelFragment.SearchCallback {

    @BindView(R.id.fake_status_bar)
    View fakeView;

    @BindView(R.id.btn_add_user)
    ImageButton tvAddUser;

    PatientSelFragment patientSelFragment;

    /**
     * Delegates to buildPresenter, so a subclass can swap the presenter type in one place.
     */
    @Override
    public Object newP() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle state) {
        initViews();
    }

    private void initViews(){

        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a fast double tap starts CreatePatientActivity only once; the 10 is passed through
        // unchanged.
        RxView.clicks(tvAddUser).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer
                <Object>() {
            @Override
            public void accept(Object value) throws Exception {
                CreatePatientActivity.start(getActivity(), 10);
            }
        });

        FragmentManager manager = getChildFragmentManager();
        // Looking up the existing child first reuses the fragment that the child FragmentManager
        // restores after a configuration change, instead of adding a second one to the same
        // container.
        patientSelFragment = (PatientSelFragment) manager.findFragmentById(R.id.container);
        if (patientSelFragment == null) {
            // The two flags and this fragment as callback go straight to the factory; their
            // meaning is defined in PatientSelFragment.
            patientSelFragment = PatientSelFragment.newInstanceWithCallback(false, true, this);
            manager.beginTransaction().add(R.id.container, patientSelFragment).commit();
        }
        // On API 18 and below the fake status bar is set to GONE, so it takes no space in the
        // layout.
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            fakeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onSearchStarted() {

    }

    @Override
    public void onItemSelected(int position, Object data) {
        // The cast requires the child list to hand over PatientDBInfo items; any other type throws
        // ClassCastException here.
        PatientDBInfo patientInfo = (PatientDBInfo) data;
        PatientHomeActivity.start(getActivity(), patientInfo.getId());
    }

    public ContactPresenter buildPresenter() {
        return new ContactPresenter();
    }

    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

}
