package com.ibm.collaboration.realtime.webkit.people;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The persons known to a session, kept by community id and contact id.
 */
public class PersonCache {

	private Map<String,Person> persons = new ConcurrentHashMap<String,Person>();

	/**
	 * Returns null when the person is not in the cache.
	 */
	public Person getPerson(String communityId, String contactId) {
		return persons.get(communityId + ":" + contactId);
	}

	public void addPerson(String communityId, Person person) {
		// A person with the same community and contact id replaces the earlier one.
		persons.put(communityId + ":" + person.getContactId(), person);
	}
}
