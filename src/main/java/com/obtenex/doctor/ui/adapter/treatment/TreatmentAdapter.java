/*
 * Lists treatment records, each row showing a date, the author, optional text and an optional
 * nested four-column grid of attachments. For each row, convert fills the text, then builds a
 * fresh attachment adapter for the nested grid. It hands the caller's listener to that adapter, so
 * a tap reaches the listener with the attachment adapter and that attachment's position.
 */
package com.obtenex.doctor.ui.adapter.treatment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileMeta;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.ui.adapter.attachment.AttachmentListAdapter;

import java.util.List;

/**
 * 治疗记录：检查时间、记录人、内容与图片；点图片交给 fileClickListener
 */
public class TreatmentAdapter extends BaseQuickAdapter<CaseItem, BaseViewHolder> {
    private final BaseQuickAdapter.OnItemClickListener fileClickListener;

    public TreatmentAdapter(Context context, List<CaseItem> data, BaseQuickAdapter.OnItemClickListener fileClickListener) {
        super(R.layout.item_patients_treatment, data);
        // mContext is set here because convert needs it to build the nested grid's layout manager.
        this.mContext = context;
        this.fileClickListener = fileClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseItem item) {
        // Shows the check time and falls back to the creation time when the check time is 0.
        // setGone with a true argument makes the content visible, so an empty or null content
        // hides it.
        helper.setText(R.id.tv_time, cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(item.getCheckTime() != 0 ? item.getCheckTime() : item.getCreateTime()))
                .setText(R.id.tv_name, item.getAddName())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
        RecyclerView files = helper.getView(R.id.recycleView);
        boolean hasFiles = item.getFileList() != null && !item.getFileList().isEmpty();
        files.setVisibility(hasFiles ? android.view.View.VISIBLE : android.view.View.GONE);
        if (hasFiles) {
            // Row views are recycled, so the grid layout manager is created only once per view and
            // kept on later binds; nested scrolling is turned off so the inner grid does not
            // scroll separately from the outer list.
            if (files.getLayoutManager() == null) {
                files.setLayoutManager(new GridLayoutManager(mContext, 4));
                files.setNestedScrollingEnabled(false);
            }
            // A new adapter is built on every bind and replaces the old one, so no attachments
            // from a recycled row linger; false is passed as the second argument.
            AttachmentListAdapter adapter = new AttachmentListAdapter(FileMeta.toFileBeanList(item.getFileList()), false);
            adapter.setOnItemClickListener(fileClickListener);
            files.setAdapter(adapter);
        }
    }
}
