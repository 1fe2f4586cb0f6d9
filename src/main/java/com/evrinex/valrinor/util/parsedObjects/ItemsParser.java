package com.evrinex.valrinor.util.parsedObjects;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds parsed items both as an ordered list and by id; the context argument is not kept.
 */
public class ItemsParser{
	
	public ArrayList<Item> items;
	public HashMap<String,Item> hashItems;
	
	public ItemsParser(Context xContext){
		items = new ArrayList<Item>();
		hashItems = new HashMap<String, Item>();
	}

	public HashMap<String, Item> getHashItems() {
		return hashItems;
	}
}
