/*
 * Profile screen: initData wires a throttled click on each menu row, the edit icon and the avatar
 * so that each starts its activity. It also subscribes to InfoRefreshEvent on the RxBus, hides the
 * team row unless the doctor type is 2, and then asks MyPresenter to load the profile. setName and
 * setOffice are public setters for the name and office text views. These setters and every
 * listener depend on the view fields that MyFragment_ViewBinding fills in before initData and
 * clears on unbind.
 */
package com.obtenex.doctor.ui.fragment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.InfoRefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.my.MyPresenter;
import com.obtenex.doctor.ui.activity.measure.MyMachinetActivity;
import com.obtenex.doctor.ui.activity.my.DetailInfoActivity;
import com.obtenex.doctor.ui.activity.my.MyQRCodeActivity;
import com.obtenex.doctor.ui.activity.my.MyStoreActivity;
import com.obtenex.doctor.ui.activity.my.ReceiveSettingActivity;
import com.obtenex.doctor.ui.activity.my.ResumeActivity;
import com.obtenex.doctor.ui.activity.my.TeamActivity;
import com.obtenex.doctor.ui.activity.setting.SettingActivity;

import java.util.concurrent.TimeUnit;

public class MyFragment extends XFragment {

    private static final String TAG = "MyFragment";

    /**
     * Package-private so that MyFragment_ViewBinding, in the same package, can assign it; each
     * bound field is null before binding and again after unbind.
     */
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.thumb)
    public ImageView thumb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.tv_arrange)
    TextView tvArrange;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_dev)
    TextView tvMyDev;
    @BindView(R.id.tv_qrcode)
    TextView tvQrCode;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * Sets no arguments, so the fragment reads no Bundle.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    // Presenter factory used by the base fragment
    @Override
    public Object newP() {
        // Every getP() cast to MyPresenter in this class relies on this returning a MyPresenter.
        return newPresenter();
    }

    public MyPresenter newPresenter() {
        return new MyPresenter();
    }

    // Called by the base fragment once the layout is bound
    @Override
    public void initData(Bundle savedInstanceState) {
        // The clicks and the refresh-event subscription are in place before the first loadInfo
        // call.
        bindClickListeners();
        ((MyPresenter) getP()).loadInfo();
    }

    private void bindClickListeners() {
        // throttleFirst lets the first click through and drops the rest for one second: taps at 0
        // ms and 400 ms open one SettingActivity, and a tap at 1200 ms opens another. Every row
        // below uses the same guard.
        RxView.clicks(tvSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SettingActivity.start(getContext());
            }
        });

        RxView.clicks(tvQrCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyQRCodeActivity.start(getActivity());
            }
        });

        RxView.clicks(tvMyDev).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyMachinetActivity.start(getActivity());
            }
        });

        RxView.clicks(tvTeam).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TeamActivity.start(getActivity());
            }
        });

        RxView.clicks(tvStore).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyStoreActivity.start(getActivity());
            }
        });

        RxView.clicks(tvArrange).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ReceiveSettingActivity.start(getActivity());
            }
        });

        RxView.clicks(tvResume).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ResumeActivity.start(getActivity());
            }
        });

        RxView.clicks(ivEdit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DetailInfoActivity.start(getActivity());
            }
        });

        // The avatar opens the same DetailInfoActivity as the edit icon.
        RxView.clicks(thumb).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DetailInfoActivity.start(getActivity());
            }
        });

        // Reload the profile whenever an info refresh event is posted, until detach
        RxBusImpl.get().toFlowable(InfoRefreshEvent.class).compose(bindUntilEvent(FragmentEvent.DETACH)).subscribe(new Consumer<InfoRefreshEvent>() {
            @Override
            public void accept(InfoRefreshEvent event) throws Exception {
                ((MyPresenter) getP()).refreshInfo();
            }
        });

        // getUserInfo() is dereferenced without a null check, so UserManager must already hold
        // user info here. GONE removes the row from layout, and no code in this class makes it
        // visible again.
        if (UserManager.getInstance().getUserInfo().getDOCTORTYPE() != 2) {
            tvTeam.setVisibility(View.GONE);
        }
    }

    /**
     * Writes straight into the bound view, so call it only between binding and unbind, while
     * tvName is non-null; the same holds for setOffice.
     */
    public void setName(String name) {
        tvName.setText(name);
    }

    public void setOffice(String office) {
        tvOffice.setText(office);
    }

    // Layout resource of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }
}
