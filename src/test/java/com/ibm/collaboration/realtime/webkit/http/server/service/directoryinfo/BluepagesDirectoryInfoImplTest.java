/*
 * Checks the directory card lookup against the directory data file. Each test calls lookup, whose
 * listener stores the outcome in fields, and asserts on those fields at once, so each test relies
 * on the listener running before getDirectoryInfo returns.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.collaboration.realtime.webkit.commands.SametimeError;
import com.ibm.collaboration.realtime.webkit.server.people.DirectoryInfoImpl;

import java.util.Map;

import org.junit.Test;

public class BluepagesDirectoryInfoImplTest {

	/**
	 * Holds the found person id on success, or the id and error message joined by ": " on failure.
	 * The card is not cleared, so after a failure it still holds the previous card.
	 */
	private String result;
	private Map<String,String> card;

	private void lookup(String personId) {
		new BluepagesDirectoryInfoImpl().getDirectoryInfo(personId, new DirectoryInfoListener() {
			public void directoryInfoRetrieved(DirectoryInfoImpl info) {
				result = info.getPersonId();
				card = info.getAttributes();
			}

			public void directoryInfoRetrieveFailed(String id, SametimeError error) {
				result = id + ": " + error.getMessage();
			}
		});
	}

	@Test
	public void returnsTheCardOfTheOnePersonFound() {
		// The id has a community prefix, and the result echoes it in full.
		lookup("st1750482576:Jane.Doe@Example.com");
		assertEquals("st1750482576:Jane.Doe@Example.com", result);
		assertEquals("Jane Doe", card.get("Name"));
		assertEquals("1-512-555-0100 / 555-0100", card.get("Telephone"));
		assertEquals("jane.doe@example.com", card.get("MailAddress"));
		assertEquals("Software Engineer", card.get("Title"));
		assertEquals("11501 Burnet Rd\nAustin, TX 78758\nUnited States", card.get("Address"));
		assertEquals(BluepagesDirectoryInfoImpl.IMAGE_SERVLET + "000123.jpg?cnum=000123", card.get("ImagePath"));
	}

	@Test
	public void failsUnlessExactlyOnePersonMatches() {
		// One id has no match and the other stands for more than one match. Both fail with the
		// same text, which ends in the id as given.
		lookup("nobody@example.com");
		assertEquals("nobody@example.com: Unable to find person with id = nobody@example.com", result);
		lookup("TWIN@example.com");
		assertEquals("TWIN@example.com: Unable to find person with id = TWIN@example.com", result);
	}

	@Test
	public void telephoneIsEitherNumberAloneOrEmpty() {
		lookup("pierre.martin@example.com");
		assertEquals("33-1-5555-0101", card.get("Telephone"));
		lookup("ann.lee@example.com");
		assertEquals("555-0102", card.get("Telephone"));
		lookup("bo.chen@example.com");
		// For a person with no number, the key stays and its value is empty.
		assertEquals("", card.get("Telephone"));
	}

	@Test
	public void addressSkipsEmptyOrMissingPartsAndIsAbsentForAnUnknownLocation() {
		lookup("pierre.martin@example.com");
		assertEquals("17 Avenue De L'europe\nBois-Colombes\nParis 92270\nFrance", card.get("Address"));
		lookup("ann.lee@example.com");
		// The location here is unknown, so the key is left out rather than set to empty.
		assertFalse(card.containsKey("Address"));
		lookup("bo.chen@example.com");
		assertEquals("Via Roma 1\nRoma 00100", card.get("Address"));
	}
}
