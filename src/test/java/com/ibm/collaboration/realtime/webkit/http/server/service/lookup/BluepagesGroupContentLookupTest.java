/*
 * Exercises the group lookup against the stub group service, which is started before each test on
 * the port of BLUEGROUP_URL and stopped after it. Tests collect events with events::add and check
 * them right after the call, so they rely on listeners running before the call returns.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ibm.bluepages.GroupServer;
import com.ibm.collaboration.realtime.webkit.http.session.SametimeSession;
import com.ibm.collaboration.realtime.webkit.people.Person;
import com.lotus.sametime.core.comparch.STSession;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BluepagesGroupContentLookupTest {

	private HttpServer server;
	/**
	 * JUnit creates a new instance for each test, so each test gets its own lookup, session and
	 * event list.
	 */
	private BluepagesGroupContentLookup lookup = new BluepagesGroupContentLookup(new SametimeSession(new STSession()));
	private List<GroupContentLookupEvent> events = new ArrayList<GroupContentLookupEvent>();

	@Before
	public void startGroupService() throws Exception {
		server = GroupServer.start(new URL(BluepagesGroupContentLookup.BLUEGROUP_URL).getPort());
	}

	@After
	public void stopGroupService() {
		server.stop(0);
	}

	@Test
	public void reportsTheMembersOfAGroupAsCachedPersons() {
		lookup.addGroupLookupListener(events::add);
		lookup.queryGroupContent("dev team");
		lookup.queryGroupContent("dev team");
		assertEquals(2, events.get(0).getType());
		List<Person> members = events.get(0).getGroupInfo().getMembers();
		assertEquals(2, members.size());
		assertEquals("jane.doe@example.com", members.get(0).getContactId());
		assertEquals("Pierre Martin", members.get(1).getName());
		// Both events hold the same Person object: the second query reuses the person made by the
		// first instead of building a new one.
		assertSame(members.get(1), events.get(1).getGroupInfo().getMembers().get(1));
	}

	@Test
	public void reportsResolvedPersonsAsAGroup() {
		lookup.addGroupLookupListener(events::add);
		Person person = new Person("a@example.com", "A");
		// The resolved persons come out as a type 2 event whose group holds the given Person
		// objects themselves.
		lookup.resolved("friends", Arrays.asList("a@example.com"), new Person[] { person });
		assertEquals(2, events.get(0).getType());
		assertSame(person, events.get(0).getGroupInfo().getMembers().get(0));
	}

	@Test
	public void failsForAnUnknownOrEmptyGroupAndAnUnreachableService() {
		lookup.addGroupLookupListener(events::add);
		lookup.queryGroupContent("no such group");
		// An empty group fails just as an unknown one does.
		lookup.queryGroupContent("empty");
		// With the server stopped, the third query reaches no service.
		server.stop(0);
		lookup.queryGroupContent("dev team");
		// The test expects exactly one event per query, each of type 1.
		assertEquals(3, events.size());
		for (GroupContentLookupEvent event : events) {
			assertEquals(1, event.getType());
		}
	}

	@Test
	public void removedListenersHearNothingAndAThrowingOneStopsNoOther() {
		GroupLookupListener removed = event -> fail("removed listener called");
		// This listener is registered first and throws; events, added later, must still receive
		// the event.
		lookup.addGroupLookupListener(event -> { throw new IllegalStateException(); });
		lookup.addGroupLookupListener(removed);
		lookup.addGroupLookupListener(events::add);
		lookup.removeGroupLookupListener(removed);
		// An empty resolve still produces one event, which only the remaining listener records.
		lookup.resolved("friends", Arrays.asList(), new Person[0]);
		assertEquals(1, events.size());
	}
}
