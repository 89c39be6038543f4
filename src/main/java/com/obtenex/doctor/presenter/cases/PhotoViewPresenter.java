/*
 * Backs a full-screen pager over the images of one saved case item. init reads the item from the
 * Intent, turns it into a JSON tree and loads its fileList into photos; the pager adapter and the
 * title share photos with currentIndex. A delete tap asks the view to confirm deleting one image
 * while more than one remains, and otherwise to confirm deleting the whole item. deleteImage saves
 * the item without the image and updates the local list only on success; deleteData deletes the
 * item on the server. onBack reports through finish whether any save succeeded. init must run
 * first, since every other method reads doc or photos.
 */
package com.obtenex.doctor.presenter.cases;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.presenter.BasePresenter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看一项病例资料的大图：删除当前图片（存回服务器），只剩一张时删除整项资料；返回时把变化交回上一页
 */
public abstract class PhotoViewPresenter<V> extends BasePresenter<V> {
    /**
     * The pager adapter reads this same list through getPhotoList, so it is cleared and refilled
     * in place rather than replaced.
     */
    protected final ArrayList<FileBean> photos = new ArrayList<>();
    protected int currentIndex;
    protected int aid;
    protected Object anum;
    /**
     * JSON form of item; deleteImage writes fileList into it and sends it as the save body, and
     * deleteData reads infoId from it.
     */
    protected JsonObject doc;
    protected Parcelable item;
    /**
     * Set after any successful image save; onBack uses it to choose between OPE_SAVE and -1.
     */
    private boolean changed;

    protected abstract String program();

    protected abstract Type itemType();

    protected abstract PagerAdapter pagerAdapter();

    protected abstract void showDeleteImage();

    protected abstract void showDeleteData();

    protected abstract void setTitle(String title);

    protected abstract void finish(int opeType, Parcelable item);

    protected void init(Intent intent) {
        currentIndex = intent.getIntExtra("index", 0);
        aid = intent.getIntExtra("aid", 0);
        // anum is read as an untyped extra, so whatever the caller put there goes to saveModelData
        // as is.
        anum = intent.getExtras() == null ? null : intent.getExtras().get("anum");
        item = intent.getParcelableExtra("data");
        doc = item == null ? new JsonObject() : Api.GSON.toJsonTree(item).getAsJsonObject();
        List<FileMeta> metas = doc.has("fileList") ? Api.GSON.<List<FileMeta>>fromJson(doc.get("fileList"),
                new TypeToken<List<FileMeta>>() {}.getType()) : null;
        photos.clear();
        if (metas != null) {
            photos.addAll(FileMeta.toFileBeanList(metas));
        }
        // Clamps the requested index into the list: index 5 with 3 photos becomes 2, and with no
        // photos min gives -1, which max raises to 0.
        currentIndex = Math.max(0, Math.min(currentIndex, photos.size() - 1));
    }

    public String getTitle() {
        // One-based position, e.g. index 0 of 3 photos gives 1/3; an empty list gives an empty
        // title.
        return photos.isEmpty() ? "" : (currentIndex + 1) + "/" + photos.size();
    }

    public List<FileBean> getPhotoList() {
        return photos;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        // Called as the pager moves; the index is stored without a range check and the new title
        // is pushed to the view.
        currentIndex = index;
        setTitle(getTitle());
    }

    public void onDeleteClick() {
        // Deleting the only image would leave the item empty, so in that case the whole item is
        // offered for deletion instead.
        if (photos.size() > 1) {
            showDeleteImage();
        } else {
            showDeleteData();
        }
    }

    public void deleteImage() {
        if (photos.isEmpty()) {
            return;
        }
        // Works on a copy so that photos and the pager stay as they are if the save fails; the
        // copy replaces photos only in the success callback.
        final List<FileBean> left = new ArrayList<>(photos);
        left.remove(currentIndex);
        // The shortened list is written into doc before the request, because doc is the body
        // saveModelData sends.
        doc.add("fileList", Api.GSON.toJsonTree(FileMeta.toFileMetaList(left)));
        request(CaseApi.<Parcelable>saveModelData(program(), doc, aid, anum, itemType()), new Consumer<Parcelable>() {
            @Override
            public void accept(Parcelable saved) throws Exception {
                item = saved;
                changed = true;
                photos.clear();
                photos.addAll(left);
                // Keeps the index in range after removal: deleting index 2 of 3 leaves 2 photos
                // and moves to index 1, while deleting index 0 stays at 0.
                currentIndex = Math.min(currentIndex, photos.size() - 1);
                pagerAdapter().notifyDataSetChanged();
                setTitle(getTitle());
            }
        });
    }

    public void deleteData() {
        // Deletes by the item's infoId taken from doc; on success the previous page receives
        // OPE_DELETE and the last item held.
        request(CaseApi.deleteModelData(program(), doc.get("infoId").getAsInt()), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                toast("已删除");
                finish(FilesPresenter.OPE_DELETE, item);
            }
        });
    }

    public void onBack() {
        // -1 when nothing was saved, so the caller can tell an unchanged return from a save.
        finish(changed ? FilesPresenter.OPE_SAVE : -1, item);
    }
}
