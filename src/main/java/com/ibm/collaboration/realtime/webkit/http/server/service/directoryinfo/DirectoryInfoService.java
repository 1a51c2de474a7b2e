package com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo;

/**
 * Looks up a person's directory card.
 */
public interface DirectoryInfoService {

	/**
	 * Reports the card of the person, or the failure to find it, to the listener.
	 */
	public void getDirectoryInfo(String personId, DirectoryInfoListener listener);
}
