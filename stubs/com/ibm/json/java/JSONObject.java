package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Stand-in for the JSON library's object: a json-simple object, parsed by json-simple, so
 * integers come back as Long.
 */
public class JSONObject extends org.json.simple.JSONObject {

	public static JSONObject parse(InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return (JSONObject)new JSONParser().parse(reader, new ContainerFactory() {
				public Map createObjectContainer() {
					return new JSONObject();
				}

				public List creatArrayContainer() {
					return new JSONArray();
				}
			});
		} catch (ParseException e) {
			throw new IOException(e);
		}
	}
}
