package com.lotus.sametime.core.types;

/**
 * Stand-in for the toolkit's user id.
 */
public class STId {

	private String id;

	public STId(String id, String resourceId) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
