/*
 * Builds the room type names from string resources, looked up through the application's resources
 * so the names follow the current locale.
 */
package com.valrinor.talvario.designing;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;

import java.util.Arrays;
import java.util.List;

/**
 * Room type define
 */
public class RoomTypeList {

	/**
	 * Uses the application instance rather than an activity, so static code can call it without a
	 * Context.
	 */
	public static String getString(int resId) {
		return ValriNorApplication.getApp().getResources().getString(resId);
	}
	
	public static List<String> getRoomTypeList() {
		// The strings are looked up again on every call and returned as a fixed-size list of 22
		// names in this order. Callers can replace entries but cannot add or remove them.
		return Arrays.asList(
				getString(R.string.Bathroom),
				getString(R.string.Bedroom),
				getString(R.string.Dining_Room),
				getString(R.string.Kids_Room),
				getString(R.string.Kitchen),
				getString(R.string.Living_Room),
				getString(R.string.Office),
				getString(R.string.Other_Room),
				getString(R.string.Outdoors),
				getString(R.string.Commercial_Public_Exterior),
				getString(R.string.Commercial_Public_Interior),
				getString(R.string.Residential_Exterior),
				getString(R.string.Entrance_Hallway),
				getString(R.string.Product_Showcase),
				getString(R.string.Floor_Plan),
				getString(R.string.Studio),
				getString(R.string.Basement),
				getString(R.string.Home_Cinema),
				getString(R.string.Library),
				getString(R.string.Den),
				getString(R.string.Sketch),
				getString(R.string.Porch_Balcony)
		);
	}
}
