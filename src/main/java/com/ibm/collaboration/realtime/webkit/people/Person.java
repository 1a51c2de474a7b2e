package com.ibm.collaboration.realtime.webkit.people;

/**
 * A person of a community, known by contact id (the email) and name.
 */
public class Person {

	/**
	 * The community is not kept here; PersonCache keys combine it with contactId.
	 */
	private String contactId;
	private String name;

	public Person(String contactId, String name) {
		this.contactId = contactId;
		this.name = name;
	}

	public String getContactId() {
		return contactId;
	}

	public String getName() {
		return name;
	}
}
