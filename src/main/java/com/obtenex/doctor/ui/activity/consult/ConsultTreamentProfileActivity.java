/*
 * Shows a consultation patient's profile in five vertical lists: lung, family and three check
 * reports. Every adapter starts with an empty list before the presenter is asked to load the
 * profile and the reports. The op extra picks the mode: view mode hides the input button and the
 * number and patient-info sections, and any other mode shows them and sends input taps to the
 * presenter. The consultation item in the intent supplies the consultation and patient ids to the
 * three report adapters, so the screen must be opened with that extra set.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.consult.ConsultTreamentProfilePresenter;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.consult.CheckItemAdapter;
import com.obtenex.doctor.ui.adapter.consult.FamilyAdapter;
import com.obtenex.doctor.ui.adapter.consult.LungAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ConsultTreamentProfileActivity
        extends SimepleToolbarActivity {

    /**
     * Extra keys written the same way by start() and buildIntent().
     */
    public static final String EXTRA_ITEM = "item";
    public static final String EXTRA_OP = "op";
    /**
     * Mode values for EXTRA_OP. Only OP_VIEW is tested here, so OP_INPUT, OP_REVIEW or any other
     * number all get the editable layout.
     */
    public static final int OP_VIEW = 23;
    public static final int OP_INPUT = 27;
    public static final int OP_REVIEW = 77;
    /**
     * Filled from the name_sex_age string in initRecyclerViews, so it is null before initData
     * runs.
     */
    public String titleText;
    @BindView(R.id.recyclerView_lung)
    public RecyclerView recyclerLung;
    public LungAdapter lungAdapter;
    @BindView(R.id.recyclerView_family)
    public RecyclerView recyclerFamily;
    public FamilyAdapter familyAdapter;
    @BindView(R.id.recyclerView_blood)
    public RecyclerView recyclerBlood;
    public CheckItemAdapter bloodAdapter;
    @BindView(R.id.recyclerView_lung_result)
    public RecyclerView recyclerLungResult;
    public CheckItemAdapter lungResultAdapter;
    @BindView(R.id.recyclerView_ct_report)
    public RecyclerView recyclerCT;
    public CheckItemAdapter ctAdapter;
    @BindView(R.id.tv_consult_no)
    public TextView tvConsultNo;
    @BindView(R.id.tv_hot)
    public TextView tvFever;
    @BindView(R.id.tv_smoke_history)
    public TextView tvSmokeHistory;
    @BindView(R.id.tv_quit_duration)
    public TextView tvQuitDuration;
    @BindView(R.id.tv_shrink_have)
    public TextView tvShrink;
    @BindView(R.id.tv_antibiotic_have)
    public TextView tvAntibiotic;
    @BindView(R.id.tv_antibiotic_name)
    public TextView tvAntibioticName;
    @BindView(R.id.tv_lung_tumor_have)
    public TextView tvLungTumor;
    @BindView(R.id.tv_family_tumor_have)
    public TextView tvFamilyTumor;
    @BindView(R.id.tv_no_blood)
    public TextView tvNoBlood;
    @BindView(R.id.tv_no_lung_result)
    public TextView tvNoLungResult;
    @BindView(R.id.tv_no_ct)
    public TextView tvNoCt;
    @BindView(R.id.layout_quit_smoke)
    public LinearLayout layoutQuitSmoke;
    @BindView(R.id.layout_quit_smoke_duration)
    public LinearLayout layoutQuitSmokeDuration;
    @BindView(R.id.layout_shrink)
    public LinearLayout layoutShrink;
    @BindView(R.id.layout_antibiotic)
    public LinearLayout layoutAntibiotic;
    @BindView(R.id.tv_patient_name)
    public TextView tvPatientName;
    @BindView(R.id.tv_quit)
    public TextView tvQuit;
    @BindView(R.id.tv_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_add)
    public TextView tvInput;

    @BindView(R.id.layout_no)
    LinearLayout layoutNo;

    @BindView(R.id.layout_pinfo)
    LinearLayout layoutPInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        // All adapters exist before the two loads start, so loaded data has lists to go into.
        setupToolbarTitle(getString(R.string.patient_prof));
        initRecyclerViews();
        ((ConsultTreamentProfilePresenter) getPresenter()).loadProfile();
        ((ConsultTreamentProfilePresenter) getPresenter()).loadReports();
    }

    private void initRecyclerViews() {
        titleText = getString(R.string.name_sex_age);
        // A missing op extra falls back to OP_VIEW. For example, a caller passing OP_INPUT (27)
        // gets the editable layout, and one passing nothing gets the read-only one.
        int op = getIntent().getIntExtra(EXTRA_OP, OP_VIEW);
        if (op == OP_VIEW) {
            // View mode hides the input button and both sections and uses the profile title as
            // subtitle. The input click stream is never subscribed in this branch.
            tvInput.setVisibility(View.GONE);
            layoutNo.setVisibility(View.GONE);
            layoutPInfo.setVisibility(View.GONE);
            tvSubTitle.setText(R.string.patient_prof);
        } else {
            layoutNo.setVisibility(View.VISIBLE);
            layoutPInfo.setVisibility(View.VISIBLE);
            tvSubTitle.setText(R.string.consult_1a);
            RxView.clicks(tvInput)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            ((ConsultTreamentProfilePresenter) getPresenter()).onInputClick();
                        }
                    });
        }
        // The patient-name tap goes to the presenter in every mode, throttled to one event per
        // second like the input button.
        RxView.clicks(tvPatientName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ((ConsultTreamentProfilePresenter) getPresenter()).onPatientNameClick();
                    }
                });

        // Each list is vertical with a 10 dp white divider, and nested scrolling is turned off so
        // the list does not run its own nested scrolling within the page.
        LinearLayoutManager lungManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerLung.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 10.0F), Color.WHITE));
        recyclerLung.setLayoutManager(lungManager);
        recyclerLung.setNestedScrollingEnabled(false);
        // The lung and family adapters take only the context and an empty list, with no ids from
        // the item.
        lungAdapter = new LungAdapter(this, new ArrayList<>());
        recyclerLung.setAdapter(lungAdapter);

        LinearLayoutManager familyManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerFamily.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 10.0F), Color.WHITE));
        recyclerFamily.setLayoutManager(familyManager);
        recyclerFamily.setNestedScrollingEnabled(false);
        familyAdapter = new FamilyAdapter(this, new ArrayList<>());
        recyclerFamily.setAdapter(familyAdapter);


        // Read without a null check: a launch without EXTRA_ITEM throws NullPointerException at
        // the first getter below.
        ReceivedConsultItem item = getIntent().getParcelableExtra(EXTRA_ITEM);
        LinearLayoutManager bloodManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerBlood.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 10.0F), Color.WHITE));
        recyclerBlood.setLayoutManager(bloodManager);
        recyclerBlood.setNestedScrollingEnabled(false);
        // The three report adapters get the same consultation and patient ids. They differ only in
        // their list and the int passed after the ids (3, 4 and 8), and the last argument is false
        // for all of them.
        bloodAdapter = new CheckItemAdapter(this, new ArrayList<>(),
                item.getCONSULTATIONID(), item.getPATIENTID(), 3, false);
        recyclerBlood.setAdapter(bloodAdapter);

        LinearLayoutManager lungResultManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerLungResult.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 10.0F), Color.WHITE));
        recyclerLungResult.setLayoutManager(lungResultManager);
        recyclerLungResult.setNestedScrollingEnabled(false);
        lungResultAdapter = new CheckItemAdapter(this, new ArrayList<>(),
                item.getCONSULTATIONID(), item.getPATIENTID(), 4, false);
        recyclerLungResult.setAdapter(lungResultAdapter);

        LinearLayoutManager ctManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerCT.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 10.0F), Color.WHITE));
        recyclerCT.setLayoutManager(ctManager);
        recyclerCT.setNestedScrollingEnabled(false);
        ctAdapter = new CheckItemAdapter(this, new ArrayList<>(),
                item.getCONSULTATIONID(), item.getPATIENTID(), 8, false);
        recyclerCT.setAdapter(ctAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_treament_profile;
    }

    @Override
    public ConsultTreamentProfilePresenter createPresenter() {
        return new ConsultTreamentProfilePresenter();
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The op
     * value is stored unchanged.
     */
    public static void start(Context context, ReceivedConsultItem item, int op) {
        cn.droidlover.xdroidmvp.router.Router
                .newIntent((Activity) context)
                .to(ConsultTreamentProfileActivity.class)
                .putParcelable(EXTRA_ITEM, item)
                .putInt(EXTRA_OP, op)
                .launch();
    }

    /**
     * Puts the same extras as start() but returns the intent without launching it, leaving the
     * caller to start it. type is stored as the op.
     */
    public static Intent buildIntent(Context context, ReceivedConsultItem item, int type) {
        Intent intent = new Intent(context, ConsultTreamentProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ITEM, item);
        bundle.putInt(EXTRA_OP, type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen directly with no prompt, and the event is still passed on to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
