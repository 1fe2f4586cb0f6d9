/*
 * Parses a vendor's floor tile list from JSON and keeps it per vendor id. Each entry of
 * "floortiles" becomes one index across the four parallel lists of F_Vendor: full image path,
 * title, tile size and an optional url.
 */
package com.evrinex.valrinor.util.parsedObjects;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlooringParser{
	
	public FlooringParser(){
		
	}
	
	public HashMap<Integer,F_Vendor> vendors = new HashMap<Integer,F_Vendor>();

	
	public class F_Vendor{
		public ArrayList<String> m_flooringList = new ArrayList<String>();
		public ArrayList<String> m_titleList = new ArrayList<String>();
		public ArrayList<Integer> m_tileSizeList = new ArrayList<Integer>();
		public ArrayList<String> m_flooringUrls = new ArrayList<String>();
	}
	
	public void addVendor(String floorData , int vendID){
		F_Vendor activeVendor = new F_Vendor();
		
		try {
			JSONObject baseObject = new JSONObject(floorData);

			String baseUrl = baseObject.getString("base-url");
			JSONArray groups = baseObject.getJSONArray("floortiles");

			for (int i = 0; i < groups.length(); i++) {
				// The path is the "base-url" text joined directly to the entry's filename with no
				// separator added; "tileSize" is required, while "url" falls back to "".
				activeVendor.m_flooringList.add(baseUrl
						+ groups.getJSONObject(i).getString("filename"));
				activeVendor.m_titleList.add(groups.getJSONObject(i).getString(
						"title"));
				activeVendor.m_tileSizeList.add(groups.getJSONObject(i).getInt(
						"tileSize"));
				activeVendor.m_flooringUrls.add(groups.getJSONObject(i).optString("url",""));
			}
			
			// Stored only after every entry parses; on any failure nothing is stored and an
			// earlier vendor under this id stays.
			vendors.put(vendID, activeVendor);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	public HashMap<Integer, F_Vendor> getVendors(){
		return vendors;
	}
}
