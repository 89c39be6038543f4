/*
 * Edits the pictures of one nodule record passed in as JSON. loadData parses the record, or starts
 * an empty one, and binds its existing pictures. save requires at least one picture, uploads them,
 * and returns the updated record as JSON with OPE_SAVE.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.text.TextUtils;

import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.net.bean.fiveA.JJDataItem;
import com.obtenex.doctor.presenter.cases.FilesPresenter;
import com.obtenex.doctor.ui.activity.fiveA.JJDataUploadActivity;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

/**
 * 结节图片的上传：传来的结节资料（JSON）带着已有图片，保存时把新图片传到服务器，再把更新后的资料（JSON）交回
 */
public class JJDataUploadPresenter extends FilesPresenter<JJDataUploadActivity> {
    private JJDataItem item;

    public void loadData() {
        String data = getV().getIntent().getStringExtra(JJDataUploadActivity.EXTRA_DATA);
        // A missing or empty extra gives a fresh JJDataItem instead of a parse.
        item = TextUtils.isEmpty(data) ? new JJDataItem() : Api.GSON.fromJson(data, JJDataItem.class);
        // The adapter is created over the inherited files list before bindFiles is given the
        // record's pictures.
        getV().adapter = new AttachmentAdapter(files);
        bindFiles(getV().recyclerView, getV().adapter, FileMeta.toFileBeanList(item.getFileList()));
    }

    public void handleFileClick(FileBean file, int position) {
        onFileClick(file, position);
    }

    public void handleClick(int position) {
        removeFile(position);
    }

    public void addPhotos(java.util.List photos) {
        addImages(photos);
    }

    public void save() {
        if (realFiles().isEmpty()) {
            toast("请添加图片");
            return;
        }
        uploadFiles(new Runnable() {
            @Override
            public void run() {
                // Set inside the upload callback, so the record's file list is built from
                // realFiles as it stands when the callback runs.
                item.setFileList(FileMeta.toFileMetaList(realFiles()));
                item.setOpeType(OPE_SAVE);
                getV().finishWithResult(OPE_SAVE, Api.GSON.toJson(item));
            }
        });
    }

    @Override
    protected void requestPick() {
        getV().requestPermissions();
    }
}
