/*
 * Lists the items of one 5A step. Each row shows its name prefixed with the step number, an upload
 * or edit button, and a four-column grid of the item's files. The grid gets a fresh layout manager
 * and adapter on every bind, and all grids share one click listener passed in by the caller.
 */
package com.obtenex.doctor.ui.adapter.fiveA;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.net.bean.fiveA.ModelDataItem;
import com.obtenex.doctor.ui.adapter.common.AttachmentListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 5A 某一步（num）的各项资料：名称、检查时间、已传的图片；“上传”按钮为子项点击，点图片交给 fileClickListener
 */
public class ModelDataSetAdapter extends BaseQuickAdapter<ModelDataItem, BaseViewHolder> {
    private final Context context;
    private final int num;
    private final BaseQuickAdapter.OnItemClickListener fileClickListener;

    public ModelDataSetAdapter(Context context, List<ModelDataItem> data, int num, BaseQuickAdapter.OnItemClickListener fileClickListener) {
        super(R.layout.item_model_data, data);
        this.context = context;
        this.num = num;
        this.fileClickListener = fileClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelDataItem item) {
        List<FileBean> files = FileMeta.toFileBeanList(item.getFileList());
        // A null or empty file list counts as not uploaded, which switches both the time text and
        // the button label.
        boolean uploaded = files != null && !files.isEmpty();
        // For example, num 3 gives the prefix 3A ·.
        helper.setText(R.id.tv_name, num + "A · " + item.getAName())
                .setText(R.id.tv_time, uploaded ? "检查时间：" + cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(item.getCheckTime()) : "未上传")
                .setText(R.id.tv_upload, uploaded ? "修改" : "上传")
                .addOnClickListener(R.id.tv_upload);
        RecyclerView recyclerView = helper.getView(R.id.rv_files);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The grid works on its own copy of the files.
        AttachmentListAdapter adapter = new AttachmentListAdapter(uploaded ? new ArrayList<>(files) : new ArrayList<FileBean>(), false);
        // Clicks report the position within this row's file grid, not the row's position.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) fileClickListener);
        recyclerView.setAdapter(adapter);
    }
}
