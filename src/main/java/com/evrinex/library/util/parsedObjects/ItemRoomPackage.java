package com.evrinex.library.util.parsedObjects;

import org.json.JSONObject;

/**
 * Reads version, object count and id from one JSON object. A missing key stops reading at that
 * point, and later fields stay at their defaults of 0 or null.
 */
public class ItemRoomPackage {

	public int version;                
	public int objectCount;                
	public String id;                
	
	public ItemRoomPackage(JSONObject obj) {
		try {
			version = obj.getInt("version"); 
			objectCount = obj.getInt("objectsCount"); 
			id = obj.getString("id");  
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
}
