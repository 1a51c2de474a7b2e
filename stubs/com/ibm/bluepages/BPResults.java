package com.ibm.bluepages;

import java.util.Hashtable;
import java.util.List;

/**
 * Stand-in for the directory client's results: the matching entries, in file order.
 */
public class BPResults {

	private List<Hashtable<String,String>> rows;

	public BPResults(List<Hashtable<String,String>> rows) {
		this.rows = rows;
	}

	public int rows() {
		return rows.size();
	}

	public Hashtable<String,String> getRow(int i) {
		return rows.get(i);
	}
}
