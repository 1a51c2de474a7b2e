package com.ibm.collaboration.realtime.webkit.server.people;

import java.util.Map;

/**
 * A person's directory card: the person id and the attributes found for it.
 */
public class DirectoryInfoImpl {

	private String personId;
	private Map<String,String> attributes;

	public DirectoryInfoImpl(String personId, Map<String,String> attributes) {
		this.personId = personId;
		this.attributes = attributes;
	}

	public String getPersonId() {
		return personId;
	}

	/**
	 * Returned as passed in, not copied; changes through either reference show in both.
	 */
	public Map<String,String> getAttributes() {
		return attributes;
	}
}
