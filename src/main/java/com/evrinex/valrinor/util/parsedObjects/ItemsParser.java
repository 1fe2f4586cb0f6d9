/*
 * Turns a stream page of JSON into Items, kept both as an ordered list and as a map from item id
 * to item. Each item is built with its design-stream position set.
 */
package com.evrinex.valrinor.util.parsedObjects;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemsParser{
	
	public ArrayList<Item> items;
	public HashMap<String,Item> hashItems;
	
	public ItemsParser(Context xContext){
		items = new ArrayList<Item>();
		hashItems = new HashMap<String, Item>();
	}

	/** Parses a stream page ({"items": [...]}); positions go on from start. A body that does not parse gives no items. */
	public ItemsParser(Context xContext, String json, int start){
		this(xContext);
		try {
			JSONArray list = new JSONObject(json).getJSONArray("items");
			for (int i = 0; i < list.length(); i++) {
				Item item = new Item(list.getJSONObject(i), start + i, true);
				items.add(item);
				// A repeated id keeps both items in the list but only the later one in the map,
				// and an item with no id is keyed under "".
				hashItems.put(item.getItemID(), item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public HashMap<String, Item> getHashItems() {
		return hashItems;
	}
}
