/*
 * Lists the data items of one case step. The step's data types are fetched first, then the case's
 * uploaded data. Each type is replaced by the uploaded item of the same AType, if there is one.
 * Step, case and patient ids are read from the launching intent on each call. Taps open the upload
 * or photo screens, and their results come back through updateItem, which edits the adapter rows
 * and posts a CaseUpdateEvent.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.content.Intent;

import com.obtenex.doctor.common.event.CaseUpdateEvent;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.cases.FilesPresenter;
import com.obtenex.doctor.ui.activity.fiveA.CasePhotoViewActivity;
import com.obtenex.doctor.ui.activity.fiveA.DataUploadActivity;
import com.obtenex.doctor.ui.activity.fiveA.ModelDataSetActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例某一步（anum）的各项资料：资料类型来自服务器，已上传的资料按类型填入
 */
public class ModelDataSetPresenter extends BasePresenter<ModelDataSetActivity> {
    /**
     * Holds the merged rows from the last load. The adapter gets a copy, and updateItem edits only
     * the adapter's data, not this list.
     */
    private final List<ModelDataItem> items = new ArrayList<>();

    private Intent intent() {
        return getV().getIntent();
    }

    private long pid() {
        return intent().getLongExtra(ModelDataSetActivity.EXTRA_PID, 0);
    }

    private int aid() {
        return intent().getIntExtra(ModelDataSetActivity.EXTRA_AID, 0);
    }

    private int anum() {
        // Defaults to step 2 when absent; pid and aid default to 0.
        return intent().getIntExtra(ModelDataSetActivity.EXTRA_ANUM, 2);
    }

    public void reset() {
        items.clear();
    }

    public void loadData() {
        request(CaseApi.<ModelDataItem>getModelTypes(anum(), ModelDataItem.class), new Consumer<List<ModelDataItem>>() {
            @Override
            public void accept(final List<ModelDataItem> types) throws Exception {
                // Data is requested only after the types arrive, since the merge walks the types
                // list.
                request(CaseApi.<ModelDataItem>getModelData(CaseApi.FIVEA, aid(), anum(), ModelDataItem.class),
                        new Consumer<List<ModelDataItem>>() {
                            @Override
                            public void accept(List<ModelDataItem> data) throws Exception {
                                items.clear();
                                for (ModelDataItem type : types) {
                                    ModelDataItem found = type;
                                    // There is no break, so if several items share a type, the
                                    // last one wins. Types A and B with data for B only give rows
                                    // [placeholder A, uploaded B].
                                    for (ModelDataItem item : data) {
                                        if (item.getAType() == type.getAType()) {
                                            found = item;
                                        }
                                    }
                                    items.add(found);
                                }
                                getV().getAdapter().setNewData(new ArrayList<>(items));
                            }
                        });
            }
        });
    }

    /** 点“上传/修改”：编辑该项资料 */
    public void handleClick(int position) {
        ModelDataItem item = (ModelDataItem) getV().getAdapter().getData().get(position);
        DataUploadActivity.start(getV(), pid(), aid(), anum(), item);
    }

    /** 点某张图：查看该项资料的大图 */
    public void handleItemClick(List<FileBean> files, int position) {
        // Only a file list and a position arrive, so the owning row is found by matching the
        // picture path at that position in each row's files. The first match opens the viewer; no
        // match does nothing.
        String path = files.get(position).getFILEPATH();
        for (Object o : getV().getAdapter().getData()) {
            ModelDataItem item = (ModelDataItem) o;
            List<FileBean> own = FileMeta.toFileBeanList(item.getFileList());
            if (own != null && position < own.size() && path != null && path.equals(own.get(position).getFILEPATH())) {
                CasePhotoViewActivity.start(getV(), position, item.getUserId(), pid(), aid(), anum(), item);
                return;
            }
        }
    }

    /** 上传或查看页交回的资料：保存的替换同类型一项，删除的换回空的类型 */
    public void updateItem(int opeType, ModelDataItem item) {
        List adapterItems = getV().getAdapter().getData();
        // Every row with the same AType is updated, not just the first.
        for (int i = 0; i < adapterItems.size(); i++) {
            ModelDataItem old = (ModelDataItem) adapterItems.get(i);
            if (old.getAType() != item.getAType()) {
                continue;
            }
            if (opeType == FilesPresenter.OPE_DELETE) {
                // A deleted item becomes a blank placeholder that keeps only the type and name, as
                // if nothing had been uploaded.
                ModelDataItem empty = new ModelDataItem();
                empty.setAType(old.getAType());
                empty.setAName(old.getAName());
                adapterItems.set(i, empty);
            } else {
                adapterItems.set(i, item);
            }
            getV().getAdapter().notifyItemChanged(i);
        }
        // Posted even if no row matched.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseUpdateEvent());
    }

    public void onBack() {
        getV().finish();
    }
}
