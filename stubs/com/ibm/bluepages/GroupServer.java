package com.ibm.bluepages;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * Stand-in for the public group service: answers GET /groups/<group>?membernames=true with the
 * group's members from the directory data file, names taken from their person entries. An
 * unknown group gets returncode 1. Arguments: port, data file.
 */
public class GroupServer {

	public static final String PATH = "/groups/";

	public static void main(String[] args) throws IOException {
		System.setProperty("bluepages.data", args[1]);
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PATH, exchange -> {
			String group = exchange.getRequestURI().getPath().substring(PATH.length());
			JSONObject result = new JSONObject();
			JSONArray members = new JSONArray();
			result.put("group", group);
			result.put("returncode", 1);
			result.put("members", members);
			for (Hashtable<String,String> h : BluePages.read("group")) {
				if (h.get("NAME").equals(group)) {
					result.put("returncode", 0);
					for (String email : h.get("MEMBERS").split(",")) {
						if (!email.isEmpty()) {
							BPResults person = BluePages.getPersonsByInternet(email);
							JSONObject member = new JSONObject();
							member.put("email", email);
							member.put("name", person.rows() > 0 ? person.getRow(0).get("NAME") : email);
							members.add(member);
						}
					}
				}
			}
			byte[] body = result.toJSONString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
