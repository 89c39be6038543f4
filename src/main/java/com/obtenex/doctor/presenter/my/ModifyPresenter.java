/*
 * Edits one profile field chosen by an index in the intent. Sex is set with two radio buttons, and
 * the other fields use a text box prefilled from the cached user. save checks the input and sends
 * a single-field update whose key comes from FIELDS at the same index. On success it replaces the
 * cached user, posts three change events, sets RESULT_OK and finishes.
 */
package com.obtenex.doctor.presenter.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.DoctorInfoChangeEvent;
import com.obtenex.doctor.event.my.InfoRefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.ModifyActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * 修改一项资料：1 姓名，2 性别，3 医院，4 科室，7 擅长，8 简介
 */
public class ModifyPresenter extends BasePresenter<ModifyActivity> {
    /**
     * Maps the page index to the server field name. For example, index 7 sends PROFICIENT.
     * Positions match the cases in valueOf.
     */
    private static final String[] FIELDS = {null, "USERNAME", "SEX", "HOSPITANAME", "DEPTNAME", null, null, "PROFICIENT", "INTRODUCE"};
    private int index;
    /**
     * 1 for man and 2 for woman. Any other value, such as the initial 0, blocks saving.
     */
    private int sex;

    public void loadData() {
        // When the extra is missing, the index defaults to 1, the name field.
        index = getV().getIntent().getIntExtra(ModifyActivity.KEY_INDEX, 1);
        getV().setupToolbarTitle("修改" + getV().valueTitles[index]);
        DoctorSelfBean.USERINFOBean info = UserManager.getInstance().getUserInfo();
        boolean isSex = index == 2;
        getV().layoutValue.setVisibility(View.GONE);
        // Only one editor is visible: the sex radio group for index 2, otherwise the text box.
        getV().groupSex.setVisibility(isSex ? View.VISIBLE : View.GONE);
        getV().etContent.setVisibility(isSex ? View.GONE : View.VISIBLE);
        if (isSex) {
            // The radio buttons start from the cached user's stored sex. If it is neither 1 nor 2,
            // neither button is checked.
            sex = info.getSEX();
            getV().rbMan.setChecked(sex == 1);
            getV().rbWoman.setChecked(sex == 2);
        } else {
            getV().etContent.setText(valueOf(info));
            // Places the cursor after the prefilled text.
            getV().etContent.setSelection(getV().etContent.getText().length());
        }
    }

    private String valueOf(DoctorSelfBean.USERINFOBean info) {
        switch (index) {
            case 1:
                return info.getUSERNAME();
            case 3:
                return info.getHOSPITANAME();
            case 4:
                return info.getDEPTNAME();
            case 7:
                return info.getPROFICIENT();
            // Index 8 and any index not listed above fall through to the introduction.
            default:
                return info.getINTRODUCE();
        }
    }

    public void onManSelected() {
        sex = 1;
    }

    public void onWomanSelected() {
        sex = 2;
    }

    public void save() {
        Object value;
        if (index == 2) {
            if (sex != 1 && sex != 2) {
                toast(getV().getString(R.string.my_select_sex));
                return;
            }
            value = sex;
        } else {
            // The text is trimmed, so whitespace-only input counts as empty. It is refused, and
            // focus moves to the text box.
            String text = getV().etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                getV().etContent.requestFocus();
                toast(getV().getString(R.string.my_input_empty));
                return;
            }
            value = text;
        }
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(),
                Collections.singletonMap(FIELDS[index], value)), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                RxBusImpl.get().post(new DoctorInfoChangeEvent());
                // Two DoctorInfoChangeEvent classes from different packages are both posted,
                // followed by InfoRefreshEvent.
                RxBusImpl.get().post(new com.obtenex.doctor.common.event.DoctorInfoChangeEvent());
                RxBusImpl.get().post(new InfoRefreshEvent());
                getV().setResult(Activity.RESULT_OK);
                getV().finish();
            }
        });
    }
}
