/*
 * Edits one treatment record. loadData reads the record from the intent, or starts a blank one,
 * keeps working copies of its check time and files, and records the original content, time and
 * file count. Each picked image is uploaded and appended on success, and a preview result replaces
 * the whole file list. On back or delete the record goes to finishWithResult with an operation
 * code, where -1 means there is nothing to save.
 */
package com.obtenex.doctor.presenter.treatment;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.contact.patient.PatientHomePresenter;
import com.obtenex.doctor.ui.activity.treatment.CaseAddActivity;
import com.obtenex.doctor.ui.activity.treatment.CasePreviewActivity;
import com.obtenex.doctor.ui.adapter.treatment.AttachmentListAdapter;
import com.obtenex.doctor.util.PickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑一条治疗记录：内容、检查时间与图片（选图后即上传）。返回时把改动交回患者主页保存，删除同样交回
 */
public class CaseAddPresenter extends BasePresenter<CaseAddActivity> {
    private CaseItem item;
    private long time;
    private final ArrayList<FileBean> files = new ArrayList<>();
    private String originContent;
    private long originTime;
    private int originFiles;
    /**
     * Set by any upload or preview result, because those can change the files without changing
     * their count.
     */
    private boolean filesChanged;

    public void loadData() {
        CaseAddActivity v = getV();
        item = v.getIntent().getParcelableExtra(CaseAddActivity.KEY_DATA);
        if (item == null) {
            item = new CaseItem();
        }
        // A check time of zero means none was set, so it defaults to now. originTime copies the
        // result, so an untouched default is not mistaken for an edit.
        time = item.getCheckTime() != 0 ? item.getCheckTime() : System.currentTimeMillis();
        List<FileBean> list = FileMeta.toFileBeanList(item.getFileList());
        if (list != null) {
            files.addAll(list);
        }
        // Null content is compared as an empty string, which matches the trimmed text that onBack
        // reads back.
        originContent = item.getContent() == null ? "" : item.getContent();
        originTime = time;
        originFiles = files.size();
        v.etDesc.setText(originContent);
        v.tvTime.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(time));
        v.recyclerView.setLayoutManager(new GridLayoutManager(v, 4));
        v.imageAdapter = new AttachmentListAdapter(files);
        v.imageAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) v);
        v.recyclerView.setAdapter(v.imageAdapter);
    }

    public void showTimePicker() {
        PickerUtils.showDatePicker(getV(), time, getV().dateListener);
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** 点“添加”格选图，点图片看大图（可删） */
    public void onItemClick(int position) {
        if (getV().imageAdapter.isAddItem(position)) {
            getV().requestCameraPermission();
        } else {
            // Passes a new list rather than files itself. The preview's changes come back only
            // through onPreviewResult.
            CasePreviewActivity.start(getV(), position, 0, 1, 0, new ArrayList<>(files));
        }
    }

    public void addImages(List<String> paths) {
        for (String path : paths) {
            getV().showProgress();
            // Sends one request per path. Each success appends in arrival order, and each failure
            // only toasts while the other uploads keep running.
            request(PatientApi.upload(new File(path)), new Consumer<String>() {
                @Override
                public void accept(String url) throws Exception {
                    getV().hideProgress();
                    FileBean file = new FileBean();
                    file.setFILEPATH(url);
                    file.setFILETYPE(1);
                    file.setFILEDESC("");
                    files.add(file);
                    filesChanged = true;
                    getV().imageAdapter.setFiles(files);
                }
            }, new Consumer<cn.droidlover.xdroidmvp.net.NetError>() {
                @Override
                public void accept(cn.droidlover.xdroidmvp.net.NetError error) throws Exception {
                    getV().hideProgress();
                    toast(error.getMessage());
                }
            });
        }
    }

    public void onPreviewResult(ArrayList<Integer> delIds, ArrayList<FileBean> result) {
        files.clear();
        files.addAll(result);
        filesChanged = true;
        getV().imageAdapter.setFiles(files);
    }

    public void delete() {
        // Only a record with a positive id gets the delete code. A new record returns -1 because
        // there is nothing stored to remove.
        getV().finishWithResult(item.getTreatId() > 0 ? PatientHomePresenter.OPE_DELETE : -1, item);
    }

    /** 新记录什么都没填、旧记录没有改动时直接返回，否则把记录交回保存 */
    public void onBack() {
        String content = getV().etDesc.getText().toString().trim();
        boolean isNew = item.getTreatId() <= 0;
        // Any difference counts as a change: edited text, a new date, an upload or preview result,
        // or a different file count.
        boolean changed = !content.equals(originContent) || time != originTime || filesChanged || files.size() != originFiles;
        // Drops a new record with no text and no files, and an old record with no change. For
        // example, an existing record whose text was only padded with spaces counts as unchanged,
        // because the content is trimmed.
        if ((isNew && TextUtils.isEmpty(content) && files.isEmpty()) || (!isNew && !changed)) {
            getV().finishWithResult(-1, null);
            return;
        }
        item.setContent(content);
        item.setCheckTime(time);
        item.setFileList(FileMeta.toFileMetaList(files));
        getV().finishWithResult(isNew ? PatientHomePresenter.OPE_ADD : PatientHomePresenter.OPE_EDIT, item);
    }
}
