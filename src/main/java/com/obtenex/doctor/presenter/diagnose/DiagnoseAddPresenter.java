/*
 * Collects the rows chosen on the diagnosis editor. If they pass the checks, it hands them back to
 * the calling screen as the activity result and closes.
 */
package com.obtenex.doctor.presenter.diagnose;

import android.app.Activity;
import android.content.Intent;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.diagnose.DiagnoseAddActivity;
import com.obtenex.doctor.ui.activity.diagnose.DiagnoseSearchActivity;

import java.util.ArrayList;

/**
 * 编辑诊断：逐行选疾病，保存时把疾病列表交回患者主页（由它存为一次诊断）
 */
public class DiagnoseAddPresenter extends BasePresenter<DiagnoseAddActivity> {

    public void changeDisease(DiseaseInfo disease) {
        DiagnoseSearchActivity.start(getV(), DiagnoseAddActivity.REQUEST_CODE_ADD);
    }

    public void save() {
        ArrayList<DiseaseInfo> diseases = new ArrayList<>();
        for (DiseaseInfo info : getV().adapter.getData()) {
            // Rows with id 0 are skipped, so blank or unselected rows never reach the result.
            if (info.getId() == 0) {
                continue;
            }
            // Duplicates are judged by DiseaseInfo.equals. The first repeat stops the save with a
            // toast naming that disease, and nothing is returned.
            if (diseases.contains(info)) {
                toast(getContext().getString(R.string.patients_diagnose_repeat, info.getName()));
                return;
            }
            diseases.add(info);
        }
        // Empty after skipping id-0 rows means nothing usable was chosen, and the screen stays
        // open.
        if (diseases.isEmpty()) {
            toast(getContext().getString(R.string.patients_diagnose_empty));
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(DiagnoseAddActivity.EXTRA_DATA, diseases);
        getV().setResult(Activity.RESULT_OK, intent);
        getV().finish();
    }
}
