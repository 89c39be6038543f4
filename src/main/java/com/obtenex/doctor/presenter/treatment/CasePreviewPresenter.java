/*
 * Drives the full-screen image pager. loadData reads the file list, start index, patient id and
 * delete mode from the launching Intent, and the activity reads them back through the getters.
 * delete removes the shown file, either at once or after the server call, and records its FILEID.
 * onBack hands the ids and the remaining list back through finishWithResult.
 */
package com.obtenex.doctor.presenter.treatment;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.treatment.CasePreviewActivity;

import java.util.ArrayList;

/**
 * 大图浏览与删除。del_now 为 1 时（患者影像资料）删除立即在服务器生效，否则只记下删掉的图交回调用方
 */
public class CasePreviewPresenter extends BasePresenter<CasePreviewActivity> {
    private ArrayList<FileBean> files;
    /**
     * FILEIDs of every removed file, in removal order; a non-empty list makes onBack report a
     * change.
     */
    private final ArrayList<Integer> delIds = new ArrayList<>();
    private int index;
    private long pid;
    private boolean delNow;

    public void loadData() {
        Intent intent = getV().getIntent();
        files = intent.getParcelableArrayListExtra(CasePreviewActivity.KEY_DATA);
        if (files == null) {
            files = new ArrayList<>();
        }
        // Clamped into the list: with 3 files an index of 5 becomes 2; with no files min gives -1
        // and max lifts it to 0.
        index = Math.max(0, Math.min(intent.getIntExtra(CasePreviewActivity.KEY_INDEX, 0), files.size() - 1));
        pid = intent.getLongExtra(CasePreviewActivity.KEY_PID, 0);
        delNow = intent.getIntExtra(CasePreviewActivity.KEY_DEL_NOW, 0) == 1;
    }

    public String getTitle() {
        // Index 0 of 3 files reads "1/3".
        return files.isEmpty() ? "" : (index + 1) + "/" + files.size();
    }

    public ArrayList<FileBean> getFiles() {
        return files;
    }

    public int getIndex() {
        return index;
    }

    public void onPageChanged(int position) {
        index = position;
        getV().setTitleText(getTitle());
    }

    public void delete() {
        if (files.isEmpty()) {
            return;
        }
        // The file is captured here, so a removal after the server replies takes this file even if
        // the page changed meanwhile.
        final FileBean file = files.get(index);
        if (!delNow) {
            removeCurrent(file);
            return;
        }
        request(PatientApi.deletePatientFile(pid, file.getFILEID()), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                removeCurrent(file);
            }
        });
    }

    private void removeCurrent(FileBean file) {
        delIds.add(file.getFILEID());
        files.remove(file);
        if (files.isEmpty()) {
            onBack();
            return;
        }
        // Keeps the index valid after the last page is removed: index 2 with 2 files left becomes
        // 1.
        index = Math.min(index, files.size() - 1);
        getV().adapter.notifyDataSetChanged();
        getV().setTitleText(getTitle());
    }

    public void onBack() {
        getV().finishWithResult(!delIds.isEmpty(), delIds, files);
    }
}
