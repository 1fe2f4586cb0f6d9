/*
 * Static helpers that build JSON for hotspots, for the back-wall geometry with rotation and field
 * of view, and for a product entry. getHotspotsJsonForSaveDesign turns a flat int array into
 * Hotspot objects and passes them to generateHotspotsJson. In each builder a JSONException is
 * printed and the JSON built so far is still returned.
 */
package com.evrinex.library.util.parsedObjects;

import CyriLia.Hotspot;

import com.engine.math.Matrix4;
import com.engine.math.Vector3;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGenerator {


	/**
	 * The "p" array keeps the order of the hotspots list; an empty list gives "p": [].
	 */
	public static String generateHotspotsJson(int w, int h, int type, ArrayList<Hotspot> hotspots) {
		/*
		 * {
		 *   w : width,
		 *   h : height,
		 *   t : type,
		 *   p :[
		 *        {x : xcoord, y : ycoord, px : pixelsnum, id: hotspotID },
		 *        {x : xcoord2, y : ycoord2, px : pixelsnum2, id: hotspotID2 },
		 *      ]  
		 * }
		 * */
		JSONObject json = new JSONObject();
		JSONArray hotspotJsonArr = new JSONArray();
		try {
			json.put("w", w);
			json.put("h", h);
			json.put("t", type);

			for(Hotspot spot : hotspots) {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("x", spot.getX());
				jsonObj.put("y", spot.getY());
				jsonObj.put("px", spot.getNumOfPixels());
				jsonObj.put("id", spot.getKey());

				hotspotJsonArr.put(jsonObj);
			}
			json.put("p", hotspotJsonArr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * hotspotsArr is read in groups of four: a dictionary key followed by three ints passed as-is
	 * to the Hotspot constructor after the name. Groups whose key is not in the dictionary are
	 * skipped, e.g. [7,10,20,300, 9,1,2,3] with only 7 mapped to "sofa" yields one hotspot named
	 * "sofa". A length that is not a multiple of four makes the last group read past the array
	 * end, which is not caught here.
	 */
	public static String getHotspotsJsonForSaveDesign(int w, int h, int type, int[]hotspotsArr, HashMap<Integer, String> keyToHotspotDictionary) {
		ArrayList<Hotspot> hotspots = new ArrayList<Hotspot>();
		for(int i =0 ; i < hotspotsArr.length ;i+=4) {
			String spotName = keyToHotspotDictionary.get(hotspotsArr[i]);
			if(spotName!=null)
				hotspots.add(new Hotspot(spotName, hotspotsArr[i+1], hotspotsArr[i+2], hotspotsArr[i+3]));
		}
		return generateHotspotsJson(w, h, type, hotspots);
	}


	public static String getConcealJson(Matrix4 rotationMatrix, Vector3 backWallTopLeft, Vector3 backWallTopRight, Vector3 backWallBottomRight, Vector3 backWallBottomLeft, double verticalFOV) {
		/*
		 * 
	{
		  "Rotation-Matrix" : [ Array :
		                    3x3 starting from upper, left.  
		                  ],
		  "Back-Wall-3D-Top-Left" : {
		        "x" : x-coords,
		        "y" : y-coords,
		        "z" : z-coords
		      },
		   "Back-Wall-3D-Top-Right" : {
		        "x" : x-coords,
		        "y" : y-coords,
		        "z" : z-coords
		      },
		     "Back-Wall-3D-Bot-Right" : {
		        "x" : x-coords,
		        "y" : y-coords,
		        "z" : z-coords
		      },
		     "Back-Wall-3D-Bot-Left" : {
		        "x" : x-coords,
		        "y" : y-coords,
		        "z" : z-coords
		      },
		   "Vertical-FOV" : vertical-FOV
	}
		 * */
		
		JSONObject json = new JSONObject();
		try {
			float[] rotation3x4 = rotationMatrix.getFloatValues();
			float[] rotation3x3 = new float[9];
			// Keeps indices where (i+1) is not a multiple of 4 and i is at most 11: of 16 values,
			// indices 0,1,2,4,5,6,8,9,10 are copied in that order, i.e. the first three of each of
			// the first three groups of four. With fewer than 12 values the remaining slots stay
			// 0.
			for(int i = 0, k = 0 ;i <rotation3x4.length;i++) {
				if((i+1)%4!=0 && i <=11) {
					rotation3x3[k] = rotation3x4[i];
					k++;
				}
			}

			JSONArray rotationJSON = new JSONArray();
			for(int i =0 ; i < rotation3x3.length ;i++)
				rotationJSON.put(rotation3x3[i]);

			json.put("Rotation-Matrix", rotationJSON);

			JSONObject backWallTopLeftJSON = new JSONObject();
			backWallTopLeftJSON.put("x", backWallTopLeft.x);
			backWallTopLeftJSON.put("y", backWallTopLeft.y);
			backWallTopLeftJSON.put("z", backWallTopLeft.z);
			json.put("Back-Wall-3D-Top-Left", backWallTopLeftJSON);

			JSONObject backWallTopRightJSON = new JSONObject();
			backWallTopRightJSON.put("x", backWallTopRight.x);
			backWallTopRightJSON.put("y", backWallTopRight.y);
			backWallTopRightJSON.put("z", backWallTopRight.z);
			json.put("Back-Wall-3D-Top-Right", backWallTopRightJSON);

			JSONObject backWallBottomRightJSON = new JSONObject();
			backWallBottomRightJSON.put("x", backWallBottomRight.x);
			backWallBottomRightJSON.put("y", backWallBottomRight.y);
			backWallBottomRightJSON.put("z", backWallBottomRight.z);
			json.put("Back-Wall-3D-Bot-Right", backWallBottomRightJSON);

			JSONObject backWallBottomLeftJSON = new JSONObject();
			backWallBottomLeftJSON.put("x", backWallBottomLeft.x);
			backWallBottomLeftJSON.put("y", backWallBottomLeft.y);
			backWallBottomLeftJSON.put("z", backWallBottomLeft.z);
			json.put("Back-Wall-3D-Bot-Left", backWallBottomLeftJSON);

			// JSONObject.put rejects NaN and infinite doubles with a JSONException, in which case
			// the returned JSON lacks "Vertical-FOV".
			json.put("Vertical-FOV", verticalFOV);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}



	/**
	 * Always writes exactly one related object in "r", built from the three related_ values. A
	 * null string argument makes org.json drop that key instead of writing null; a null images
	 * list throws in the loop below, and that is not caught.
	 */
	public static JSONObject generateProductJson(String u, float s, int z, 
			String n, String v, String vu, String t,
			String related_n, String related_u, String related_p,
			ArrayList<String> images, String parentId) {

		JSONObject jsonObj = new JSONObject();
		JSONArray jsonArrImages = new JSONArray();
		JSONArray jsonArrRelated = new JSONArray();


		try {
			jsonObj.put("u", u);
			jsonObj.put("parentId", parentId);
			jsonObj.put("s", s);
			jsonObj.put("z", z);
			jsonObj.put("n", n);
			jsonObj.put("v", v);
			jsonObj.put("vu", vu);
			jsonObj.put("t", t);

			JSONObject jsonInsideRelated = new JSONObject();

			jsonInsideRelated.put("n", related_n);
			jsonInsideRelated.put("u", related_u);
			jsonInsideRelated.put("p", related_p);

			jsonArrRelated.put(jsonInsideRelated);
			jsonObj.put("r", jsonArrRelated);

			for (String uString : images) {

				jsonArrImages.put(uString);
			}

			jsonObj.put("images", jsonArrImages);

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return jsonObj;
	}
}
