/*
 * Turns a JSON response into a list of Item objects plus a map from item ID to Item, reading the
 * "er" code and then the "items" array. If any step throws, the stack trace is printed and the
 * collections keep whatever was parsed up to that point.
 */
package com.evrinex.library.util.parsedObjects;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemsParser {

	ArrayList<Item> items = new ArrayList<Item>();
	HashMap<String, Item> hashItems = new HashMap<String, Item>();

	int errorCode;

	/**
	 * Both collections are replaced before filling, so each call discards earlier results; element
	 * i gets position startPosition + i, e.g. start 20 gives the third element position 22. With
	 * duplicate IDs the list keeps every item and the map keeps the last one.
	 */
	public void parseItems(JSONArray jArray, int startPosition) {
		Item item;
		try {
			items = new ArrayList<Item>();
			hashItems = new HashMap<String, Item>();
			for (int i = 0; i < jArray.length(); i++) {
				item = new Item((JSONObject) jArray.get(i), startPosition + i, true);
				items.add(item);
				hashItems.put(item.getItemID(), item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing "er" or "items" key stops before parseItems runs, leaving both collections empty.
	 */
	public ItemsParser(Context context, String jsonString, int startPosition, boolean trackLikes) {

			try {
				JSONObject json = new JSONObject(jsonString);

				errorCode = json.getInt("er");
				JSONArray jArray = json.getJSONArray("items");
				parseItems(jArray, startPosition);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	}

	public ItemsParser(Context context) {
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	public HashMap<String, Item> getHashItems() {
		return hashItems;
	}

	public void setHashItems(HashMap<String, Item> hashItems) {
		this.hashItems = hashItems;
	}

	public int getEr() {
		return errorCode;
	}

	public void setEr(int er) {
		this.errorCode = er;
	}

}
