/*
 * Builds JSON for a product and for a room's hotspots with org.json. getHotspotsJsonForSaveDesign
 * turns a flat int array into Hotspot objects and hands them to generateHotspotsJson. JSON errors
 * are printed and whatever was built so far is returned.
 */
package com.evrinex.valrinor.util.parsedObjects;

import CyriLia.Hotspot;

import android.util.SparseArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  JsonGenerator{


	public static JSONObject generateProductJson (
			String u,
			float s,
			int z,
			String n,
			String v,
			String vu,
			String t,
			String rn,
			String ru,
			String rp,
			ArrayList<String> allimages){



		JSONObject jsonO= new JSONObject();
		JSONArray imagesArray = new JSONArray();
		// Goes under "r" as a one-element array whose object holds rn, ru and rp under "n", "u"
		// and "p".
		JSONArray redstribution = new JSONArray();

		try{


			// Putting a null value removes the key, so a null argument leaves its key out of the
			// output.
			jsonO.put("u", u);
			jsonO.put("s", s);
			jsonO.put("z", z);
			jsonO.put("n", n);
			jsonO.put("v",v);
			jsonO.put("vu", vu);
			jsonO.put("t", t);

			JSONObject jsonTmp = new JSONObject();
			jsonTmp.put("n", rn);
			jsonTmp.put("u", ru);
			jsonTmp.put("p", rp);

			redstribution.put(jsonTmp);

			jsonO.put("r", redstribution);

			for(String image: allimages){
				imagesArray.put(image);
			}

			jsonO.put("images", imagesArray);

		}
		catch(JSONException ex){
			ex.printStackTrace();
		}



		return jsonO;
	}
	

	/**
	 * Output is {"w","h","t","p"}, where "p" lists each point as {"x","y","px","id"} in list
	 * order.
	 */
	public static String generateHotspotsJson(int width, int height, int roomType, ArrayList<Hotspot> points){
		JSONObject hotspotObject = new JSONObject();
		JSONArray hotspotPointsArray = new JSONArray();
		
		try {
			hotspotObject.put("w", width);
			hotspotObject.put("h", height);
			hotspotObject.put("t", roomType);
			
			for(Hotspot point : points) {
				JSONObject pointObject = new JSONObject();
				pointObject.put("x", point.getX());
				pointObject.put("y", point.getY());
				pointObject.put("px", point.getNumOfPixels());
				pointObject.put("id", point.getKey());
				hotspotPointsArray.put(pointObject);
			}
			hotspotObject.put("p", hotspotPointsArray);

		}
		catch(JSONException ex){
			ex.printStackTrace();
		}
		
		return hotspotObject.toString();
	}
	
	public static String getHotspotsJsonForSaveDesign(int width, int height, int roomType, int[] colors, SparseArray<String> keysArray) {
	    ArrayList<Hotspot> p = new ArrayList<Hotspot>();
	    // each hotspot takes four ints: color key, x, y, pixel count
	    for (int i=0; i<colors.length; i+=4) {
	      // colors length must be a multiple of four, since each step reads i+1 to i+3. A group
	      // whose first int has no entry in keysArray is dropped: for [7, 10, 20, 300, 9, 5, 6,
	      // 40] with only 7 mapped, one Hotspot results, built from 10, 20 and 300.
	      String key = keysArray.get(colors[i]);
	      if (key != null) {
	       Hotspot point = new Hotspot(key, colors[i+1], colors[i+2], colors[i+3]);
	       p.add(point);
	      }
	    }
	    return JsonGenerator.generateHotspotsJson(width, height, roomType, p);
	}

}
