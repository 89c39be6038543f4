/*
 * Shows an expert's profile, including consult time and price. initData sets the toolbar title,
 * initialises the presenter and asks it to load data, and then initView prepares the arrow icons
 * and click handlers. A throttled tap on the speciality title switches its text between two lines
 * and full length, with the arrow icon following the state held in expanded. start carries only
 * the expert's id, so unlike the doctor page there is no launch type and no button visibility to
 * set.
 */
package com.obtenex.doctor.ui.activity.contact.expert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.expert.ExpertHomePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

public class ExpertHomeActivity extends SimepleToolbarActivity<ExpertHomePresenter> {

    /**
     * Intent extra key under which start puts the expert's id as a long.
     */
    public static final String EXTRA_ID = "id";
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_job_title)
    public TextView tvJobTitle;
    @BindView(R.id.tv_dep)
    public TextView tvDepartment;
    @BindView(R.id.tv_consult_time)
    public TextView tvConsultTime;
    @BindView(R.id.tv_consult_price)
    public TextView tvConsultPrice;
    @BindView(R.id.tv_goodat_title)
    public TextView tvGoodTitle;
    @BindView(R.id.tv_goodat)
    public TextView tvGoodContent;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.send_msg)
    public TextView tvSend;

    /**
     * True while the speciality text is shown in full; the arrow icon follows it.
     */
    private boolean expanded;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    @Override
    public ExpertHomePresenter createPresenter() {
        return new ExpertHomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.doctor_main));
        getPresenter().init();
        getPresenter().loadData();
        initView();
    }

    private void initView() {
        arrowUpDrawable = ContextCompat.getDrawable(this, R.drawable.icon_arrow_up);
        // setCompoundDrawables uses the drawable's own bounds, so each arrow is sized here to its
        // intrinsic width and height, or it would draw with no size.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_arrow_down);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
        // Only the first tap in each one-second window reaches the handler, so a quick double tap
        // cannot expand and collapse in one go.
        RxView.clicks(tvGoodTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleGoodContent();
            }
        });
        RxView.clicks(tvSend).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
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
        // Home finishes the activity, and every item, home included, is then passed to the
        // superclass, whose answer is returned.
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, long doctorId) {
        // The context is cast to Activity, so callers must pass an activity.
        Router.newIntent((Activity) context)
                .to(ExpertHomeActivity.class)
                .putLong(EXTRA_ID, doctorId)
                .launch();
    }
    public void toggleGoodContent() {
        // From collapsed (expanded false) the limit goes to Integer.MAX_VALUE, the flag turns true
        // and the up arrow shows; the next call restores two lines and the down arrow.
        tvGoodContent.setMaxLines(expanded ? 2 : Integer.MAX_VALUE);
        expanded = !expanded;
        tvGoodTitle.setCompoundDrawables(null, null, expanded ? arrowUpDrawable : arrowDownDrawable, null);
    }
}
