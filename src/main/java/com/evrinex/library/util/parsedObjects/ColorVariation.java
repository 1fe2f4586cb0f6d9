/*
 * Holds one color option as plain strings. The constructor sets only id, iso and name, so sku and
 * txtr stay null unless their setters are called. Every accessor reads or writes its field
 * directly, with no checks.
 */
package com.evrinex.library.util.parsedObjects;

public class ColorVariation {
	
	String id;
	String iso;
	String name;
	String sku;
	String txtr;
	
	/**
	 * polyORtexture becomes id and color_iso becomes iso; the sku and txtr arguments are not
	 * stored.
	 */
	public ColorVariation(String polyORtexture, String sku, String txtr, String color_iso, String name) {
		super();
		this.id = polyORtexture;
		this.iso = color_iso;
		this.name = name;
		
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	
	public String getSku() {
		return sku;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
	public String getTxtr() {
		return txtr;
	}
	public void setTxtr(String txtr) {
		this.txtr = txtr;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
