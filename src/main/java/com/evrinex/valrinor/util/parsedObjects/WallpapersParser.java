/*
 * Parses vendor wallpaper descriptions from JSON strings and keeps them by vendor id. For each
 * wallpaper, the full image URL, the title and the tile size go into three lists at the same
 * index.
 */
package com.evrinex.valrinor.util.parsedObjects;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpapersParser {
    
    /**
     * getVendors returns this live map. Adding an id that is already present replaces the earlier
     * vendor.
     */
    public HashMap<Integer, W_Vendor> vendors=new HashMap<Integer, WallpapersParser.W_Vendor>();
    	
	public class W_Vendor{
		public String mBrandName="";
		public ArrayList<Integer> mTileSize=new ArrayList<Integer>();
		public  ArrayList<String> m_wallpapersList=new ArrayList<String>();
		public ArrayList<String> m_titleList=new ArrayList<String>();
	}
 
	
	public WallpapersParser(){

	}
	
	/**
	 * Requires "base-url" and "wallpapers", plus "filename" and "title" in each entry;
	 * "company-name" defaults to empty. Any failure drops the whole vendor, because the map is
	 * filled last. Example: base "base/" with filename "a.jpg" gives "base/a.jpg".
	 */
	public void addVendor(String vendor,int id){
		
		W_Vendor v=new W_Vendor();
		try {
			JSONObject jsonObjectt = new JSONObject(vendor);
            String baseUrl = jsonObjectt.getString("base-url");
            String brandName = jsonObjectt.optString("company-name", "");
            v.mBrandName = brandName;
            JSONArray list = jsonObjectt.getJSONArray("wallpapers");
            
            for (int j = 0; j < list.length(); j++) {
                v.m_wallpapersList.add( baseUrl + list.getJSONObject(j).getString("filename"));
                v.m_titleList.add(list.getJSONObject(j).getString("title"));
                JSONObject wp = list.getJSONObject(j);
                if (wp.has("tileSize")) {
                    v.mTileSize.add(wp.getInt("tileSize"));
                } else {
                    // The default of 100 keeps the tile size list aligned with the URL and title
                    // lists.
                    v.mTileSize.add(100);
                }
            }
            
            vendors.put(id, v);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @return the vendors
	 */
	public HashMap<Integer, W_Vendor> getVendors() {
		return vendors;
	}

}
