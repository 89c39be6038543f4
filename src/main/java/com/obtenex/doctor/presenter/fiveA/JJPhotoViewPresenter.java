/*
 * Shows a nodule record's pictures full-screen, with delete. The record comes from the intent as
 * JSON, and each delete rewrites its file list. Leaving returns it with OPE_SAVE if it changed,
 * with OPE_DELETE once the last picture goes, or else -1 and no data.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.text.TextUtils;

import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.net.bean.fiveA.JJDataItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.cases.FilesPresenter;
import com.obtenex.doctor.ui.activity.fiveA.JJPhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 结节图片的大图：可删除当前图片，返回时把更新后的结节资料（JSON）交回；图片删光即交回删除
 */
public class JJPhotoViewPresenter extends BasePresenter<JJPhotoViewActivity> {
    private final ArrayList<FileBean> photos = new ArrayList<>();
    private JJDataItem item;
    private int currentIndex;
    private boolean changed;

    public void loadData() {
        String data = getV().getIntent().getStringExtra(JJPhotoViewActivity.EXTRA_DATA);
        item = TextUtils.isEmpty(data) ? new JJDataItem() : Api.GSON.fromJson(data, JJDataItem.class);
        List<FileBean> files = FileMeta.toFileBeanList(item.getFileList());
        if (files != null) {
            photos.addAll(files);
        }
        // Clamps to [0, size-1]. Index 5 with 3 photos gives 2; with no photos, min gives -1 and
        // max lifts it to 0.
        currentIndex = Math.max(0, Math.min(getV().getIntent().getIntExtra(JJPhotoViewActivity.EXTRA_INDEX, 0), photos.size() - 1));
    }

    public String getTitleText() {
        // One-based for display, so index 0 of 4 reads 1/4.
        return photos.isEmpty() ? "" : (currentIndex + 1) + "/" + photos.size();
    }

    public List<FileBean> getPhotos() {
        return photos;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        getV().setTitleText(getTitleText());
    }

    public void requestDelete() {
        getV().showDeleteDialog();
    }

    public void delete() {
        if (photos.isEmpty()) {
            return;
        }
        photos.remove(currentIndex);
        changed = true;
        item.setFileList(FileMeta.toFileMetaList(photos));
        if (photos.isEmpty()) {
            // Deleting the last picture finishes at once, so the pager is never left empty.
            item.setOpeType(FilesPresenter.OPE_DELETE);
            getV().finishWithResult(FilesPresenter.OPE_DELETE, Api.GSON.toJson(item));
            return;
        }
        // Removing the final page moves back one, so index 2 of 3 becomes 1 of the remaining 2.
        // Other positions keep their index and show the next picture.
        currentIndex = Math.min(currentIndex, photos.size() - 1);
        getV().adapter.notifyDataSetChanged();
        getV().setTitleText(getTitleText());
    }

    public void onBack() {
        if (changed) {
            item.setOpeType(FilesPresenter.OPE_SAVE);
            getV().finishWithResult(FilesPresenter.OPE_SAVE, Api.GSON.toJson(item));
        } else {
            getV().finishWithResult(-1, null);
        }
    }
}
