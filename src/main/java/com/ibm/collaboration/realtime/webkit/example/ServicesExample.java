/*
 * Command-line demo of the directory card and group lookups. It builds one session over a fresh
 * toolkit session, a directory service and a group lookup, and attaches listeners that print. Each
 * argument after the first then goes to one of the two services. The first argument picks the
 * mode: "person" sends the ids to the directory service, and any other word sends them to the
 * group lookup.
 */
package com.ibm.collaboration.realtime.webkit.example;

import com.ibm.collaboration.realtime.webkit.commands.SametimeError;
import com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo.BluepagesDirectoryInfoImpl;
import com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo.DirectoryInfoListener;
import com.ibm.collaboration.realtime.webkit.http.server.service.lookup.BluepagesGroupContentLookup;
import com.ibm.collaboration.realtime.webkit.http.session.SametimeSession;
import com.ibm.collaboration.realtime.webkit.people.Person;
import com.ibm.collaboration.realtime.webkit.server.people.DirectoryInfoImpl;
import com.lotus.sametime.core.comparch.STSession;

import java.util.Map;

/**
 * Runs the services as the host does: "person ID..." prints each person's directory card,
 * "group ID..." each public group's members.
 */
public class ServicesExample {

	public static void main(String[] args) {
		SametimeSession session = new SametimeSession(new STSession());
		BluepagesDirectoryInfoImpl directory = new BluepagesDirectoryInfoImpl();
		DirectoryInfoListener cardListener = new DirectoryInfoListener() {
			public void directoryInfoRetrieved(DirectoryInfoImpl info) {
				System.out.println("Card of " + info.getPersonId());
				for (Map.Entry<String,String> e : info.getAttributes().entrySet()) {
					// A value that spans several lines, such as an address joined by \n, has its
					// later lines indented under the first.
					System.out.println("  " + e.getKey() + ": " + e.getValue().replace("\n", "\n    "));
				}
			}

			public void directoryInfoRetrieveFailed(String personId, SametimeError error) {
				System.out.println("No card for " + personId + ": " + error.getMessage());
			}
		};
		BluepagesGroupContentLookup groups = new BluepagesGroupContentLookup(session);
		groups.addGroupLookupListener(event -> {
			System.out.println("Group " + event.getGroupId() + ": event type " + event.getType());
			// A failed lookup carries no group info, so only its id and type are printed.
			if (event.getGroupInfo() != null) {
				for (Person p : event.getGroupInfo().getMembers()) {
					System.out.println("  " + p.getName() + " <" + p.getContactId() + ">");
				}
			}
		});
		// The loop starts at 1 because args[0] is the mode. With no arguments the body never runs,
		// so args[0] is never read.
		for (int i = 1; i < args.length; i++) {
			if (args[0].equals("person")) {
				directory.getDirectoryInfo(args[i], cardListener);
			} else {
				groups.queryGroupContent(args[i]);
			}
		}
	}
}
