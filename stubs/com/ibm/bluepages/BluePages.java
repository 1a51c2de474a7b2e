package com.ibm.bluepages;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Stand-in for the directory client. It searches a small data file, stubs/bluepages.txt or the
 * file that the system property bluepages.data names. Each line holds a kind (person, location or
 * group), a space and KEY=value pairs joined by ';'.
 */
public class BluePages {

	/**
	 * The persons whose INTERNET address matches, ignoring case.
	 */
	public static BPResults getPersonsByInternet(String internet) {
		List<Hashtable<String,String>> rows = new ArrayList<Hashtable<String,String>>();
		for (Hashtable<String,String> h : read("person")) {
			if (internet.equalsIgnoreCase(h.get("INTERNET"))) {
				rows.add(h);
			}
		}
		return new BPResults(rows);
	}

	/**
	 * The location's fields, or an empty table for an unknown or null code.
	 */
	public static Hashtable<String,String> getWorkLocation(String code) {
		for (Hashtable<String,String> h : read("location")) {
			if (h.get("WORKLOC").equals(code)) {
				return h;
			}
		}
		return new Hashtable<String,String>();
	}

	/**
	 * The entries of one kind, in file order.
	 */
	public static List<Hashtable<String,String>> read(String kind) {
		List<Hashtable<String,String>> entries = new ArrayList<Hashtable<String,String>>();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("bluepages.data", "stubs/bluepages.txt")))) {
				if (line.startsWith(kind + " ")) {
					Hashtable<String,String> h = new Hashtable<String,String>();
					for (String pair : line.substring(kind.length() + 1).split(";")) {
						String[] keyValue = pair.split("=", 2);
						h.put(keyValue[0], keyValue[1]);
					}
					entries.add(h);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return entries;
	}
}
