/*
 * Reads version, "objectsCount" and id from a JSON object; on the first missing key the stack
 * trace is printed and that field and any later ones keep their defaults of 0 or null.
 */
package com.evrinex.library.util.parsedObjects;

import org.json.JSONObject;

public class ItemRoomPackage {

	public int version;                
	public int objectCount;                
	public String id;                
	
	public ItemRoomPackage(JSONObject json) {
		try {
			version = json.getInt("version"); 
			objectCount = json.getInt("objectsCount"); 
			id = json.getString("id");  
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
}
