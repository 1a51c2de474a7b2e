package com.ibm.json.java;

/**
 * Stand-in for the JSON library's array: a json-simple array.
 */
public class JSONArray extends org.json.simple.JSONArray {
}
