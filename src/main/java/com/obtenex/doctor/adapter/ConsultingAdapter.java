/*
 * Backs an expandable list in which each FriendGroupInfo is a group row showing its name. Each
 * FriendInfo in a group's friend list is a child row with a portrait, a name and a sex icon. Child
 * rows carry two actions: one opens a chat with that friend, the other opens ChooseFollowActivity
 * for them. Both click handlers look up the friend in GroupList by the captured group and child
 * positions at the moment of the click, so they read the list as it is then.
 */
package com.obtenex.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.ChooseFollowActivity;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.chat.ChatActivity;
import com.obtenex.doctor.view.CircleImageView;

import java.util.List;

public class ConsultingAdapter extends BaseExpandableListAdapter {
	private List<FriendGroupInfo> GroupList;
	private List<FriendInfo> friendList;
	private Context context;
	/**
	 * These view fields are overwritten on every getChildView or getGroupView call, so they always
	 * point at the views of the row bound most recently.
	 */
	private TextView faqi_follow;
	private TextView rwlan;
	private CircleImageView head_portrait;
	private TextView care;
	private TextView h_name;
	private ImageView sex;
	private PatientInfo list;
	/**
	 * Set by the follow-up click just before it is put into the Intent.
	 */
	private long userId;

	public ConsultingAdapter(Context context, List<FriendGroupInfo> GroupList, List<FriendInfo> xlist) {
		super();
		this.context = context;
		this.GroupList = GroupList;
		this.friendList = xlist;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children come from each group's own friend list.
		return GroupList.get(groupPosition).getFriendList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are, but the child views are looked up again on every
		// call because no holder is stored.
		View view = convertView;
		if (view == null) {
			view = View.inflate(context, R.layout.itme_consulting, null);
		}
		head_portrait = (CircleImageView) view.findViewById(R.id.head_portrait);
		h_name = (TextView) view.findViewById(R.id.h_name);
		care = (TextView) view.findViewById(R.id.care);
		sex = (ImageView) view.findViewById(R.id.sex_icon);
		faqi_follow = (TextView) view.findViewById(R.id.faqi_follow);

		// Binding happens only when the group has friends; on an empty list the get(childPosition)
		// below would throw IndexOutOfBoundsException.
		if (GroupList.get(groupPosition).getFriendList().size() != 0) {
			FriendInfo info = GroupList.get(groupPosition).getFriendList().get(childPosition);
			YLApplication.imageLoader.displayImage(info.getHeadportRait(), head_portrait, YLApplication.options);// 配置选项
			h_name.setText(info.getUserName());
			if (info.getSex() == 1) {
				sex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_man));
			} else {
				sex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_woman));
			}
		}

		care.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent inten = new Intent(context, ChatActivity.class);
				Bundle bundle = new Bundle();
				// The chat screen receives userType 0 plus the friend's id as an int and name as a
				// string in a Bundle.
				bundle.putInt("userType", 0);
				bundle.putInt("userId", GroupList.get(groupPosition).getFriendList().get(childPosition).getUserId());
				bundle.putString("userName", GroupList.get(groupPosition).getFriendList().get(childPosition).getUserName());
				inten.putExtras(bundle);
				context.startActivity(inten);
			}
		});

		faqi_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userId = GroupList.get(groupPosition).getFriendList().get(childPosition).getUserId();
				System.out.println("userId" + userId);
				Intent intent = new Intent(context, ChooseFollowActivity.class);
				// userId is a long field, so this extra is stored as a long, while the chat action
				// above puts the id as an int; each receiver must read the matching type.
				intent.putExtra("userId", userId);
				context.startActivity(intent);
			}
		});

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return GroupList.get(groupPosition).getFriendList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return GroupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Requires a non-null GroupList; there is no null check here, unlike the getCount of the
		// list adapters.
		return GroupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = View.inflate(context, R.layout.itme_father, null);
		}
		rwlan = (TextView) view.findViewById(R.id.rwlan);
		rwlan.setText(GroupList.get(groupPosition).getGroupName());
		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they do not stay stable when the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
