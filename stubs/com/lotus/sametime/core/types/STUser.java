package com.lotus.sametime.core.types;

/**
 * Stand-in for the toolkit's user: its id and name.
 */
public class STUser {

	private STId id;
	private String name;

	public STUser(STId id, String name, String description) {
		this.id = id;
		this.name = name;
	}

	public STId getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
