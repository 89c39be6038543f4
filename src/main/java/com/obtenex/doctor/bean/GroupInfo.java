/*
 * Holds a group id, its name and its member list, with getters and setters and no other logic.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat group with its members.
 */
public class GroupInfo implements Serializable {

	private int groupId;
	private String groupName;
	/**
	 * Starts empty. setMembers keeps the caller's list reference, so outside changes to that list
	 * show through getMembers.
	 */
	private List<GroupMemberInfo> members = new ArrayList<>();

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

	public List<GroupMemberInfo> getMembers() {
		return members;
	}

	public void setMembers(List<GroupMemberInfo> members) {
		this.members = members;
	}
}
