/*
 * Looks up the members of a named public group by fetching JSON from a configured URL, turns each
 * member into a Person through the session's person cache, and reports the outcome to registered
 * listeners. queryGroupContent does the whole exchange on the calling thread. getQueryResults
 * fetches and parses the JSON, and then a type 1 event signals failure or a type 2 event carries
 * the filled GroupInfoImpl. resolved offers a second path that builds and publishes a group from
 * persons resolved elsewhere.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service.lookup;

import com.ibm.collaboration.realtime.webkit.http.server.service.ServicesProperties;
import com.ibm.collaboration.realtime.webkit.http.server.session.SessionUtil;
import com.ibm.collaboration.realtime.webkit.http.session.SametimeSession;
import com.ibm.collaboration.realtime.webkit.people.Person;
import com.ibm.collaboration.realtime.webkit.server.people.PersonUtil;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.lotus.sametime.core.comparch.STSession;
import com.lotus.sametime.core.types.STId;
import com.lotus.sametime.core.types.STUser;
import com.lotus.sametime.lookup.LookupService;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BluepagesGroupContentLookup implements GroupContentLookup, MultiPersonResolveListener {

	private static final Logger logger = Logger.getLogger(BluepagesGroupContentLookup.class.getName());
	
	public static final String BLUEGROUP_URL_PROPERTY = "publicGroup.ibm";
	
	/**
	 * Base URL read once when the class loads; the encoded group id is appended directly after it.
	 */
	public static final String BLUEGROUP_URL = ServicesProperties.getServicesProperties().getProperty(BLUEGROUP_URL_PROPERTY);
	
	/**
	 * Add and remove never change this list in place; they replace it with an edited copy, so a
	 * reference already read stays a stable snapshot.
	 */
	private ArrayList<GroupLookupListener> lookupListeners;

	private SametimeSession session;
	private LookupService lookupService;
	
	public BluepagesGroupContentLookup(SametimeSession session) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "BluepagesGroupContentLookup(session)");}
		
		this.session = session;
		
		STSession s = SessionUtil.getSTSession(this.session);
		
		// If the session has no lookup component yet, it is loaded, and the API is fetched again
		// afterwards so the field refers to the loaded instance.
		lookupService = (LookupService)s.getCompApi("com.lotus.sametime.lookup.LookupComp");
		if (lookupService == null) {
			s.loadComponents(new String[] { "com.lotus.sametime.lookup.LookupComp" });
		}
		lookupService = (LookupService)s.getCompApi("com.lotus.sametime.lookup.LookupComp");
		
		lookupListeners = new ArrayList<GroupLookupListener>();
		
		if (logger.isLoggable(Level.FINER)) {logger.exiting(BluepagesGroupContentLookup.class.getName(), "BluepagesGroupContentLookup(session)");}
	}
	
	public synchronized void addGroupLookupListener(GroupLookupListener listener) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "addGroupLookupListener(listener)");}
		
		// Clones the list, edits the copy, then swaps it in, so no reader sees a list being
		// changed. Adding the same listener twice registers it twice.
		ArrayList<GroupLookupListener> v = (ArrayList<GroupLookupListener>) lookupListeners.clone();
		v.add(listener);
		lookupListeners = v;
		
		if (logger.isLoggable(Level.FINER)) {logger.exiting(BluepagesGroupContentLookup.class.getName(), "addGroupLookupListener(listener)");}
	}

	public void queryGroupContent(String groupId) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "queryGroupContent(groupId)", groupId);}
		
		JSONObject result = getQueryResults(groupId);
		
		long returnCode = (Long)result.get("returncode");
		JSONArray members = (JSONArray)result.get("members");
		
		// A failure event is sent for any non-zero return code, including the -1 that
		// getQueryResults substitutes on a fetch or parse error, and also for an empty member
		// list.
		if (returnCode != 0 || members.size() == 0) {
			// Event type 1 reports a failed query
			GroupContentLookupEvent lookupEvent = new GroupContentLookupEvent(this, 1, groupId, groupId, -Integer.MAX_VALUE + 1);
			notifyListeners(lookupEvent);
		} else {

			ArrayList<Person> resolvedPersons = new ArrayList<Person>();
			
			// Each member's email becomes the person id. A person already in the session cache is
			// reused; otherwise one is created from an STUser with that id and name, using the
			// same first argument as the cache lookup.
			for (int i = 0; i < members.size(); i++) {
				
				JSONObject member = (JSONObject)members.get(i);
				
				String id = (String)member.get("email");
				String name = (String)member.get("name");
				Person p = session.getPersonCache().getPerson("st1750482576", id);
				if (p == null) {
					p = PersonUtil.getPerson(session.getPersonCache(), new STUser(new STId(id, ""), name, ""), "st1750482576");
				}
				
				resolvedPersons.add(p);
			}

			// Now that I have all the persons, notify listeners
			GroupInfoImpl groupInfo = new GroupInfoImpl(groupId, groupId, null, "public");
			
			for (int i = 0; i < resolvedPersons.size(); i++) {
				groupInfo.addMember(resolvedPersons.get(i));
			}
			
			// Event type 2 carries the retrieved group
			GroupContentLookupEvent dirEvent = new GroupContentLookupEvent(this, 2, groupInfo);
			if (logger.isLoggable(Level.INFO)) {logger.info("Group members sucessfully retrieved for group = " + groupId);}
			notifyListeners(dirEvent);
		}
		
		if (logger.isLoggable(Level.FINER)) {logger.exiting(BluepagesGroupContentLookup.class.getName(), "queryGroupContent(groupId)", groupId);}
	}

	public synchronized void removeGroupLookupListener(GroupLookupListener listener) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "removeGroupLookupListener(listener)");}
		
		ArrayList<GroupLookupListener> v = (ArrayList<GroupLookupListener>) lookupListeners.clone();
		// Removes only the first matching entry; a listener that was never registered leaves the
		// list unchanged.
		v.remove(listener);
		lookupListeners = v;
		
		if (logger.isLoggable(Level.FINER)) {logger.exiting(BluepagesGroupContentLookup.class.getName(), "removeGroupLookupListener(listener)");}
	}

	protected void notifyListeners(GroupContentLookupEvent event) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "notifyListeners(event)", event.getType());}
		
		// Iterates a copy, so listeners may register or unregister from inside their handler. An
		// exception from one listener is logged and the remaining listeners are still notified.
		ArrayList<GroupLookupListener> listeners = (ArrayList<GroupLookupListener>) lookupListeners.clone();
		Iterator<GroupLookupListener> iter = listeners.iterator();
		
		while (iter.hasNext()) {
			GroupLookupListener listener = iter.next();
			try {
				listener.handleGroupContentLookupEvent(event);
			} catch (Exception e) {
				if (logger.isLoggable(Level.SEVERE)) {logger.log(Level.SEVERE, "Error handling group content lookup event in event listener", e);}
			}
		}
	
		if (logger.isLoggable(Level.FINER)) {logger.exiting(BluepagesGroupContentLookup.class.getName(), "notifyListeners(event)", event.getType());}
	}

	 private JSONObject getQueryResults(String id) {
		
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "getQueryResults(name)");}
		
		JSONObject returnObj = null;
		
		try {
			// The group id is URL-encoded, with spaces as %20, so spaces and reserved characters
			// survive as a single path segment.
			String url = BLUEGROUP_URL + URLEncoder.encode(id, "UTF-8").replace("+", "%20") + "?membernames=true";
			
			// For example, an id of "my group" gives a request ending in
			// "my%20group?membernames=true". Try-with-resources closes the stream even if parsing
			// throws.
			URL lookupURL = new URL(url);
			
			try (InputStream in = lookupURL.openStream()) {
				returnObj = JSONObject.parse(in);
			}
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.log(Level.SEVERE, "Unable to retrieve query results", e);
			}
			// On any exception, a result with returncode -1 and an empty members array is built,
			// so queryGroupContent takes its failure branch instead of failing on a null object.
			returnObj = new JSONObject();
			returnObj.put("group", id);
			returnObj.put("returncode", -1L);
			returnObj.put("members", new JSONArray());
			returnObj.put("returnmessage", "Failure");
		}
		
		return returnObj;
	}

	/**
	 * Publishes a type 2 event for persons that are already resolved. The group name serves as
	 * both id and display name, persons are added in array order, and personIds is only logged.
	 */
	public void resolved(String name, List<String> personIds, Person[] persons) {
		if (logger.isLoggable(Level.FINER)) {logger.entering(BluepagesGroupContentLookup.class.getName(), "resolved(name, personIds, persons)", new Object[]{name, personIds, Arrays.asList(persons)});}
		
		// Now that I have all the persons, notify listeners
	
		GroupInfoImpl groupInfo = new GroupInfoImpl(name, name, null, "public");
		
		for (int i = 0; i < persons.length; i++) {
			groupInfo.addMember(persons[i]);
		}
		
		GroupContentLookupEvent dirEvent = new GroupContentLookupEvent(this, 2, groupInfo);
		if (logger.isLoggable(Level.INFO)) {logger.info("Group members sucessfully retrieved for group = " + name);}
		notifyListeners(dirEvent);

		
		if (logger.isLoggable(Level.FINER)) {logger.exiting(BluepagesGroupContentLookup.class.getName(), "resolved(name, personIds, persons)", new Object[]{name, personIds, Arrays.asList(persons)});}
		
	}

}
