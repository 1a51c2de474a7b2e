/*
 * Holds one work address as seven strings and formats them once, in the constructor, into a
 * multi-line display string that toString returns. Fields are set only in the constructor and
 * there are no setters, so the formatted text always matches what the getters report.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkLocationImpl implements WorkLocation {
	private static final Logger logger = Logger.getLogger(WorkLocationImpl.class.getName());

	private String address1;
	private String address2;
	private String city;
	private String state;
	private String country;
	private String zipCode;
	private String locationCode;
	/**
	 * Formatted address built by createAddressString; nothing rebuilds it after construction.
	 */
	private String addressStr;
	
	public WorkLocationImpl(String locationCode, String address1, String address2, String city,
			String state, String country, String zipCode) {
		
		if (logger.isLoggable(Level.FINER)) {logger.entering(WorkLocationImpl.class.getName(), "WorkLocationImpl(locationCode, address1, address2, city, state, country, zipCode)", new Object[]{locationCode, address1, address2, city, state, country, zipCode});}
			
		this.address1 = address1;
		this.address2 = address2;
		this.city = city;
		this.state = state;
		this.country = country;
		this.zipCode = zipCode;
		this.locationCode = locationCode;
		
		// Must run after every field is assigned, because it reads them to build addressStr.
		createAddressString();
		
		if (logger.isLoggable(Level.FINER)) {logger.exiting(WorkLocationImpl.class.getName(), "WorkLocationImpl(locationCode, address1, address2, city, state, country, zipCode)", new Object[]{locationCode, address1, address2, city, state, country, zipCode});}
	}
	
	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getState() {
		return state;
	}

	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Adds address1 and then address2, each followed by a newline, only when non-empty. The city
	 * line is written only when city is non-empty: it adds ", state zip" when a state is present,
	 * otherwise " zip". Country goes on its own line. For example "1 Main St", an empty address2,
	 * "Boston", "MA", "02101" and "United States" give "1 Main St\nBoston, MA 02101\nUnited
	 * States".
	 */
	private void createAddressString() {
		if (logger.isLoggable(Level.FINER)) {logger.entering(WorkLocationImpl.class.getName(), "createAddressString()");}
		
		addressStr = "";
		
		if (address1 != null && !address1.equals("")) {
			addressStr += address1 + '\n';
		}
		
		if (address2 != null && !address2.equals("")) {
			addressStr += address2 + '\n';
		}
		
		if (city != null && !city.equals("")) {
			addressStr += city;
			if (state != null && !state.equals("")) {
				addressStr += ", " + state + " " + zipCode;
			} else {
				addressStr += " " + zipCode;
			}
		}
		
		if (country != null && !country.equals("")) {
			addressStr += '\n' + country;
		}
	
		if (logger.isLoggable(Level.FINEST)) {logger.finest("Address String = " + addressStr);}
	}
	
	public String toString() {
		if (logger.isLoggable(Level.FINER)) {logger.entering(WorkLocationImpl.class.getName(), "toString()");}
		
		return addressStr;
		
	}
	
}
