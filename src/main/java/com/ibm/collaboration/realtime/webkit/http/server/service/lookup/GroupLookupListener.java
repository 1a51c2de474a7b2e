package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

/**
 * Receives the outcome of a group content lookup.
 */
public interface GroupLookupListener {

	/**
	 * Hears failures too; getGroupInfo is null for those.
	 */
	public void handleGroupContentLookupEvent(GroupContentLookupEvent event);
}
