/*
 * Groups the items of one web design project, building them from a JSON array and stamping each
 * with the caller's author name, thumbnail and user id.
 */
package com.evrinex.valrinor.util.parsedObjects;

import android.content.Context;

import com.evrinex.valrinor.util.ErrorReporter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebDesignProject {
	String projectID;
	String projectName;
	ArrayList<Item> assests;
	int projectPosition;

	/**
	 * Entries that fail to parse are reported through ErrorReporter and skipped, so the list can
	 * be shorter than the array. Each kept item still gets its original array index i.
	 */
	public WebDesignProject(int p, String projectID, String projectName, JSONArray assests, Context con,
							String userThumb, String userName, String userId) {
		super();
		this.projectPosition = p;
		this.projectID = projectID;
		this.projectName = projectName;
		this.assests = new ArrayList<Item>();
		for (int i = 0; i < assests.length(); i++) {
			try {

				// getJSONObject throws for a non-object entry, so such entries go to the catch
				// before the cast below.
				assests.getJSONObject(i);
				Item it = new Item((JSONObject) assests.get(i), i, false);
				it.checkIfItemAllreadyExistInCache();
				it.mItemType = "1";
				// The author fields passed in overwrite whatever the item JSON carried.
				it.setUserThumb(userThumb);
				it.setAuthor(userName);
				it.setUserID(userId);

				this.assests.add(it);
			} catch (Exception e) {
				ErrorReporter.report(con, e);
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
