package com.ibm.collaboration.realtime.webkit.server.people;

import com.ibm.collaboration.realtime.webkit.people.Person;
import com.ibm.collaboration.realtime.webkit.people.PersonCache;
import com.lotus.sametime.core.types.STUser;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A person id is the community id and the contact id joined by ':'; a plain contact id serves
 * as well.
 */
public class PersonUtil {
	private static final Logger logger = Logger.getLogger(PersonUtil.class.getName());

	public static String getContactId(String personId) {
		return personId.substring(personId.indexOf(':') + 1);
	}

	/**
	 * Makes the person for a user of the community and puts it in the cache.
	 */
	public static Person getPerson(PersonCache cache, STUser user, String communityId) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(PersonUtil.class.getName(), "getPerson(cache, user, communityId)", communityId);}

		// The user's id becomes the contact id; a cached person with the same key is replaced.
		Person person = new Person(user.getId().getId(), user.getName());
		cache.addPerson(communityId, person);
		return person;
	}
}
