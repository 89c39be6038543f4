/*
 * Shows a completion screen for one consultation and routes away from it. Tapping the complete
 * view opens SuggestionReviewActivity for the consultation ID received through start(). The back
 * key and the toolbar's up button both open ConsultMainActivity instead, and each route finishes
 * this activity.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import cn.droidlover.xdroidmvp.router.Router;

import java.util.concurrent.TimeUnit;

public class SuggestSuccessActivity extends SimepleToolbarActivity {
    public static final String EXTRA_ID = "id";
    @BindView(R.id.tv_complete)
    public TextView tvComplete;

    @Override
    public void initData(Bundle bundle) {
        setupToolbarTitle(getString(R.string.consult_info));
        jumpToReviewAfterDelay();

    }

    /**
     * No timer runs here: this subscribes to taps on tvComplete. throttleFirst lets only the first
     * tap in each one-second window through, so a quick double tap opens a single review screen.
     */
    private void jumpToReviewAfterDelay() {
        RxView.clicks(tvComplete).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // A missing extra yields consultation ID 0.
                        SuggestionReviewActivity.start(getContext(), getIntent().getIntExtra(EXTRA_ID,0));
                        SuggestSuccessActivity.this.finish();
                    }
                });
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_suggest_success;
    }

    /**
     * context must be an Activity because it is cast; the ID travels as the EXTRA_ID int extra.
     */
    public static void start(Context context, int consultationId) {
        Router.newIntent((Activity) context).to(SuggestSuccessActivity.class).putInt(EXTRA_ID, consultationId).launch();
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

        // Returning true for the back key consumes it, so the default back handling does not also
        // run; backToConsultMain has already finished the activity.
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
