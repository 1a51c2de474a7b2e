package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

import com.ibm.collaboration.realtime.webkit.people.Person;

import java.util.List;

/**
 * Receives the persons that a list of person ids resolved to.
 */
public interface MultiPersonResolveListener {

	/**
	 * An empty persons array is allowed; the group lookup still reports a group.
	 */
	public void resolved(String name, List<String> personIds, Person[] persons);
}
