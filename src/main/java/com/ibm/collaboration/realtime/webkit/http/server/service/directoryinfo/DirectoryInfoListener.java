/*
 * Callback pair for one directory lookup: a found card goes to directoryInfoRetrieved, and a
 * failure goes to directoryInfoRetrieveFailed with the requested id and its error.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo;

import com.ibm.collaboration.realtime.webkit.commands.SametimeError;
import com.ibm.collaboration.realtime.webkit.server.people.DirectoryInfoImpl;

/**
 * Receives the outcome of a directory lookup.
 */
public interface DirectoryInfoListener {

	public void directoryInfoRetrieved(DirectoryInfoImpl directoryInfo);

	public void directoryInfoRetrieveFailed(String personId, SametimeError error);
}
