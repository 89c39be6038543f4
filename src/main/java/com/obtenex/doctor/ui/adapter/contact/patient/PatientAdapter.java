/*
 * Lists patients grouped by initial letter, drawing a letter header on the first row of each
 * group, and in multi-select mode lets each row toggle a check mark. The selection lives in the
 * selected list and is matched by patient id. Because convert reads each row's check state from
 * that list, the ticks survive rebinding and recycling. Hosts seed or restore the selection with
 * setSelected or updateSelected, read a copy with getSelected, and use getLetterPosition to jump
 * to a letter's group. Headers mark each change of letter, so the data is expected to be ordered
 * by letter.
 */
package com.obtenex.doctor.ui.adapter.contact.patient;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.SexTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者列表：按首字母分组显示字母头；多选时每行有勾选框，点击行即勾选/取消
 */
public class PatientAdapter extends BaseQuickAdapter<PatientDBInfo, BaseViewHolder> {
    /**
     * Multi-select flag; when it is false the check view is gone and rows get no click listener
     * from this adapter.
     */
    private final boolean mult;
    /**
     * Patients ticked so far, in the order they were ticked; membership is decided by id, not by
     * object identity.
     */
    private final List<PatientDBInfo> selected = new ArrayList<>();

    public PatientAdapter(Context context, List<PatientDBInfo> data, boolean mult) {
        super(R.layout.item_patients_patient, data);
        this.mContext = context;
        this.mult = mult;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PatientDBInfo item) {
        int position = helper.getLayoutPosition();
        String letter = item.getLetter();
        // A header shows at position 0 or wherever the previous item's letter differs: letters A,
        // A, B put headers on rows 0 and 2.
        boolean first = position <= 0 || !letter.equals(getItem(position - 1) == null ? null : getItem(position - 1).getLetter());
        StringBuilder info = new StringBuilder(SexTextUtils.getSexText(item.getSex()));
        // A zero birthday leaves out the age, so only the sex text is shown.
        if (item.getBirthday() != 0) {
            info.append("  ").append(item.getAge()).append("岁");
        }
        helper.setText(R.id.tv_letter, letter)
                .setGone(R.id.tv_letter, first)
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_info, info.toString())
                .setText(R.id.tv_disease, item.getDisease())
                .setGone(R.id.tv_disease, !TextUtils.isEmpty(item.getDisease()))
                .setGone(R.id.tv_check, mult);
        // The check state is set on every bind so that a recycled row reflects this patient and
        // not the row's previous occupant.
        helper.getView(R.id.tv_check).setSelected(isSelected(item));
        ImageView thumb = helper.getView(R.id.iv_thumb);
        // An empty avatar path uses the sex-specific placeholder directly; otherwise the same
        // placeholder is passed to the loader.
        if (TextUtils.isEmpty(item.getHeadPortrait())) {
            thumb.setImageResource(AvatarPlaceholderUtils.getDefaultAvatar(item.getSex()).loadingResId);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(thumb, AttachmentAdapter.imageUri(item.getHeadPortrait()), AvatarPlaceholderUtils.getDefaultAvatar(item.getSex()));
        }
        if (mult) {
            // The listener is replaced on each bind so that it always toggles the patient now in
            // this row; only this row's check view is updated, not the whole list.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(item);
                    helper.getView(R.id.tv_check).setSelected(isSelected(item));
                }
            });
        }
    }

    private boolean isSelected(PatientDBInfo item) {
        return indexOf(item) >= 0;
    }

    private int indexOf(PatientDBInfo item) {
        for (int i = 0; i < selected.size(); i++) {
            // Ids are compared, so a different object for the same patient, such as one from a
            // search result, still matches.
            if (selected.get(i).getId() == item.getId()) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(PatientDBInfo item) {
        int index = indexOf(item);
        // Ticking a patient who is already ticked removes them; otherwise the patient is appended.
        if (index >= 0) {
            selected.remove(index);
        } else {
            selected.add(item);
        }
    }

    public ArrayList<PatientDBInfo> getSelected() {
        return new ArrayList<>(selected);
    }

    public void setSelected(List<PatientDBInfo> patients) {
        // Replaces the whole selection with the given patients and rebinds every row so that all
        // check marks match it.
        selected.clear();
        selected.addAll(patients);
        notifyDataSetChanged();
    }

    /** 搜索结束时把搜索中的勾选带回主列表 */
    public void updateSelected(List<PatientDBInfo> patients) {
        setSelected(patients);
    }

    /** 该字母第一位患者的位置，没有时为 -1 */
    public int getLetterPosition(String letter) {
        // A linear scan that returns the first match, so with data sorted by letter it is the
        // first row of that group.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
