/*
 * Shows the review of a consultation suggestion: text fields plus a four-column grid of
 * attachments. ReviewPresenter is created through createPresenter(). initData sets up the grid
 * before asking the presenter to load the review and the attachments. Tapping a grid item hands
 * the item and its position back to the presenter to open. Leaving by the back key or the up
 * button goes to ConsultMainActivity and finishes this screen.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.consult.ReviewPresenter;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.common.AttachmentListAdapter;
import com.obtenex.doctor.ui.widget.GridSpacingItemDecoration;
import cn.droidlover.xdroidmvp.router.Router;

import java.util.ArrayList;

/**
 * Implements BaseQuickAdapter.OnItemClickListener so initRecycler() can register this activity on the adapter and onItemClick(...) below
 * is called with the adapter, view and position.
 */
public class SuggestionReviewActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final String EXTRA_ID = "id";
    @BindView(R.id.tv_patient_name)
    public TextView tvPatientName;
    @BindView(R.id.tv_diagnose)
    public TextView tvDiagnose;
    @BindView(R.id.tv_purpose)
    public TextView tvPurpose;
    @BindView(R.id.tv_complete_time)
    public TextView tvOperatDate;
    @BindView(R.id.tv_suggesion)
    public TextView tvSuggesion;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Created in initRecycler with an empty list; null until initData has run.
     */
    public AttachmentListAdapter adapter;

    @Override
    public Object createPresenter() {
        // Goes through newPresenter() so the presenter type is chosen in one place. getPresenter()
        // is cast to ReviewPresenter elsewhere in this class, so the presenter must be of that
        // type.
        return newPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        setupToolbarTitle(getString(R.string.review_consult_suggestion));
        // initRecycler comes before the loads so the adapter and grid already exist when the
        // presenter is asked for data.
        initRecycler();
        ((ReviewPresenter) getPresenter()).loadReview();
        ((ReviewPresenter) getPresenter()).loadAttachments();
    }

    private void initRecycler() {

        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        // The spacing is 10 dp converted to whole pixels for this display, about 30 px at a
        // density of 3.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10.0F), ContextCompat.getColor(this, R.color.white)));
        // Starts with an empty list. Items must be FileBean, because onItemClick(...) casts them.
        adapter = new AttachmentListAdapter(new ArrayList<FileBean>(), false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Reads the item from the adapter passed in rather than from the field; here they are the same
     * object, since only that adapter registers this listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((ReviewPresenter) getPresenter()).openAttachment((FileBean) adapter.getData().get(position), position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion_review;
    }

    /**
     * Public, so a subclass can override it to supply a different ReviewPresenter.
     */
    public ReviewPresenter newPresenter() {
        return new ReviewPresenter();
    }

    /**
     * context must be an Activity because it is cast; the ID travels as the EXTRA_ID int extra.
     */
    public static void start(Context context,int consultationId) {
        Router.newIntent((Activity) context).to(SuggestionReviewActivity.class).putInt(EXTRA_ID, consultationId).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backToConsultMain();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed after backToConsultMain, so the system's default back action
        // does not also run.
        switch (keyCode) {
            //监听返回键
            case KeyEvent.KEYCODE_BACK:
                backToConsultMain();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 完成动作
     */
    public void backToConsultMain() {
        ConsultMainActivity.start(this);
        finish();
    }
}
