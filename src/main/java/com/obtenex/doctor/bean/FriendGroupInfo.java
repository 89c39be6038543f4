/*
 * Pairs a group's id, name and type with the list of its contacts through getters and setters that
 * only store and return values.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of the doctor's contacts with its members.
 */
public class FriendGroupInfo implements Serializable {

	private int groupId;
	private String groupName;
	private int grouptype;
	/**
	 * Starts empty and never null until a setter passes null. Each FriendInfo here carries its own
	 * groupId, which nothing keeps equal to this object's groupId.
	 */
	private List<FriendInfo> friendList = new ArrayList<>();

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getGrouptype() {
		return grouptype;
	}

	public void setGrouptype(int grouptype) {
		this.grouptype = grouptype;
	}

	public List<FriendInfo> getFriendList() {
		return friendList;
	}

	public void setFriendList(List<FriendInfo> friendList) {
		this.friendList = friendList;
	}
}
