package com.lotus.sametime.lookup;

/**
 * Stand-in for the toolkit's lookup component, which STSession.loadComponents creates.
 */
public class LookupComp implements LookupService {
}
