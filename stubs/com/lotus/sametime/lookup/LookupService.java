package com.lotus.sametime.lookup;

/**
 * Stand-in for the toolkit's lookup service; nothing of it is called.
 */
public interface LookupService {
}
