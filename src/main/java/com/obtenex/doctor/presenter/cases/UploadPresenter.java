/*
 * Edits one case item before upload. init turns the Intent's item into a JSON doc, fills defaults
 * for a new item, binds its stored files into the list inherited from FilesPresenter and shows its
 * check time. A click on an image already saved in the item goes to openPhoto; other clicks take
 * the inherited path. save checks for images and a time, lets uploadFiles send pending files, then
 * writes the file list and metadata into doc, saves it and hands the server's copy to finish with
 * OPE_SAVE. init must run before the rest, because they read doc.
 */
package com.obtenex.doctor.presenter.cases;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.util.TimePickerUtil;

import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传一项病例资料（ModelDataItem）：图片与检查时间，保存到服务器后把存下的资料交回上一页
 */
public abstract class UploadPresenter<V> extends FilesPresenter<V> {
    /**
     * Patient id from the Intent, written into doc as PATIENTID on save.
     */
    protected long pid;
    protected int aid;
    protected Object anum;
    protected JsonObject doc;
    /**
     * 0 means no time chosen; save stops while it is 0.
     */
    protected long checkTime;

    protected abstract String program();

    /** 该项目的 ModelDataItem 类 */
    protected abstract Type itemType();

    protected abstract RecyclerView recyclerView();

    protected abstract BaseQuickAdapter createAdapter(List<FileBean> files);

    protected abstract TextView checkTimeView();

    protected abstract TimePickerView.OnTimeSelectListener timeListener();

    protected abstract void finish(int opeType, Parcelable item);

    protected void init(Intent intent) {
        pid = intent.getLongExtra("pid", 0);
        aid = intent.getIntExtra("aid", 0);
        anum = intent.getExtras() == null ? null : intent.getExtras().get("anum");
        Parcelable item = intent.getParcelableExtra("data");
        doc = item == null ? new JsonObject() : Api.GSON.toJsonTree(item).getAsJsonObject();
        // An item without infoId is treated as new: infoId 0 makes savedIndex return -1 for every
        // file, and aType and aName get default values.
        if (!doc.has("infoId")) {
            doc.addProperty("infoId", 0);
            doc.addProperty("aType", 1);
            doc.addProperty("aName", "1A资料");
        }
        List<FileMeta> metas = doc.has("fileList") ? Api.GSON.<List<FileMeta>>fromJson(doc.get("fileList"),
                new TypeToken<List<FileMeta>>() {}.getType()) : null;
        // The adapter is built over the inherited files list, and bindFiles fills it with the
        // item's stored files.
        bindFiles(recyclerView(), createAdapter(files), FileMeta.toFileBeanList(metas));
        // A missing checkTime goes in as 0, which shows the pick-a-time prompt.
        setCheckTime(doc.has("checkTime") ? doc.get("checkTime").getAsLong() : 0);
    }

    /** 已存到服务器的图片在这项资料里的位置；添加格与刚选的图片为 -1 */
    protected int savedIndex(FileBean file) {
        // Only a file with a path, in an item already saved on the server, can match; the add cell
        // and every file of a new item get -1.
        if (file.getFILEPATH() == null || doc.get("infoId").getAsInt() == 0 || !doc.has("fileList")) {
            return -1;
        }
        // fileList is parsed again on each call, so matching follows doc's stored list rather than
        // what the adapter shows.
        List<FileMeta> metas = Api.GSON.fromJson(doc.get("fileList"), new TypeToken<List<FileMeta>>() {}.getType());
        List<FileBean> saved = FileMeta.toFileBeanList(metas);
        for (int i = 0; i < saved.size(); i++) {
            // Matches by path and returns the first hit: a path stored third in fileList gives 2,
            // which openPhoto then receives.
            if (file.getFILEPATH().equals(saved.get(i).getFILEPATH())) {
                return i;
            }
        }
        return -1;
    }

    /** 已存的图片打开大图，其余（添加格）照旧 */
    @Override
    public void onFileClick(FileBean file, int position) {
        int index = savedIndex(file);
        if (index >= 0) {
            openPhoto(index);
        } else {
            super.onFileClick(file, position);
        }
    }

    /** 打开这项资料里第 index 张已存图片的大图；不看大图的项目不覆写 */
    protected void openPhoto(int index) {
    }

    public void setCheckTime(long time) {
        checkTime = time;
        // A positive timestamp shows as a date; 0 shows the prompt text.
        checkTimeView().setText(time > 0 ? cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(time) : "请选择检查时间");
    }

    public void showTimePicker() {
        // The picker opens at the current checkTime.
        TimePickerUtil.showTimePicker(getContext(), checkTime, true, timeListener());
    }

    public void save() {
        // Images are checked before the time, so with both missing only the image message appears.
        if (realFiles().isEmpty()) {
            toast("请添加图片");
            return;
        }
        if (checkTime == 0) {
            toast("请选择检查时间");
            return;
        }
        uploadFiles(new Runnable() {
            @Override
            public void run() {
                // Built inside the callback, so the file list is read only after uploadFiles has
                // run.
                doc.add("fileList", Api.GSON.toJsonTree(FileMeta.toFileMetaList(realFiles())));
                doc.addProperty("checkTime", checkTime);
                doc.addProperty("userId", UserManager.getInstance().getUserId());
                doc.addProperty("PATIENTID", pid);
                // createTime is set only when it is absent or 0, so editing an existing item keeps
                // its first creation time.
                if (!doc.has("createTime") || doc.get("createTime").getAsLong() == 0) {
                    doc.addProperty("createTime", System.currentTimeMillis());
                }
                request(CaseApi.<Parcelable>saveModelData(program(), doc, aid, anum, itemType()), new Consumer<Parcelable>() {
                    @Override
                    public void accept(Parcelable saved) throws Exception {
                        toast("保存成功");
                        // The server's saved object, not doc, goes back to the previous page.
                        finish(OPE_SAVE, saved);
                    }
                });
            }
        });
    }
}
