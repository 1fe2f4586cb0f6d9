/*
 * Wraps one web design project: its position, ID, name, and a list of Item objects built from a
 * JSON array. The constructor does all the work, creating each Item, running its cache check, and
 * stamping it with type "1" and the given author details. The Context is used only to report
 * per-element failures.
 */
package com.evrinex.library.util.parsedObjects;

import android.content.Context;

import com.evrinex.library.util.ErrorHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebDesignProject
{
	int projectPosition;
	ArrayList<Item> assests;
	String projectID, projectName;

	public WebDesignProject(int projectPosition, String id, String projectname, JSONArray array, Context context, String userThumb, String author, String userID)
	{
		this.projectPosition = projectPosition;
		this.projectID = id;
		this.projectName = projectname;
		this.assests = new ArrayList<Item>();

		// A failing element is reported and skipped, and the loop moves on. For example, if
		// element 1 of three fails, the list holds the items built from elements 0 and 2, and has
		// size 2.
		for(int j = 0; j < array.length(); j ++){
			try {
				// Throws a JSONException for an element that is not a JSON object, sending it to
				// the catch before any Item is created.
				array.getJSONObject(j);
				Item item = new Item((JSONObject)array.get(j), j, false);
				// The cache check runs before the type and author fields are set below.
				item.checkIfItemAllreadyExistInCache();
				item.itemType = "1";
				item.setUserThumb(userThumb);
				item.setAuthor(author);
				item.setUserID(userID);

				assests.add(item);
			} catch (Exception e) {
				ErrorHandler.handleException(context, e);
			}
		}
	}

	public String getProjectID() {
		return projectID;
	}

	public void setProjectID(String projectID) {
		this.projectID = projectID;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public ArrayList<Item> getAssests() {
		return assests;
	}

	public void setAssests(ArrayList<Item> assests) {
		this.assests = assests;
	}

	public int getProjectPosition() {
		return projectPosition;
	}

	public void setProjectPosition(int projectPosition) {
		this.projectPosition = projectPosition;
	}
}
