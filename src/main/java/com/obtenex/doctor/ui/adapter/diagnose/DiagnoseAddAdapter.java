/*
 * Edits a numbered list of diagnoses: addItem appends a blank row, and tapping a row's disease
 * text hands its position and item to the listener. The caller then fills that row through
 * setDisease. Tapping delete removes the row from the adapter's data directly.
 */
package com.obtenex.doctor.ui.adapter.diagnose;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;

import java.util.List;

/**
 * 诊断编辑：每行一个疾病，点行去选疾病，点删除去掉该行
 */
public class DiagnoseAddAdapter extends BaseQuickAdapter<DiseaseInfo, BaseViewHolder> {
    private final OnDiseaseChangedListener listener;
    private final RecyclerView recyclerView;

    public DiagnoseAddAdapter(OnDiseaseChangedListener listener, RecyclerView recyclerView, List<DiseaseInfo> data) {
        super(R.layout.item_patients_diagnose_add, data);
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DiseaseInfo item) {
        // A DiseaseInfo with id 0 is the blank placeholder made by addItem, shown with an empty
        // name; the index shown is the 1-based position.
        boolean empty = item.getId() == 0;
        helper.setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_disease, empty ? "" : item.getName());
        helper.getView(R.id.tv_disease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time rather than bind time, so it is the row's current
                // place even after earlier rows were removed.
                listener.onDiseaseChanged(helper.getLayoutPosition(), item);
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(helper.getLayoutPosition());
            }
        });
    }

    /** 加一个待选疾病的空行 */
    public void addItem() {
        mData.add(new DiseaseInfo());
        notifyDataSetChanged();
        // Scrolls so the newly added blank row, which is always last, is on screen.
        recyclerView.scrollToPosition(mData.size() - 1);
    }

    public void setDisease(DiseaseInfo disease, int position) {
        // A null disease or an index outside the current rows is ignored instead of replacing
        // anything.
        if (disease == null || position < 0 || position >= mData.size()) {
            return;
        }
        mData.set(position, disease);
        notifyItemChanged(position);
    }

    public interface OnDiseaseChangedListener {
        void onDiseaseChanged(int position, DiseaseInfo disease);
    }
}
