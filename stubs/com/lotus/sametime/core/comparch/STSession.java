package com.lotus.sametime.core.comparch;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the toolkit's session: holds the components loaded into it by class name.
 */
public class STSession {

	private Map<String,Object> components = new HashMap<String,Object>();

	/**
	 * Null when the component is not loaded.
	 */
	public Object getCompApi(String name) {
		return components.get(name);
	}

	public void loadComponents(String[] names) {
		for (String name : names) {
			try {
				components.put(name, Class.forName(name).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(name, e);
			}
		}
	}
}
