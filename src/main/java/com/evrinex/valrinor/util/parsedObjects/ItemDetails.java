/*
 * Holds one item's display data: the constructor seeds list-level values, and one of two parsers
 * then fills the detail fields from a JSON response string. parseItemDetails keeps the
 * constructor's title and type and derives isLiked from the current user's liked item IDs;
 * parseItemDetailsFromFullScreen also overwrites title and type but leaves isLiked untouched. Both
 * parsers append to the same images list, and getters and setters expose every field.
 */
package com.evrinex.valrinor.util.parsedObjects;

import android.content.Context;

import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemDetails {
	int numComments;
	String withComments;
	String userName;
	int numLikes;
	String userThumb;
	String userID;
	String itemID;
	String title;
	String type;
	String discription;
	String content;
	String isProfessional;
	int position;
	boolean isLiked;

	
	String er;
	/**
	 * Only ever appended to by the parsers, so parsing twice on one instance repeats every image
	 * unless setImages replaced the list first.
	 */
	ArrayList<String> images = new ArrayList<String>();
	Context m_context;

	/**
	 * userName, content, images and the other detail fields stay null or empty until a parse
	 * method runs.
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
	
	/**
	 * Every key read below is required: getString, getInt and getJSONArray throw when a key is
	 * missing, and the catch then ends the parse.
	 */
	public void parseItemDetails(String jsonFile){
		try {
			JSONObject jObject = new JSONObject(jsonFile); 
			JSONObject temp;
			String myObject;
			Iterator<String> logs = jObject.keys();

			// re-parse values that hold nested JSON objects
			while(logs.hasNext()){
				String key = logs.next();
				myObject = jObject.get(key).toString();
				// The test looks at the text form, so a plain string value that starts with "{"
				// but is not valid JSON makes new JSONObject throw and aborts the parse before any
				// field is read.
				if (myObject.startsWith("{"))
				{
					temp = new JSONObject(myObject.toString());
					jObject.put(key, temp);
				}
			}

			content = jObject.getString("content");
			JSONArray images_json = jObject.getJSONArray("images");
			for (int i =0; i < images_json.length(); i++){
				// The cast needs each element to be a JSON string; a number there throws
				// ClassCastException, caught below.
				images.add((String) images_json.get(i));
			}
			numLikes = jObject.getInt("lk"); 
			numComments = jObject.getInt("cmt"); 
			userName = jObject.getString("uname"); 
			userThumb = jObject.getString("uthumb"); 
			userID = jObject.getString("uid");
			discription = jObject.getString("d");
			isProfessional = jObject.getString("pro");
			er = jObject.getString("er");
			// Needs itemID already set by the constructor or setItemID.
			isLiked = AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs().contains(itemID);
		} catch (Exception e) {
			DialogUtils.handleException(m_context,e);
		}
	}
	
	/**
	 * Same steps as parseItemDetails, plus title and type from the response; isLiked is not
	 * recomputed, so it stays false unless setIsLiked was called.
	 */
	public void parseItemDetailsFromFullScreen(String jsonFile){
		try {
			JSONObject jObject = new JSONObject(jsonFile); 
			JSONObject temp;
			String myObject;
			Iterator<String> logs = jObject.keys();

			// re-parse values that hold nested JSON objects
			while(logs.hasNext()){
				String key = logs.next();
				myObject = jObject.get(key).toString();
				if (myObject.startsWith("{"))
				{
					temp = new JSONObject(myObject.toString());
					jObject.put(key, temp);
				}
			}

			content = jObject.getString("content");
			JSONArray images_json = jObject.getJSONArray("images");
			for (int i =0; i < images_json.length(); i++){
				images.add((String) images_json.get(i));
			}

			userName = jObject.getString("uname"); 
			userThumb = jObject.getString("uthumb"); 
			userID = jObject.getString("uid");
			discription = jObject.getString("d");
			isProfessional = jObject.getString("pro");
			numLikes = jObject.getInt("lk"); 
			numComments = jObject.getInt("cmt"); 
			title = jObject.getString("title"); 
			er = jObject.getString("er");
			type = jObject.getString("type");
		} catch (Exception e) {
			DialogUtils.handleException(m_context,e);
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

	/**
	 * Autoboxes the primitive field, so the result is never null.
	 */
	public Boolean getIsLiked() {
		return isLiked;
	}

	public String getEr() {
		return er;
	}

	public void setEr(String er) {
		this.er = er;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	
}
