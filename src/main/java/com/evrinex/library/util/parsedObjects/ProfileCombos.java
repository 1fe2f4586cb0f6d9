/*
 * Holds five insertion-ordered string maps for profile choices (styles, professions, gender, tools
 * and user types) plus an error code and message. getHashByType chooses one of the maps by a type
 * string.
 */
package com.evrinex.library.util.parsedObjects;

import java.util.LinkedHashMap;

public class ProfileCombos {

	private LinkedHashMap<String, String> styles;
	private LinkedHashMap<String, String> prof;
	private LinkedHashMap<String, String> gender;
	private LinkedHashMap<String, String> tools;
	private LinkedHashMap<String, String> utype;

	public String er;
	public String erMessage;

	/**
	 * All maps start empty, so getters return non-null maps unless a setter has been given null.
	 */
	public ProfileCombos() {
		styles = new LinkedHashMap<String, String>();
		prof = new LinkedHashMap<String, String>();
		gender = new LinkedHashMap<String, String>();
		tools = new LinkedHashMap<String, String>();
		utype = new LinkedHashMap<String, String>();
	}

	public LinkedHashMap<String, String> getStyles() {
		return styles;
	}

	public void setStyles(LinkedHashMap<String, String> styles) {
		this.styles = styles;
	}

	public LinkedHashMap<String, String> getProfessions() {
		return prof;
	}

	public void setProfessions(LinkedHashMap<String, String> prof) {
		this.prof = prof;
	}

	public LinkedHashMap<String, String> getGender() {
		return gender;
	}

	public void setGender(LinkedHashMap<String, String> gender) {
		this.gender = gender;
	}

	public LinkedHashMap<String, String> getTools() {
		return tools;
	}

	public void setTools(LinkedHashMap<String, String> tools) {
		this.tools = tools;
	}

	public LinkedHashMap<String, String> getUserTypes() {
		return utype;
	}

	public void setUserTypes(LinkedHashMap<String, String> utype) {
		this.utype = utype;
	}

	public String getEr() {
		return er;
	}

	public void setEr(String er) {
		this.er = er;
	}

	public String getErMessage() {
		return erMessage;
	}

	public void setErMessage(String erMessage) {
		this.erMessage = erMessage;
	}

	/**
	 * Matches "gender", "prof", "styles", "tools" and "utype" exactly; a null type matches none of
	 * them because equals is called on the literal.
	 */
	public LinkedHashMap<String, String>getHashByType(String type) {
		if("gender".equals(type))
			return gender;
		else if("prof".equals(type))
			return prof;
		else if("styles".equals(type))
			return styles;
		else if("tools".equals(type))
			return tools;
		else if("utype".equals(type))
			return utype;
		// For any other type a new empty map is returned and not stored, so entries put into it
		// are lost.
		return new LinkedHashMap<String, String>();
	}
}
