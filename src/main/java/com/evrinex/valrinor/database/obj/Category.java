/*
 * Holds one catalog category: its name, product list, optional parent id, internal id, icon and an
 * emphasis flag. The subcategory list starts empty and is filled by callers through getSubCategs.
 * The icon is resolved on first use from the default icon map keyed by this category's id.
 */
package com.evrinex.valrinor.database.obj;

import com.evrinex.valrinor.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable{

	private int m_id;
	private String m_name;
	/**
	 * Final and returned as the live list by getSubCategs, so callers add subcategories to it
	 * directly.
	 */
	private final ArrayList<Category> m_subCategs = new ArrayList<>();
	private ArrayList<Product> m_products = new ArrayList<>();
	private Integer m_parent = null;
	private int m_internalId;
	private String m_icon = null;
	public boolean emphasize = false;

	/**
	 * The id is left at 0 until setId.
	 */
	public Category(String name, ArrayList<Product> products, Integer parent, int iid, String icon, String emphasize) {
		m_name = name;
		m_products = products;
		m_parent = parent;
		m_internalId = iid;
		m_icon = icon;
		// Only the exact string "1" sets the flag; null, "true" or "01" all leave it false.
		this.emphasize = (emphasize != null && emphasize.equals("1"));
	}

	public int getId() {
		return m_id;
	}

	public void setId(int id) {
		m_id = id;
	}

	public String getIcon() {
		// Fall back to the default icon registered for this category id
		if (m_icon == null){
			// The lookup uses getId(), so calling this before setId looks up id 0; a null result
			// is stored too and is looked up again on the next call.
			m_icon = (String) Constants.getCategoriesIcons().get(getId());
		}
		return m_icon;
	}

	public ArrayList<Category> getSubCategs() {
		return m_subCategs;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public ArrayList<Product> getProducts() {
		return m_products;
	}

	public Integer getParent() {
		return m_parent;
	}

	public void setParent(Integer parent) {
		m_parent = parent;
	}

	public int getInternalId() {
		return m_internalId;
	}

	public void setInternalId(int internalId) {
		m_internalId = internalId;
	}


}
