/*
 * Parses a professionals list response into Professional objects, kept both in order and in a map
 * by ID, and updates the session user's set of liked professional IDs. The constructor does all
 * the work; on any exception ErrorHandler is called and the collections keep the professionals
 * parsed before the failure.
 */
package com.evrinex.library.util.parsedObjects;

import android.content.Context;

import com.evrinex.library.professionals.Professional;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfessionalsParser {

	private ArrayList<Professional> professionals;
	private Context m_context;

	private int errorCode;
	HashMap<String, Professional> hashPreviews;

	
	/**
	 * When resetEveryTime is true the session's liked-professional set is emptied before parsing;
	 * when either flag is true, every parsed professional's ID is then added to that set.
	 */
	public ProfessionalsParser(String jsonString, Context context, boolean resetEveryTime, boolean trackLikes) {

			m_context = context;
			String key;

			professionals = new ArrayList<Professional>();
			hashPreviews = new HashMap<String, Professional>();

			if(resetEveryTime)
				UserSession.getInstance().getUserProfile().setMyLikedProfessionalsIDs(new HashSet<String>());

			try {
				JSONObject json = new JSONObject(jsonString);

				// Replaces each top-level value whose text starts with "{" by a parsed JSONObject,
				// the same step used in the other parsers of this package.
				Iterator<String> iter = json.keys();
				while (iter.hasNext()) {
					key = iter.next();
					String value = json.get(key).toString();
					if (value.startsWith("{"))
						json.put(key, new JSONObject(value.toString()));
				}

				errorCode = json.getInt("er");
				JSONArray jArray = json.getJSONArray("items");

				for (int k = 0; k < jArray.length(); k++) {
					JSONObject jobj = jArray.getJSONObject(k);
					Iterator<String> innerIter = jobj.keys();
					while (innerIter.hasNext()) {
						jobj.get(innerIter.next()).toString();
					}

					ArrayList<String> locations = new ArrayList<String>();
					// "loc" is read through FeatureToggles.getJsonArray, while "prof" below uses
					// getJSONArray, which throws when the key is missing and so stops the whole
					// loop at that item.
					JSONArray locationArray = FeatureToggles.getJsonArray(jobj, "loc");
					for (int y = 0; y < locationArray.length(); y++) {
						locations.add(locationArray.getString(y));
					}

					ArrayList<String> professions = new ArrayList<String>();
					JSONArray professionsArray = jobj.getJSONArray("prof");
					for (int y = 0; y < professionsArray.length(); y++) {
						professions.add(professionsArray.getString(y));
					}

					// id, firstname, lastname and userphoto are read with getString and are
					// required; name, thumb, description and likes go through the FeatureToggles
					// helpers.
					Professional professional = new Professional(jobj.getString("id"), FeatureToggles.getStringValue(jobj, "n"), professions,
							FeatureToggles.getStringValue(jobj, "thumb"), FeatureToggles.getStringValue(jobj, "d"), FeatureToggles.getIntValue(jobj, "likes"),
							locations, jobj.getString("firstname"), jobj.getString("lastname"), jobj.getString("userphoto"));

					professionals.add(professional);
					// With duplicate IDs the list keeps each entry and the map keeps the last.
					hashPreviews.put(professional.getId(), professional);
					if(resetEveryTime || trackLikes)
						UserSession.getInstance().getUserProfile().getMyLikedProfessionalsIDs().add(jobj.getString("id"));
				}
			} catch (Exception e) {
				ErrorHandler.handleException(m_context, e);
			}
	}

	public ArrayList<Professional> getProfessionals() {
		return professionals;
	}

	public void setProfessionals(ArrayList<Professional> professionals) {
		this.professionals = professionals;
	}

	public int getEr() {
		return errorCode;
	}

	public void setEr(int er) {
		this.errorCode = er;
	}

	public HashMap<String, Professional> getHashPreviews() {
		return hashPreviews;
	}

	public void setHashPreviews(HashMap<String, Professional> hashPreviews) {
		this.hashPreviews = hashPreviews;
	}
}
