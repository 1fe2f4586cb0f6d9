/*
 * Parses vendor color data from JSON text into per-vendor palettes kept in a map keyed by vendor
 * id. addVendor reads the category map and the pallets, builds a Vendor4ColorsPackage of
 * VendorColor entries for each pallet, then flattens all pallets into two parallel lists of parsed
 * color ints and titles on a C_Vendor. A vendor is stored only after all of this succeeds; any
 * exception is printed and leaves the map as it was. The nested classes are inner classes, so they
 * are created through a ColorsParser instance.
 */
package com.evrinex.valrinor.util.parsedObjects;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorsParser{
	
	public ColorsParser(){
		
	}
	
	/**
	 * Keyed by vendor id; adding the same id again replaces the earlier vendor.
	 */
	public HashMap<Integer,C_Vendor> vendors = new HashMap<Integer,C_Vendor>();
	
	@SuppressWarnings("deprecation")
	public void addVendor(String colorData ,   int vendId){
		C_Vendor activeVendor = new C_Vendor();
		
		try {
			JSONObject vendorjs = new JSONObject(colorData);
			
			// parse values that hold nested JSON objects as strings
			Iterator<String> keys = vendorjs.keys(); 
			while(keys.hasNext()){
				String key = keys.next();
				String value = vendorjs.get(key).toString();
				
				if(value.startsWith("{"))
					vendorjs.put(key, new JSONObject(value));
			}
			
			JSONArray categoriesArray = vendorjs.getJSONArray("category_map");
			
			for (int i = 0; i < categoriesArray.length(); i++) {
				// Each category entry is read as text and parsed again as an object, from which
				// cat_id and cat_color are required.
				JSONObject ca = new JSONObject(categoriesArray.getString(i));
				activeVendor.categoriesMap.add(new CategoryMap(ca.getString("cat_id"),ca.getString("cat_color")));
			}
			
	
			// Every pallet object must hold "cat_id" and a "list" of entries with "title" and
			// "color".
			JSONArray vendorPallets = vendorjs.getJSONArray("pallets");
			for (int i = 0; i < vendorPallets.length(); i++) {
				Vendor4ColorsPackage vcp = new Vendor4ColorsPackage(
						vendorPallets.getJSONObject(i));
				activeVendor.getVendroQuads().add(vcp);
			}
			
				for (int ip = 0; ip < activeVendor.getVendroQuads().size(); ip++) {
					for (int icl = 0; icl < (activeVendor.getVendroQuads().get(
							ip)).getQuad().size(); icl++) {

						// Colors go in pallet by pallet, in list order, with titles added in step,
						// so index k of m_colorList matches index k of m_titleList; pallets of 4
						// and 3 colors give 7 entries, index 5 being the second pallet's second
						// color. A color text that parseColor rejects throws, and the vendor is
						// then not stored.
						activeVendor.m_colorList.add(Color.parseColor((activeVendor
								.getVendroQuads().get(ip)).getQuad()
								.get(icl).getColor()));
						activeVendor.m_titleList.add((activeVendor
								.getVendroQuads().get(ip)).getQuad().get(icl)
								.getTitle());
					}

				}
			
				vendors.put(vendId, activeVendor);

			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}



public class Vendor4ColorsPackage {

	/**
	 * A failure here is only printed, so the package keeps the colors added before it and is still
	 * added to the vendor.
	 */
	public Vendor4ColorsPackage(JSONObject vendorCell) {

		try {
			cat_id = (String) vendorCell.get("cat_id");

			JSONArray colorsArray = vendorCell.getJSONArray("list");
			for (int i = 0; i < colorsArray.length(); i++) {
				JSONObject item = colorsArray.getJSONObject(i);

				quad.add(new VendorColor(item.getString("title"), item
						.getString("color")));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String cat_id;

	public ArrayList<VendorColor> quad = new ArrayList<ColorsParser.VendorColor>();

	public ArrayList<VendorColor> getQuad() {
		return quad;
	}

}

public class VendorColor {

	public VendorColor(String inTitle, String inColor) {
		title = inTitle;
		color = inColor;
	}

	public String title;
	public String color;

	public String getTitle() {
		return title;
	}

	public String getColor() {
		return color;
	}

}

public class CategoryMap {
	public CategoryMap(String d, String c) {
		cat_id = d;
		cat_color = c;
	}

	public String cat_color;
	public String cat_id;
}

public class C_Vendor {

	public C_Vendor() {
		m_colorList = new ArrayList<Integer>();
		m_titleList = new ArrayList<String>();
	}

	public ArrayList<CategoryMap> categoriesMap = new ArrayList<ColorsParser.CategoryMap>();

	public ArrayList<Vendor4ColorsPackage> vendroQuads = new ArrayList<Vendor4ColorsPackage>();

	public ArrayList<Vendor4ColorsPackage> getVendroQuads() {
		return vendroQuads;
	}

	/**
	 * Holds color ints as returned by Color.parseColor, filled only by addVendor.
	 */
	public List<Integer> m_colorList;
	public List<String> m_titleList;

}

public HashMap<Integer, C_Vendor> getVendors(){
	return vendors;
}	
}
