/*
 * Holds a group's id and its members in insertion order. Lookups fill it with addMember, and
 * listeners read it through getMembers.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

import com.ibm.collaboration.realtime.webkit.people.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * A group and its members, in the order they were added.
 */
public class GroupInfoImpl {

	private String id;
	private List<Person> members = new ArrayList<Person>();

	public GroupInfoImpl(String id, String name, String description, String type) {
		this.id = id;
	}

	public void addMember(Person person) {
		members.add(person);
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the live list, so changes a caller makes show in the group.
	 */
	public List<Person> getMembers() {
		return members;
	}
}
