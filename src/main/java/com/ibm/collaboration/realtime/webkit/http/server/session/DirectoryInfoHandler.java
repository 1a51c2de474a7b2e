package com.ibm.collaboration.realtime.webkit.http.server.session;

/**
 * Handles directory info requests of a session; the directory service logs under its name.
 */
public class DirectoryInfoHandler {
}
