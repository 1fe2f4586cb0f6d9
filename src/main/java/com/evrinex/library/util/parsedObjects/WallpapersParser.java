/*
 * Parses per-vendor wallpaper JSON into pairs of parallel lists, one of full image paths and one
 * of titles, and keeps them in a map keyed by an int supplied by the caller. The inner classes are
 * non-static, so they can only be created through a WallpapersParser instance.
 */
package com.evrinex.library.util.parsedObjects;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpapersParser {

	public HashMap<Integer, W_Vendor> vendors = new HashMap<Integer, W_Vendor>();


	public class VendorWallpapers{
		public String filename;
		public String title;
		
		public VendorWallpapers(String title, String filename){
			this.title = title;
			this.filename = filename;
		}


		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getFilename() {
			return filename;
		}

		public void setFilename(String filename) {
			this.filename = filename;
		}

	}
	
	public class W_Vendor{
		/**
		 * The two lists are filled together by addVendor, so index i in each refers to the same
		 * wallpaper.
		 */
		public ArrayList<String> m_wallpapersList, m_titleList;
		
		public W_Vendor(){
			m_wallpapersList = new ArrayList<String>();
			m_titleList = new ArrayList<String>();
		}
	}
	
	/**
	 * Parses a vendor's wallpaper list and stores it in {@link #vendors}.
	 * 
	 * @param jsonString the vendor's JSON with "base-url" and "wallpapers"
	 * @param bk - the key under which the vendor is stored
	 */
	public void addVendor(String jsonString, int bk){
		// The vendor is put into the map only after every entry parses. Any exception skips the
		// put, so a key is either absent or complete. A later call with the same bk replaces the
		// earlier vendor.
		W_Vendor vendor = new W_Vendor();
		try {			
			JSONObject jobject = null;			
			jobject = new JSONObject(jsonString);
			
			String base_url = jobject.getString("base-url");
			JSONArray wallp = jobject.getJSONArray("wallpapers");
			
			for (int i = 0; i < wallp.length(); i++) {		
				// Plain concatenation with no separator added. For example, "base/" plus "a.jpg"
				// gives "base/a.jpg", while "base" plus "a.jpg" gives "basea.jpg".
				vendor.m_wallpapersList.add(base_url + wallp.getJSONObject(i).getString("filename"));
				vendor.m_titleList.add(wallp.getJSONObject(i).getString("title"));
			}
			
			vendors.put(bk, vendor);
				
		}catch (Exception e) {
			e.printStackTrace();			
		}
	}

	public HashMap<Integer, W_Vendor> getVendors() {
		return vendors;
	}

	public void setVendors(HashMap<Integer, W_Vendor> vendors) {
		this.vendors = vendors;
	}
}
