/*
 * Shows the discover tab: it sets the title and turns two text views into entry points, one
 * opening the news home screen and the other opening hospital selection. The view fields are
 * filled by DiscFragment_ViewBinding, and initViews wires the listeners each time initData runs.
 * No presenter is attached.
 */
package com.obtenex.doctor.ui.fragment.discover;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.contact.hospital.HospitalSelectActivity;
import com.obtenex.doctor.ui.activity.news.NewsHomeActivity;

import java.util.concurrent.TimeUnit;

public class DiscFragment extends XFragment {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_news)
    public TextView tvNews;
    @BindView(R.id.tv_member)
    public TextView tvMember;
    @BindView(R.id.fake_status_bar)
    View fakeBar;

    @Override
    public void initData(Bundle bundle) {
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.disc);
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a quick double tap opens only one news screen.
        RxView.clicks(tvNews).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NewsHomeActivity.start(getActivity());
            }
        });
        RxView.clicks(tvMember).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                HospitalSelectActivity.start(getActivity());
            }
        });
        // On API level 18 and below, the placeholder status-bar view is removed from the layout.
        // On newer levels it stays as the layout declares it.
        if(Build.VERSION.SDK_INT<=18){
            fakeBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disc;
    }

    @Override
    public Object newP() {
        // With null returned here, this fragment has no presenter, and no code in it calls getP().
        return null;
    }

    public static DiscFragment newInstance() {
        return new DiscFragment();
    }
}
