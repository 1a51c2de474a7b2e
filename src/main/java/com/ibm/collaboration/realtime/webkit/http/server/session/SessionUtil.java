package com.ibm.collaboration.realtime.webkit.http.server.session;

import com.ibm.collaboration.realtime.webkit.http.session.SametimeSession;
import com.lotus.sametime.core.comparch.STSession;

/**
 * Helpers for reaching the toolkit objects behind a session.
 */
public class SessionUtil {

	/**
	 * Gives the toolkit session passed at construction; a null session throws.
	 */
	public static STSession getSTSession(SametimeSession session) {
		return session.getSTSession();
	}
}
