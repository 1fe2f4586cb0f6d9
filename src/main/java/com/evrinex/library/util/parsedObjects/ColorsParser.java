/*
 * Parses per-vendor palette JSON into a map from vendor id to C_Vendor. addVendor first turns any
 * top-level value whose text starts with "{" into a nested object. It then reads each
 * "category_map" entry into a CategoryMap and each "pallets" entry into a Vendor4ColorsPackage.
 * Finally it flattens every VendorColor into parallel Android color-int and title lists. Only a
 * vendor whose whole parse succeeds is stored.
 */
package com.evrinex.library.util.parsedObjects;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorsParser
{
	/**
	 * One category_map entry, keeping both cat_id and cat_color as raw strings.
	 */
	public class CategoryMap
	{
		public String cat_id;
		public String cat_color;
		
		public CategoryMap(String cat_id, String cat_color)
		{
			super();
			this.cat_id = cat_id;
			this.cat_color = cat_color;
		}
		
	}
	
	/**
	 * Keeps the color as its original string; conversion to an int happens later, in addVendor.
	 */
	public class VendorColor
	{
		public String color;
		public String title;
		public VendorColor(String title, String color)
		{
			super();
			this.title = title;
			this.color = color;
		}
		public String getTitle()
		{
			return title;
		}
		public void setTitle(String title)
		{
			this.title = title;
		}
		public String getColor()
		{
			return color;
		}
		public void setColor(String color)
		{
			this.color = color;
		}
		
	}
	
	/**
	 * Parses one "pallets" element: "cat_id" must be a string because of the cast, and "list"
	 * holds objects with "title" and "color".
	 */
	public class Vendor4ColorsPackage
	{
		public String cat_id;
		
		public ArrayList<VendorColor> quad = new ArrayList<ColorsParser.VendorColor>();

		public Vendor4ColorsPackage(JSONObject json)
		{
			// Errors are printed and swallowed here, so a bad element yields a package with
			// whatever colors were added before the failure, possibly none, and cat_id may stay
			// null.
			try
			{
				
				cat_id=(String) (json.get("cat_id"));
				
				JSONArray colors = json.getJSONArray("list");
				
				JSONObject jsonColorObject=null;
				for(int i=0;i<colors.length();i++)
				{
					jsonColorObject=colors.getJSONObject(i);
					VendorColor color = new VendorColor(jsonColorObject.getString("title"),jsonColorObject.getString("color"));
					quad.add(color);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		public ArrayList<VendorColor> getQuad()
		{
			return quad;
		}

		public void setQuad(ArrayList<VendorColor> quad)
		{
			this.quad = quad;
		}

	}
	/**
	 * Per-vendor result: index k of m_colorList and of m_titleList come from the same VendorColor,
	 * ordered by pallet, then by position inside the pallet's list.
	 */
	public class C_Vendor
	{
		public ArrayList<CategoryMap> categoriesMap =new  ArrayList<CategoryMap>();
		public ArrayList<Vendor4ColorsPackage> getVendroQuads()
		{
			return vendroQuads;
		}

		public void setVendroQuads(ArrayList<Vendor4ColorsPackage> vendroQuads)
		{
			this.vendroQuads = vendroQuads;
		}

		public ArrayList<Vendor4ColorsPackage> vendroQuads = new ArrayList<Vendor4ColorsPackage>();
		public List<Integer> m_colorList = new ArrayList<Integer>();
		public List<String> m_titleList = new ArrayList<String>();
	}

	/**
	 * Keyed by the vendorID passed to addVendor; a second successful parse for the same id
	 * replaces the earlier vendor.
	 */
	public HashMap<Integer, C_Vendor> vendors;

	public ColorsParser()
	{
		vendors = new HashMap<Integer, C_Vendor>();
	}

	public void addVendor(String json, int vendorID)
	{
		C_Vendor newVndor = new C_Vendor();
		try
		{
			JSONObject jsonObject = new JSONObject(json);

			// Values that hold nested JSON objects as text are parsed into objects
			Iterator<String> iter = jsonObject.keys();
			while (iter.hasNext())
			{
				String keyStr = (String) iter.next();
				String valStr = jsonObject.get(keyStr).toString();
				if (valStr.startsWith("{"))
				{
					// Replacing the value under an existing key lets the getJSONArray calls below
					// work on the same object.
					jsonObject.put(keyStr, new JSONObject(valStr.toString()));
				}
			}
			JSONArray categories_map = jsonObject.getJSONArray("category_map");
			for(int i=0; i<categories_map.length(); i++)
			{
				
				// Each element is read as text and parsed into its own object, so entries stored
				// as JSON text are accepted.
				JSONObject jsonCategoryObject = new JSONObject(categories_map.getString(i));
				CategoryMap cat_map = new CategoryMap(jsonCategoryObject.getString("cat_id"), jsonCategoryObject.getString("cat_color"));
				newVndor.categoriesMap.add(cat_map);
			}
			JSONArray colorsJSONARRAY = jsonObject.getJSONArray("pallets");
			for (int j=0;j<colorsJSONARRAY.length();j++)
			{
				Vendor4ColorsPackage vp = null;
				vp = new Vendor4ColorsPackage(colorsJSONARRAY.getJSONObject(j));
				newVndor.getVendroQuads().add(vp);
			}
			for(int i=0;i<newVndor.getVendroQuads().size();i++)
			{
				for(int j=0;j<newVndor.getVendroQuads().get(i).getQuad().size();j++)
				{
					// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so
					// "#FF0000" becomes 0xFFFF0000. An unknown string throws, aborting the whole
					// vendor before the put below.
					newVndor.m_colorList.add(Color.parseColor(newVndor.getVendroQuads().get(i).getQuad().get(j).getColor()));
					
					newVndor.m_titleList.add(newVndor.getVendroQuads().get(i).getQuad().get(j).getTitle());
					
				}
				
			}
			
			// Reached only after every step above succeeded; on any exception the map is left
			// unchanged.
			vendors.put(vendorID, newVndor);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public HashMap<Integer, C_Vendor> getVendors()
	{
		return vendors;
	}

	public void setVendors(HashMap<Integer, C_Vendor> vendors)
	{
		this.vendors = vendors;
	}
}
