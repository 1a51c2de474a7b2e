/*
 * Loads services.properties from the root of the class path on the first request and hands the
 * same Properties object to every later caller.
 */
package com.ibm.collaboration.realtime.webkit.http.server.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The services' settings, loaded once from services.properties on the class path.
 */
public class ServicesProperties {
	private static final Logger logger = Logger.getLogger(ServicesProperties.class.getName());

	private static Properties properties;

	public static synchronized Properties getServicesProperties() {
		if (properties == null) {
			// The field is set before loading, so a failed load is never retried: later calls get
			// whatever was read, which may be nothing.
			properties = new Properties();
			try (InputStream in = ServicesProperties.class.getResourceAsStream("/services.properties")) {
				properties.load(in);
			} catch (IOException e) {
				if (logger.isLoggable(Level.SEVERE)) {logger.log(Level.SEVERE, "Unable to load services.properties", e);}
			}
		}
		return properties;
	}
}
