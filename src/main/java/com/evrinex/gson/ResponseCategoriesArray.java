/*
 * Wraps one ArrayList of Category items. getCategories and setCategories read and replace the
 * whole list, which is held in a field named items.
 */
package com.evrinex.gson;

import com.evrinex.valrinor.database.obj.Category;

import java.util.ArrayList;

public class ResponseCategoriesArray {

	private ArrayList<Category> items;

	public ArrayList<Category> getCategories() {
		return items;
	}

	public void setCategories(ArrayList<Category> items) {
		this.items = items;
	}

}
