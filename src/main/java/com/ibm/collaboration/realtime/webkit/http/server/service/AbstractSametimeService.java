package com.ibm.collaboration.realtime.webkit.http.server.service;

/**
 * Common superclass of the services offered by the web server.
 */
public abstract class AbstractSametimeService {
}
