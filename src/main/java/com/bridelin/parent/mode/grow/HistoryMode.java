/*
 * Serializable record tying a term_name string to a list of SubjectsMode entries; both start
 * non-null (an empty string and an empty ArrayList), so callers can read them before any setter
 * runs.
 */
package com.bridelin.parent.mode.grow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryMode implements Serializable {

	private String term_name = "";
	private List<SubjectsMode> subjects = new ArrayList<SubjectsMode>();
	
	public String getTerm_name() {
		return term_name;
	}
	public void setTerm_name(String term_name) {
		this.term_name = term_name;
	}
	public List<SubjectsMode> getSubjects() {
		return subjects;
	}
	public void setSubjects(List<SubjectsMode> subjects) {
		this.subjects = subjects;
	}
	
}
