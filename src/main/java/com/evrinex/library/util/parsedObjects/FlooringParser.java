/*
 * Parses per-vendor floor tile JSON into an F_Vendor, keyed by vendor id. Each "floortiles"
 * element adds one entry, at the same index, to five parallel lists: full image path, title, tile
 * size, optional link and a parameter map. Any exception while reading tiles drops the whole
 * vendor, and the map keeps its previous contents.
 */
package com.evrinex.library.util.parsedObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlooringParser
{

	/**
	 * All five lists grow together, so index i in every list describes the same tile.
	 */
	public class F_Vendor
	{
		public ArrayList<String> m_flooringList = new ArrayList<String>();
		public ArrayList<String> m_titleList = new ArrayList<String>();
		public ArrayList<Integer> m_tileSizeList = new ArrayList<Integer>();
		public ArrayList<String> m_flooringUrls = new ArrayList<String>();
		public ArrayList<HashMap<String,String>> m_parametersList = new ArrayList<HashMap<String,String>>();
	}

	public HashMap<Integer, F_Vendor> vendors;

	public FlooringParser()
	{
		vendors = new HashMap<Integer, F_Vendor>();
	}


	public void addVendor(String json, int vendorID)
	{
		F_Vendor newVndor = new F_Vendor();

		try
		{
			JSONObject jsonObject = new JSONObject(json);

			// The base is joined to each filename with no separator added, so "tiles/" plus
			// "oak.png" gives "tiles/oak.png".
			String baseURL = jsonObject.getString("base-url");
			JSONArray tilesArr = jsonObject.getJSONArray("floortiles");
			
			for(int i=0; i<tilesArr.length(); i++)
			{
				newVndor.m_flooringList.add(baseURL+(tilesArr.getJSONObject(i).getString("filename")));
				newVndor.m_titleList.add(tilesArr.getJSONObject(i).getString("title"));
				// "tileSize" is required; a missing or non-numeric value throws and the vendor is
				// not stored.
				newVndor.m_tileSizeList.add(Integer.valueOf(tilesArr.getJSONObject(i).getInt("tileSize")));
				// An optional link; a tile without "url" stores "".
				newVndor.m_flooringUrls.add(tilesArr.getJSONObject(i).optString("url",""));

				// "parameters" is optional; a map, empty if the key is absent, is still added
				// below so that the list indices stay aligned.
				JSONArray parameters_array=tilesArr.getJSONObject(i).optJSONArray("parameters");
				HashMap<String, String> paramentrs_ITEM = new HashMap<String, String>();
				if(parameters_array!=null)
				{
					// All objects in the array merge into one map, and a key repeated in a later
					// object overwrites the earlier value.
					for (int ii = 0; ii < parameters_array.length(); ii++)
					{
						JSONObject parameters = parameters_array.getJSONObject(ii);
						Iterator<String> iter = parameters.keys();

						while (iter.hasNext())
						{
							String key = (String) iter.next();
							Object value = parameters.get(key);
							// Non-string values such as numbers fail this cast, and the exception
							// drops the whole vendor.
							paramentrs_ITEM.put(key, (String)value);
						}

					}
				}
				newVndor.m_parametersList.add(paramentrs_ITEM);
			}
			vendors.put(vendorID, newVndor);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public HashMap<Integer, F_Vendor> getVendors()
	{
		return vendors;
	}

	public void setVendors(HashMap<Integer, F_Vendor> vendors)
	{
		this.vendors = vendors;
	}
}
