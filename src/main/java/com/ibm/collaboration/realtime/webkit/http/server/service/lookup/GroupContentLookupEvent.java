package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

import java.util.EventObject;

/**
 * The outcome of a group content lookup: type 1 when it failed, type 2 with the group found.
 */
public class GroupContentLookupEvent extends EventObject {

	private int type;
	private String groupId;
	private GroupInfoImpl groupInfo;

	/**
	 * Failure form: groupName and reason are dropped, so getGroupInfo stays null.
	 */
	public GroupContentLookupEvent(Object source, int type, String groupId, String groupName, int reason) {
		super(source);
		this.type = type;
		this.groupId = groupId;
	}

	/**
	 * Needs a non-null groupInfo; the event's group id is taken from it.
	 */
	public GroupContentLookupEvent(Object source, int type, GroupInfoImpl groupInfo) {
		super(source);
		this.type = type;
		this.groupId = groupInfo.getId();
		this.groupInfo = groupInfo;
	}

	public int getType() {
		return type;
	}

	public String getGroupId() {
		return groupId;
	}

	/**
	 * Null for a failed lookup.
	 */
	public GroupInfoImpl getGroupInfo() {
		return groupInfo;
	}
}
