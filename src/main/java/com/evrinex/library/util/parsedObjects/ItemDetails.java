/*
 * Holds the details of one item: the constructor sets counts, title, ID, type, the withComments
 * flag and the list position, and one of two parse methods then fills the rest from a JSON string.
 * parseItemDetails keeps the constructor's title and type and sets isLiked by looking up itemID in
 * the session user's liked-item IDs. parseItemDetailsFromFullScreen also takes title and type from
 * the JSON and leaves isLiked as it was. Both parse methods append to the same images list, and
 * any failure is handed to ErrorHandler with m_context.
 */
package com.evrinex.library.util.parsedObjects;

import android.content.Context;

import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.UserSession;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemDetails {

	/**
	 * Parse methods only append to this list and never clear it, so parsing twice on one instance
	 * holds each URL twice; getImages returns this same list, not a copy.
	 */
	ArrayList<String> images = new ArrayList<String>();
	int numLikes;
	int numComments;
	String userName;
	String title;
	String itemID;
	String userID;
	String content;
	String userThumb;
	String discription;
	String isProfessional;
	String type;
	String errorCode;
	/**
	 * Only used as the argument to ErrorHandler when parsing fails.
	 */
	Context m_context;
	String withComments;
	boolean isLiked;
	/**
	 * Set only by the constructor or setter; neither parse method reads a position from the JSON.
	 */
	int position;

	/**
	 * numLikes and numComments given here are overwritten by either parse method if the JSON
	 * reaches the "lk" and "cmt" keys.
	 */
	public ItemDetails(int numComments, int numLikes, String title, String itemID, String type, String withComments, int position) {
		this.numComments = numComments;
		this.numLikes = numLikes;
		this.title = title;
		this.itemID = itemID;
		this.type = type;
		this.withComments = withComments;
		this.position = position;
	}

	public void parseItemDetails(String jsonString) {
		try {
			JSONObject json;
			json = new JSONObject(jsonString);

			// Replaces each value whose text starts with "{" by a parsed JSONObject, so a string
			// value such as "{\"a\":1}" becomes a nested object; only existing keys are re-put, so
			// the key set does not grow while it is iterated.
			Iterator<String> iter = json.keys();
			String key;
			while (iter.hasNext()) {
				key = iter.next();
				String value = json.get(key).toString();
				if (value.startsWith("{"))
					json.put(key, new JSONObject(value.toString()));
			}
			// getString and getInt throw when a key is missing, which jumps to the catch block;
			// fields assigned before that key keep their new values and later ones keep their old
			// values.
			content = json.getString("content");

			JSONArray imgs = json.getJSONArray("images");
			for (int j = 0; j < imgs.length(); j++) {
				// The cast throws ClassCastException when an array entry is not a string, which
				// ends parsing through the same catch block.
				images.add((String) imgs.get(j));
			}

			numLikes = json.getInt("lk");
			numComments = json.getInt("cmt");

			userName = json.getString("uname");
			userThumb = json.getString("uthumb");
			userID = json.getString("uid");
			discription = json.getString("d");
			isProfessional = json.getString("pro");
			errorCode = json.getString("er");
			// True only when the constructor's itemID is in the session's liked-item IDs; computed
			// last, so it is set only if every key above was present.
			isLiked = UserSession.getInstance().getUserProfile().getMyLikedItemsIDs().contains(itemID);

		} catch (Exception e) {
			ErrorHandler.handleException(m_context, e);
		}

	}

	/**
	 * Same parsing as parseItemDetails, but it also takes title and type from the JSON and
	 * does not compute isLiked.
	 */
	public void parseItemDetailsFromFullScreen(String jsonString) {
		try {
			JSONObject json;
			json = new JSONObject(jsonString);

			Iterator<String> iter = json.keys();
			String key;
			while (iter.hasNext()) {
				key = iter.next();
				String value = json.get(key).toString();
				if (value.startsWith("{"))
					json.put(key, new JSONObject(value.toString()));
			}
			content = json.getString("content");

			JSONArray imgs = json.getJSONArray("images");
			for (int j = 0; j < imgs.length(); j++) {
				images.add((String) imgs.get(j));
			}

			userName = json.getString("uname");
			userThumb = json.getString("uthumb");
			userID = json.getString("uid");
			discription = json.getString("d");
			isProfessional = json.getString("pro");
			numLikes = json.getInt("lk");
			numComments = json.getInt("cmt");

			// Unlike parseItemDetails, title and type here come from the JSON and replace the
			// constructor's values.
			title = json.getString("title");
			errorCode = json.getString("er");
			type = json.getString("type");

		} catch (Exception e) {
			ErrorHandler.handleException(m_context, e);
		}

	}

	public String getWithComments() {
		return withComments;
	}

	public void setWithComments(String withComments) {
		this.withComments = withComments;
	}

	public int getNumComments() {
		return numComments;
	}

	public void setNumComments(int numComments) {
		this.numComments = numComments;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getNumLikes() {
		return numLikes;
	}

	public void setNumLikes(int numLikes) {
		this.numLikes = numLikes;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserThumb() {
		return userThumb;
	}

	public void setUserThumb(String userThumb) {
		this.userThumb = userThumb;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public String getIsProfessional() {
		return isProfessional;
	}

	public void setIsProfessional(String isProfessional) {
		this.isProfessional = isProfessional;
	}

	public void setIsLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}

	public Boolean getIsLiked() {
		return isLiked;
	}

	public String getEr() {
		return errorCode;
	}

	public void setEr(String er) {
		this.errorCode = er;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
