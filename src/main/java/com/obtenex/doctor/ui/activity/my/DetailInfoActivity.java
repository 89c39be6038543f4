/*
 * Profile screen for the doctor's details. The presenter loads the data, and refreshUserInfo fills
 * every view from the user info cached in UserManager. Taps on name, sex, hospital and office open
 * ModifyActivity with one shared request code and a per-field number. Taps on the two title rows
 * open pickers whose listeners send the chosen index to the presenter, and the avatar row opens
 * the head portrait screen. Any DoctorInfoChangeEvent on the RxBus makes the screen reload, so
 * edits made elsewhere show up here.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.DoctorInfoChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.my.DetailInfoPresenter;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.DoctorInfoUtils;
import com.obtenex.doctor.util.PickerUtils;
import com.obtenex.doctor.util.SexTextUtils;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import cn.droidlover.xdroidmvp.router.Router;

import java.util.concurrent.TimeUnit;

public class DetailInfoActivity extends SimepleToolbarActivity<DetailInfoPresenter> {

    /**
     * Every ModifyActivity launch from this screen uses this one request code. The third argument
     * tells the fields apart.
     */
    public static final int MODIFY_REQUEST_CODE = 55;

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    @BindView(R.id.docId)
    TextView tvId;

    @BindView(R.id.name)
    TextView tvName;

    @BindView(R.id.sex)
    TextView tvSex;

    @BindView(R.id.phone)
    TextView tvPhone;

    /**
     * Unlike the other bound views, the hospital, office and two title views are public, so code
     * outside this class can set their text directly.
     */
    @BindView(R.id.hospital)
    public TextView tvHospital;

    @BindView(R.id.office)
    public TextView tvOffice;

    @BindView(R.id.doc_title)
    public TextView tvDocTitle;

    @BindView(R.id.tech_title)
    public TextView tvTechTitle;

    @BindView(R.id.layout_heandportrait)
    LinearLayout llHeadportrait;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.edit_info));
        getPresenter().loadData();

        bindClicks();
    }

    private void bindClicks() {
        RxView.clicks(tvName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Field code 1 is used for the name row.
                        ModifyActivity.start(getContext(), MODIFY_REQUEST_CODE, 1);
                    }
                });

        RxView.clicks(tvSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Field code 2 is used for the sex row, which goes to the edit screen
                        // rather than through sexListener.
                        ModifyActivity.start(getContext(), MODIFY_REQUEST_CODE, 2);
                    }
                });

        RxView.clicks(tvHospital)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Field code 3 is used for the hospital row.
                        ModifyActivity.start(getContext(), MODIFY_REQUEST_CODE, 3);
                    }
                });

        RxView.clicks(tvOffice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Field code 4 is used for the office row.
                        ModifyActivity.start(getContext(), MODIFY_REQUEST_CODE, 4);
                    }
                });

        RxView.clicks(tvDocTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The chosen title comes back through docTitleListener as an index.
                        PickerUtils.showDocTitlePicker(getContext(), docTitleListener);
                    }
                });

        RxView.clicks(tvTechTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        PickerUtils.showTechTitlePicker(getContext(), techTitleListener);
                    }
                });

        RxView.clicks(llHeadportrait)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        HeadPortraitActivity.start(getContext());
                    }
                });

        // The subscription is tied to the activity lifecycle, so it is disposed automatically.
        // Each event triggers a full reload instead of updating one view.
        RxBusImpl.get().toFlowable(DoctorInfoChangeEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<DoctorInfoChangeEvent>() {
                    @Override
                    public void accept(DoctorInfoChangeEvent event) throws Exception {
                        getPresenter().loadData();
                    }
                });
    }

    /**
     * Only the first-column index is forwarded. The second and third option indexes and the view
     * are ignored.
     */
    private OptionsPickerView.OnOptionsSelectListener docTitleListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            getPresenter().changeDocTitle(options1);
        }
    };

    private OptionsPickerView.OnOptionsSelectListener techTitleListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            getPresenter().changeTechTitle(options1);
        }
    };

    /**
     * Public, so other code can hand it to a picker. It forwards the chosen index as the sex
     * value.
     */
    public OptionsPickerView.OnOptionsSelectListener sexListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            getPresenter().changeSex(options1);
        }
    };

    /**
     * Public, like sexListener. It forwards the chosen index as the hospital selection.
     */
    public OptionsPickerView.OnOptionsSelectListener hospitalListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            getPresenter().changeHospital(options1);
        }
    };

    /**
     * Shows whatever the cached user info holds when called, so it must run after that cache has
     * been updated. It reads no presenter result directly.
     */
    public void refreshUserInfo() {
        DoctorSelfBean.USERINFOBean bean = UserManager.getInstance().getUserInfo();

        // The avatar is loaded from the network, with a default placeholder chosen by the doctor's
        // sex.
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(ivThumb, bean.getHEADPORTRAIT(), AvatarPlaceholderUtils.getDefaultAvatar(bean.getSEX()));
        // The empty-string prefix makes the id a string, so a numeric id is never taken as a
        // string resource id by setText.
        tvId.setText("" + bean.getUSERID());
        tvName.setText(bean.getUSERNAME());
        tvSex.setText(SexTextUtils.getSexText(bean.getSEX()));
        tvPhone.setText(bean.getMOBILE());
        tvHospital.setText(bean.getHOSPITANAME());
        tvOffice.setText(bean.getDEPTNAME());
        // The stored codes for job title and tech title are turned into display names before being
        // shown.
        tvDocTitle.setText(DoctorInfoUtils.JobTitleUtils.getJobTitleName(bean.getJOBTITLE()));
        tvTechTitle.setText(DoctorInfoUtils.JobTitleUtils.getTechTitleName(bean.getJOBTEACH()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_detailinfo;
    }

    @Override
    public DetailInfoPresenter newPresenter() {
        return new DetailInfoPresenter();
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context).to(DetailInfoActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is only one case, so the missing break has no effect. Home finishes the screen,
        // and the event still reaches super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
