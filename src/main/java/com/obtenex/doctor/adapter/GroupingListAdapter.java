package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.FriendGroupInfo;

import java.util.List;

/**
 * The doctor's friend groups (分组), each with the number of patients in it.
 */
public class GroupingListAdapter extends OldTextAdapter<FriendGroupInfo> {

	public GroupingListAdapter(Context context, List<FriendGroupInfo> list) {
		super(context, list);
	}

	@Override
	protected String title(FriendGroupInfo item) {
		return item.getGroupName();
	}

	@Override
	protected String sub(FriendGroupInfo item) {
		return item.getFriendList() == null || item.getFriendList().isEmpty() ? null : item.getFriendList().size() + "人";
	}
}
