package com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo;

import com.ibm.bluepages.BPResults;
import com.ibm.bluepages.BluePages;
import com.ibm.collaboration.realtime.webkit.commands.SametimeError;
import com.ibm.collaboration.realtime.webkit.http.server.service.AbstractSametimeService;
import com.ibm.collaboration.realtime.webkit.http.server.session.DirectoryInfoHandler;
import com.ibm.collaboration.realtime.webkit.server.people.DirectoryInfoImpl;
import com.ibm.collaboration.realtime.webkit.server.people.PersonUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Directory lookup backed by BluePages; each call reports exactly one outcome to the listener,
 * either retrieved or failed.
 */
public class BluepagesDirectoryInfoImpl extends AbstractSametimeService implements DirectoryInfoService {
	private static final Logger logger = Logger.getLogger(BluepagesDirectoryInfoImpl.class.getName());
	
	public static final String IMAGE_SERVLET = "http://photos.example/photo/ImageServlet.wss/";
	
	// Keep a map of work locations
	private static Map<String,WorkLocation> workLocations = Collections.synchronizedMap(new HashMap<String,WorkLocation>());
	
	public void getDirectoryInfo(String personId, DirectoryInfoListener listener) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(BluepagesDirectoryInfoImpl.class.getName(), "getDirectoryInfo(personId, listener)", personId);
		}
		
		// Clone the ID
		String s = new String(personId);
		
		s = PersonUtil.getContactId(s);
		
		// Make sure it is lower case
		s = s.toLowerCase();

		// Make sure only one result
		BPResults res = BluePages.getPersonsByInternet(s);
		// Zero matches and more than one match are both treated as failure, so an ambiguous
		// address never picks a person arbitrarily.
		if (res.rows() == 1) {

			Hashtable<String,String> h = res.getRow(0);
			
			// Create the attributes map
			Map<String,String> attributes = new HashMap<String,String>(7);
			attributes.put("Name", h.get("NAME"));
			
			// Get phone numbers
			String phone = h.get("XPHONE");
			// The value under "TIE" is treated as the second number; with both present the result
			// reads "phone / mobile", and with neither it is the empty string.
			String mobile = h.get("TIE");
			String phoneNumber = "";
			if (phone != null) {
				phoneNumber += phone;
			}
			if (mobile != null) {
				if (phoneNumber.equals("")) {
					phoneNumber += mobile;
				} else {
					phoneNumber += " / " + mobile;
				}
			}
			attributes.put("Telephone", phoneNumber);
			
			attributes.put("MailAddress", h.get("INTERNET"));
			attributes.put("Title", h.get("JOBRESPONSIB"));
			
			// A null code is also used as a cache key, which a HashMap accepts.
			String workLoc = h.get("WORKLOC");
			
			// Get work location from cache
			if (workLocations.containsKey(workLoc)) {
				attributes.put("Address", workLocations.get(workLoc).toString());
			} else {
				
				// A location with no directory entry is not cached, so it is queried again on
				// every call and the "Address" attribute is left unset.
				WorkLocation w = getWorkLocation(workLoc);
				if (w != null) {
					workLocations.put(workLoc, w);
					attributes.put("Address", w.toString());
				}
			}
			
			// Get the image path
			attributes.put("ImagePath", getImagePath(h.get("CNUM")));
			
			// The listener receives the personId as it was passed in, not the normalized contact
			// id used for the query.
			listener.directoryInfoRetrieved(new DirectoryInfoImpl(personId,attributes));			
		
		} else {
			
			listener.directoryInfoRetrieveFailed(personId, new SametimeError("Unable to find person with id = " + personId));
			
		}
		
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(BluepagesDirectoryInfoImpl.class.getName(), "getDirectoryInfo(personId, listener)", personId);
		}		
	} 

	/**
	 * For sn "123" the result is IMAGE_SERVLET + "123.jpg?cnum=123"; a null sn yields the literal
	 * text "null" in both places.
	 */
	private static String getImagePath(String sn) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(DirectoryInfoHandler.class.getName(), "getImagePath(sn)", sn);
		}
		
		return IMAGE_SERVLET + sn + ".jpg?cnum=" + sn;
	}
	
	private static WorkLocation getWorkLocation(String locationCode) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(DirectoryInfoHandler.class.getName(), "getWorkLocation(locationCode)", locationCode);
		}
		
		Hashtable locInfo = BluePages.getWorkLocation(locationCode);
		
		// An empty table means the code is unknown; null is returned so the caller can skip both
		// the address and the cache entry.
		if (locInfo.size() > 0) {
			String address1 = fixCase((String)locInfo.get("ADDRESS1"));
			String address2 = fixCase((String)locInfo.get("ADDRESS2"));
			String city = fixCase((String)locInfo.get("CITY"));
			String state = (String)locInfo.get("STATE");
			String zipCode = (String)locInfo.get("ZIPCODE");
			String countryCode = (String)locInfo.get("C");
			// Turns the two-letter country code into its English display name; an unrecognized
			// code is returned as the code itself, and a missing one gives no country.
			String country = countryCode == null ? null : new Locale(Locale.ENGLISH.getLanguage(), countryCode).getDisplayCountry(Locale.ENGLISH);
			
			return new WorkLocationImpl(locationCode, address1, address2, city, state, country, zipCode); 
		} else {
			return null;
		}
		
	}

	/**
	 * Capitalizes only the first letter of each word, e.g. "NEW YORK-NORTH" becomes "New
	 * York-North". Delimiters are returned as tokens, so repeated spaces survive. A null argument
	 * returns null.
	 */
	public static String fixCase(String before) {
		if (before == null) {
			return null;
		}
		// Tokenize the string using spaces and dashes
		StringTokenizer st = new StringTokenizer(before, " -", true);
		String after = "";
		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			// Spaces and dashes are copied unchanged...
		
			// for space, just append the space
			if (token.compareTo(" ") == 0) {
				after += token;
			}

			// for dash, just append the dash
			else if (token.compareTo("-") == 0) {
				after += token;
			}

			// for any other string token, keep the 
			// first character then lower the rest
			else {
				// Tokens are never empty because delimiters come back one at a time, so
				// substring(0, 1) is safe.
				after += token.substring(0, 1) + token.substring(1, token.length()).toLowerCase();
			}
		}
		return after;
	}  	
}
