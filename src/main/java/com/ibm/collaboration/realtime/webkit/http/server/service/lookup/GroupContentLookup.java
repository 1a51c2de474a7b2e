package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

/**
 * Looks up the members of a group and reports them to its listeners.
 */
public interface GroupContentLookup {

	public void addGroupLookupListener(GroupLookupListener listener);

	public void removeGroupLookupListener(GroupLookupListener listener);

	/**
	 * Results reach the listeners, not a return value; see GroupContentLookupEvent.
	 */
	public void queryGroupContent(String groupId);
}
