/*
 * Shows the details of one referral, incoming or outgoing, chosen by the integer type extra.
 * initData reads the type and id from the launching intent, titles the toolbar, shows the matching
 * doctor row and wires click handlers. It then asks ReferralInfoPresenter to load the record. The
 * presenter keeps the loaded patient and doctor ids, which the click handlers read when a row is
 * tapped. Callers either launch the screen with start or get an Intent from createIntent; both put
 * the same two extras.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.c.n.ReferralInfoPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorHomeActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;

import java.util.concurrent.TimeUnit;

public class ReferralInfoActivity extends SimepleToolbarActivity<ReferralInfoPresenter> {

    @BindView(R.id.ll_patient)
    public LinearLayout llPatient;
    @BindView(R.id.tv_patient_info)
    public TextView tvPInfo;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.ll_addr)
    public LinearLayout llAddr;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;

    @BindView(R.id.layout_doc_to)
    public LinearLayout layoutTo;
    @BindView(R.id.tv_doctor_to)
    public TextView tvDcotorTo;
    @BindView(R.id.layout_doc_from)
    public LinearLayout layoutFrom;
    @BindView(R.id.tv_doctor_from)
    public TextView tvDcotorFrom;

    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;


    /**
     * The id travels as an int under this key. start and createIntent both use putInt, so a long
     * stored under the same key would not be read by getIntExtra.
     */
    private static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing type extra falls back to 2, so the screen is titled and laid out as an
        // incoming referral. Any other value, for example 1, is treated as outgoing.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 2);
        setupToolbarTitle(getString(R.string.referral_info) + "-" + getString(type == 2 ?
                R.string.referral_in : R.string.referral_out));
        applyType(type);
        // Defaults to 0 when no id extra is present, and that 0 is still passed to loadInfo.
        int refId = getIntent().getIntExtra(EXTRA_ID, 0);
        getPresenter().loadInfo(type, refId);
    }

    private void applyType(int type) {
        // type 2 is an incoming referral: show the referring doctor, otherwise the target doctor
        boolean isReferralIn = type == 2;
        layoutFrom.setVisibility(isReferralIn ? View.VISIBLE : View.GONE);
        layoutTo.setVisibility(isReferralIn ? View.GONE : View.VISIBLE);
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the target screen once. The patient id is read from the presenter at click
        // time, so it reflects whatever the presenter holds at that moment.
        RxView.clicks(llPatient).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                PatientHomeActivity.start(getActivity(), getPresenter().getPatientId());
            }
        });

        // Both doctor rows open DoctorHomeActivity with the presenter's single doctor id and the
        // same argument 2. applyType makes only one of the two rows visible for a given type.
        RxView.clicks(layoutTo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DoctorHomeActivity.start(getActivity(), getPresenter().getDoctorId(), 2);
            }
        });
        RxView.clicks(layoutFrom).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DoctorHomeActivity.start(getActivity(), getPresenter().getDoctorId(), 2);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_info;
    }

    @Override
    public ReferralInfoPresenter createPresenter() {
        return new ReferralInfoPresenter();
    }

    public static void start(Context context, int type, int id) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ReferralInfoActivity.class).putInt(EXTRA_TYPE, type)
                .putInt(EXTRA_ID, id).launch();
    }

    public static Intent createIntent(Context context, int type, int id) {
        // Builds the same two extras as start but returns the Intent without launching it, for
        // callers that start the activity themselves.
        final Intent intent = new Intent(context, ReferralInfoActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_ID, id);
        intent.putExtras(bundle);
        return intent;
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
}
