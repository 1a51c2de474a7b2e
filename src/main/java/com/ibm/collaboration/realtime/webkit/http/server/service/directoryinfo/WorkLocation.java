package com.ibm.collaboration.realtime.webkit.http.server.service.directoryinfo;

/**
 * Read-only view of one work address; every getter may return null when the directory has no value
 * for that field.
 */
public interface WorkLocation {
	
	/**
	 * Retrieve the location code if available
	 * 
	 * @return
	 */
	public String getLocationCode();
	
	/**
	 * Gets the first line of the work address
	 * 
	 * @return
	 */
	public String getAddress1();
	
	/**
	 * Gets the second line of the work address
	 * 
	 * @return
	 */
	public String getAddress2();
	
	/**
	 * Gets the city of the work address
	 * 
	 * @return
	 */
	public String getCity();
	
	/**
	 * Gets the state of the work address
	 * 
	 * @return
	 */
	public String getState();
	
	/**
	 * Gets the zip code of the work location
	 * 
	 * @return
	 */
	public String getZipCode();
	
	/**
	 * Gets the country of the work location
	 * 
	 * @return
	 */
	public String getCountry();

}
