package com.ibm.collaboration.realtime.webkit.http.session;

import com.ibm.collaboration.realtime.webkit.people.PersonCache;
import com.lotus.sametime.core.comparch.STSession;

/**
 * A user's session: the toolkit session it runs on and the persons it has met.
 */
public class SametimeSession {

	private STSession stSession;
	/**
	 * Each session starts with its own empty cache, which lookups fill as they go.
	 */
	private PersonCache personCache = new PersonCache();

	public SametimeSession(STSession stSession) {
		this.stSession = stSession;
	}

	public STSession getSTSession() {
		return stSession;
	}

	public PersonCache getPersonCache() {
		return personCache;
	}
}
