/*
 * Lists global search results grouped by type, showing the group name above the first row of each
 * group, along with the name, the info text and a sex-based placeholder avatar.
 */
package com.obtenex.doctor.ui.adapter.contact.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;

import java.util.List;

/**
 * 全局搜索结果：按患者、医生、专家分组，每组第一条上方显示组名
 */
public class SearchAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {

    public SearchAdapter(List<SearchItem> data) {
        super(R.layout.item_patients_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItem item) {
        int position = helper.getLayoutPosition();
        // A header appears on row 0 and wherever the type changes from the row before: types 0, 0,
        // 1 put headers on rows 0 and 2.
        boolean first = position <= 0 || getItem(position - 1) == null || getItem(position - 1).getType() != item.getType();
        String[] groups = mContext.getResources().getStringArray(R.array.patients_search_groups);
        // The item type is used as a 0-based index into the patients_search_groups array.
        helper.setText(R.id.tv_header, groups[item.getType()])
                .setGone(R.id.tv_header, first)
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_info, item.getInfo())
                .setImageResource(R.id.iv_thumb, AvatarPlaceholderUtils.getDefaultAvatar(item.getSex()).loadingResId);
    }
}
