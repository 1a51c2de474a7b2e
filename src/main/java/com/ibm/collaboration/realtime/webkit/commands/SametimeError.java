package com.ibm.collaboration.realtime.webkit.commands;

/**
 * An error reported to a listener in place of the result it asked for.
 */
public class SametimeError extends Exception {

	/**
	 * Carries only a message; listeners receive the failing id as a separate argument.
	 */
	public SametimeError(String message) {
		super(message);
	}
}
